// Stand-in for the strategy library (not on Maven Central): the elements of a list on which s succeeds, as s makes them.
package org.strategoxt.stratego_lib;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class filter_1_0 extends Strategy
{
  public static filter_1_0 instance = new filter_1_0();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, Strategy s)
  {
    if (term.getTermType() != IStrategoTerm.LIST) return null;
    List<IStrategoTerm> kept = new ArrayList<>();
    for (int i = 0; i < term.getSubtermCount(); i++) {
      IStrategoTerm result = s.invoke(context, term.getSubterm(i));
      if (result != null) kept.add(result);
    }
    return context.getFactory().makeList(kept.toArray(new IStrategoTerm[0]));
  }
}
