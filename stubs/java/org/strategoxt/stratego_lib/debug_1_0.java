// Stand-in for the strategy library (not on Maven Central): prints what s makes of the term, then the term, and returns the term.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class debug_1_0 extends Strategy
{
  public static debug_1_0 instance = new debug_1_0();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, Strategy s)
  {
    IStrategoTerm message = s.invoke(context, term);
    if (message == null) return null;
    System.err.println(text(message) + text(term));
    return term;
  }

  /** A string as its text, any other term as term text. */
  static String text(IStrategoTerm term)
  {
    return term.getTermType() == IStrategoTerm.STRING ? ((IStrategoString) term).stringValue() : term.toString();
  }
}
