// Stand-in for the strategy library (not on Maven Central): the value of the dynamic rule name for key, or failure.
package org.strategoxt.stratego_lib;

import java.util.Map;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class dr_lookup_rule_0_2 extends Strategy
{
  public static dr_lookup_rule_0_2 instance = new dr_lookup_rule_0_2();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm name, IStrategoTerm key)
  {
    Map<IStrategoTerm, IStrategoTerm> rule = context.dynamicRules.get(((IStrategoString) name).stringValue());
    return rule == null ? null : rule.get(key);
  }
}
