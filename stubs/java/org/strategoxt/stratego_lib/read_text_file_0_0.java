// Stand-in for the strategy library (not on Maven Central): the text of a file, relative to the working directory.
package org.strategoxt.stratego_lib;

import java.io.IOException;
import java.nio.file.Files;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class read_text_file_0_0 extends Strategy
{
  public static read_text_file_0_0 instance = new read_text_file_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    try {
      return context.getFactory().makeString(Files.readString(context.resolve(((IStrategoString) term).stringValue()).toPath()));
    } catch (IOException e) {
      return null;
    }
  }
}
