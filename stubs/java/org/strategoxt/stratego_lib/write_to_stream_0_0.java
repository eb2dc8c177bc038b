// Stand-in for the strategy library (not on Maven Central): writes the text of a term to a stream: (stream, term).
package org.strategoxt.stratego_lib;

import java.io.IOException;
import java.io.Writer;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class write_to_stream_0_0 extends Strategy
{
  public static write_to_stream_0_0 instance = new write_to_stream_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    try {
      ((Writer) fopen_0_0.streams.get(term.getSubterm(0))).write(term.getSubterm(1).toString());
      return term.getSubterm(0);
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }
}
