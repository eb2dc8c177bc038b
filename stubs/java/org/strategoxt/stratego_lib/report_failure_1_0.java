// Stand-in for the strategy library (not on Maven Central): prints what s makes of the frame names, then the frame names, to stderr; succeeds.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class report_failure_1_0 extends Strategy
{
  public static report_failure_1_0 instance = new report_failure_1_0();

  public IStrategoTerm invoke(Context context, IStrategoTerm frames, Strategy s)
  {
    IStrategoTerm message = s.invoke(context, frames);
    System.err.println(message == null ? "Failure" : debug_1_0.text(message));
    System.err.println(frames);
    return frames;
  }
}
