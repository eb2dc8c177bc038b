/*
 * Uppercases the first character of a string term and keeps the rest as it is; any input that is
 * not a string fails.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Capitalizes the first letter of a string: "visitor" gives "Visitor".
 */
public class capitalize$First_0_0 extends Strategy 
{ 
  public static capitalize$First_0_0 instance = new capitalize$First_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("capitalizeFirst_0_0");
    if(term.getTermType() == IStrategoTerm.STRING)
    {
      String text = ((IStrategoString)term).stringValue();
      // An empty string comes back unchanged because it has no first character.
      // Character.toUpperCase leaves a character that has no uppercase form as it is.
      term = context.getFactory().makeString(text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1));
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
