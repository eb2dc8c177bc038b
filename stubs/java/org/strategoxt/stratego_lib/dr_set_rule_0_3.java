// Stand-in for the strategy library (not on Maven Central): defines the dynamic rule name: key -> value, replacing an earlier value.
package org.strategoxt.stratego_lib;

import java.util.HashMap;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class dr_set_rule_0_3 extends Strategy
{
  public static dr_set_rule_0_3 instance = new dr_set_rule_0_3();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm name, IStrategoTerm key, IStrategoTerm value)
  {
    context.dynamicRules.computeIfAbsent(((IStrategoString) name).stringValue(), n -> new HashMap<>()).put(key, value);
    return term;
  }
}
