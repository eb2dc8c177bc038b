// Stand-in for the strategy library (not on Maven Central): opens (name, mode) relative to the working directory; mode "r" or "w". The stream term
// is Stream(n); the open streams are kept here.
package org.strategoxt.stratego_lib;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class fopen_0_0 extends Strategy
{
  public static fopen_0_0 instance = new fopen_0_0();

  /** Stream term -> the text read (mode "r") or the writer (mode "w"). */
  static final Map<IStrategoTerm, Object> streams = new HashMap<>();
  private static int count;

  @Override
  public synchronized IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    java.io.File file = context.resolve(((IStrategoString) term.getSubterm(0)).stringValue());
    try {
      Object stream = ((IStrategoString) term.getSubterm(1)).stringValue().equals("r") ? Files.readString(file.toPath()) : new FileWriter(file);
      IStrategoTerm handle = factory.makeAppl(factory.makeConstructor("Stream", 1), factory.makeInt(++count));
      streams.put(handle, stream);
      return handle;
    } catch (IOException e) {
      return null;
    }
  }
}
