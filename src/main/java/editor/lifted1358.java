/*
 * Calls ensure_dir_exists_0_0 on the path constant editor_2.const355 and succeeds or fails with
 * what that call returns.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Start-up: makes sure the data model folder exists.
 */
public class lifted1358 extends Strategy 
{ 
  public static final lifted1358 instance = new lifted1358();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1358");
    // The input term is not used; the output of this step is the call's result, not its input.
    term = ensure_dir_exists_0_0.instance.invoke(context, editor_2.const355);
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
