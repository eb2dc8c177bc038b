/*
 * Builds a message by concatenating editor_2.constStoreVersionFailedFor with the string form, from
 * toString, of the whole term held in e_453; the current term is ignored.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.concat_strings_0_0;

/**
 * The failure message of storing the data model version: names the (model, version) pair held in e_453.
 */
public class lifted1378 extends Strategy 
{ 
  /**
   * Set by the enclosing strategy before invoke; when it holds no value, the strategy fails.
   */
  public TermReference e_453;

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("lifted1378");
    if(e_453.value != null)
    {
      // toString renders the whole term as text, so the message shows both parts of the pair.
      term = factory.makeList(editor_2.constStoreVersionFailedFor, factory.makeString(e_453.value.toString()));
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
