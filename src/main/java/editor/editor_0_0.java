/*
 * Applies five lifted strategies in turn to the same input, each wrapped in try so that one
 * failing does not stop the rest, and returns the original input. The strategies' results are
 * discarded, so only their side effects count.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.try_1_0;

public class editor_0_0 extends Strategy
{ 
  public static editor_0_0 instance = new editor_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  { 
    context.push("editor_0_0");
    IStrategoTerm input = null;
    input = term;
    term = try_1_0.instance.invoke(context, term, lifted1354.instance);
   if(term != null)
    {
    // Restoring input before each step means every strategy sees the caller's term, not the
    // previous strategy's result.
    term = input;
    term = try_1_0.instance.invoke(context, term, lifted1355.instance);
}
   if(term != null)
    {
    term = input;
    term = try_1_0.instance.invoke(context, term, lifted1356.instance);
}
   if(term != null)
    {
    term = input;
    term = try_1_0.instance.invoke(context, term, lifted1357.instance);
}
   if(term != null)
    {
    term = input;
    term = try_1_0.instance.invoke(context, term, lifted1358.instance);
}
   if(term != null)
    {
    term = input;
      context.popOnSuccess();
      return term;
    }
  else
    {
      context.popOnFailure();
      return null;
    }
  }
}
