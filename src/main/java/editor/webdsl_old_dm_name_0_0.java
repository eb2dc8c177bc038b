/*
 * Returns the constant file name const357 whatever the input, without pushing a context frame. It
 * is used both to open the stored model and as the result of storing it.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class webdsl_old_dm_name_0_0 extends Strategy 
{ 
  public static webdsl_old_dm_name_0_0 instance = new webdsl_old_dm_name_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    term = editor_2.const357;
    return term;
  }
}
