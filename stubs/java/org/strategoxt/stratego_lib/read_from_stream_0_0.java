// Stand-in for the strategy library (not on Maven Central): parses the term text of a stream opened for reading.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class read_from_stream_0_0 extends Strategy
{
  public static read_from_stream_0_0 instance = new read_from_stream_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    try {
      return context.getFactory().parseFromString((String) fopen_0_0.streams.get(term));
    } catch (RuntimeException e) {
      return null;
    }
  }
}
