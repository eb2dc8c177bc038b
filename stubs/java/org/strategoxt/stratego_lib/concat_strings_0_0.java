// Stand-in for the strategy library (not on Maven Central): a list of strings joined into one.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class concat_strings_0_0 extends Strategy
{
  public static concat_strings_0_0 instance = new concat_strings_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < term.getSubtermCount(); i++) {
      if (term.getSubterm(i).getTermType() != IStrategoTerm.STRING) return null;
      text.append(((IStrategoString) term.getSubterm(i)).stringValue());
    }
    return context.getFactory().makeString(text.toString());
  }
}
