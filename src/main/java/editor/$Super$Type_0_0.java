/*
 * Looks up SuperType with the type name as key and runs aux_$Super$Type_0_2 on the result, giving
 * the key twice. desugar$M3_0_0 sets these entries and calls this strategy to climb from a SubType
 * to its parent; a failure here stops that climb.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_lookup_rule_0_2;

/**
 * The dynamic rule SuperType: the super type of a type name, or failure.
 */
public class $Super$Type_0_0 extends Strategy 
{ 
  public static $Super$Type_0_0 instance = new $Super$Type_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("SuperType_0_0");
    final IStrategoTerm key = term;
    term = dr_lookup_rule_0_2.instance.invoke(context, term, editor_2.constSuperTypeRule, key);
    if(term != null)
    {
      term = aux_$Super$Type_0_2.instance.invoke(context, term, key, key);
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
