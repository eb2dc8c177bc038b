// Stand-in for the strategy library (not on Maven Central): applies s to each subterm of a term, then to the term.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class bottomup_1_0 extends Strategy
{
  public static bottomup_1_0 instance = new bottomup_1_0();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, Strategy s)
  {
    term = topdown_1_0.all(context, term, t -> invoke(context, t, s));
    return term == null ? null : s.invoke(context, term);
  }
}
