// Stand-in for the strategy library (not on Maven Central): try(s) = s <+ id.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class try_1_0 extends Strategy
{
  public static try_1_0 instance = new try_1_0();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, Strategy s)
  {
    IStrategoTerm result = s.invoke(context, term);
    return result != null ? result : term;
  }
}
