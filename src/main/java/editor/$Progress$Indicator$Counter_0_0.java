/*
 * Reads the parameterless dynamic rule ProgressIndicatorCounter: it looks the rule up under the
 * empty tuple, then applies the aux_ strategy to the lookup result.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_lookup_rule_0_2;

/**
 * The dynamic rule ProgressIndicatorCounter: the number of objects migrated so far.
 */
public class $Progress$Indicator$Counter_0_0 extends Strategy 
{ 
  public static $Progress$Indicator$Counter_0_0 instance = new $Progress$Indicator$Counter_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    // context.push names this frame in the trace, and it must always be balanced: popOnSuccess
    // pairs with returning a term, and popOnFailure with returning null.
    context.push("ProgressIndicatorCounter_0_0");
    final IStrategoTerm key = editor_2.constTuple0;
    term = dr_lookup_rule_0_2.instance.invoke(context, term, editor_2.constProgressIndicatorCounterRule, key);
    if(term != null)
    {
      term = aux_$Progress$Indicator$Counter_0_1.instance.invoke(context, term, key);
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
