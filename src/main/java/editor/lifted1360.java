/*
 * Builds a message by concatenating editor_2.constDetectTransformationFailedFor with the fourth
 * subterm of the term held in w_446; the current term is ignored.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.concat_strings_0_0;

/**
 * The failure message of detect-transformation: names the file of the builder input held in w_446.
 */
public class lifted1360 extends Strategy 
{ 
  /**
   * Set by the enclosing strategy before invoke; it carries the builder input the message refers
   * to.
   */
  public TermReference w_446;

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("lifted1360");
    // Without a value in w_446, the strategy fails instead of building a message.
    if(w_446.value != null)
    {
      term = factory.makeList(editor_2.constDetectTransformationFailedFor, w_446.value.getSubterm(3));
      // A null result from the concatenation also makes the strategy fail.
      term = concat_strings_0_0.instance.invoke(context, term);
      if(term != null)
      {
        context.popOnSuccess();
        return term;
      }
    }
    context.popOnFailure();
    return null;
  }
}
