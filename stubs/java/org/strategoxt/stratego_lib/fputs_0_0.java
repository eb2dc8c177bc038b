// Stand-in for the strategy library (not on Maven Central): writes a string to a stream: (string, stream).
package org.strategoxt.stratego_lib;

import java.io.IOException;
import java.io.Writer;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class fputs_0_0 extends Strategy
{
  public static fputs_0_0 instance = new fputs_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    try {
      ((Writer) fopen_0_0.streams.get(term.getSubterm(1))).write(((IStrategoString) term.getSubterm(0)).stringValue());
      return term.getSubterm(1);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }
}
