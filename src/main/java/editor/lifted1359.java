package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Strips the trailing blanks from every line of a string; other terms stay as they are.
 */
public class lifted1359 extends Strategy 
{ 
  public static final lifted1359 instance = new lifted1359();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    if(term.getTermType() == IStrategoTerm.STRING)
      term = context.getFactory().makeString(((IStrategoString)term).stringValue().replaceAll("(?m)[ \\t]+$", ""));
    return term;
  }
}
