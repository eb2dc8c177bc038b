// Stand-in for the strategy library (not on Maven Central): prints the message and the term to stderr; succeeds.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class err_0_1 extends Strategy
{
  public static err_0_1 instance = new err_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm message)
  {
    System.err.println(debug_1_0.text(message) + " " + debug_1_0.text(term));
    return term;
  }
}
