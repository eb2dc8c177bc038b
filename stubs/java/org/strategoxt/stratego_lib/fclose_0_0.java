// Stand-in for the strategy library (not on Maven Central): closes a stream that fopen opened.
package org.strategoxt.stratego_lib;

import java.io.IOException;
import java.io.Writer;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class fclose_0_0 extends Strategy
{
  public static fclose_0_0 instance = new fclose_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    Object stream = fopen_0_0.streams.remove(term);
    try {
      if (stream instanceof Writer) ((Writer) stream).close();
      return stream == null ? null : term;
    } catch (IOException e) {
      return null;
    }
  }
}
