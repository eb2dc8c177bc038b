/*
 * Runs webdsl_load_properties_0_0 on the current term and succeeds or fails with its result.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Start-up: loads the properties file.
 */
public class lifted1357 extends Strategy 
{ 
  public static final lifted1357 instance = new lifted1357();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1357");
    // A null result from the loader makes this start-up step fail, and the context frame is popped
    // as failed.
    term = webdsl_load_properties_0_0.instance.invoke(context, term);
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
