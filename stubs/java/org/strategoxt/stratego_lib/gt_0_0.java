// Stand-in for the strategy library (not on Maven Central): (a, b) succeeds when the number a is greater than b.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class gt_0_0 extends Strategy
{
  public static gt_0_0 instance = new gt_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    IStrategoTerm a = real_0_0.instance.invoke(context, term.getSubterm(0));
    IStrategoTerm b = real_0_0.instance.invoke(context, term.getSubterm(1));
    return a != null && b != null && ((org.spoofax.interpreter.terms.IStrategoReal) a).realValue() > ((org.spoofax.interpreter.terms.IStrategoReal) b).realValue() ? term : null;
  }
}
