// Stand-in for the strategy library (not on Maven Central): an int, real or numeric string as a real.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoInt;
import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class real_0_0 extends Strategy
{
  public static real_0_0 instance = new real_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    switch (term.getTermType()) {
      case IStrategoTerm.REAL: return term;
      case IStrategoTerm.INT: return context.getFactory().makeReal(((IStrategoInt) term).intValue());
      case IStrategoTerm.STRING:
        try {
          return context.getFactory().makeReal(Double.parseDouble(((IStrategoString) term).stringValue()));
        } catch (NumberFormatException e) {
          return null;
        }
      default: return null;
    }
  }
}
