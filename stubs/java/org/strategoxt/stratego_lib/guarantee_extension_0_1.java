// Stand-in for the strategy library (not on Maven Central): the file name with its extension replaced by the given one.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class guarantee_extension_0_1 extends Strategy
{
  public static guarantee_extension_0_1 instance = new guarantee_extension_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm extension)
  {
    String name = ((IStrategoString) term).stringValue();
    int dot = name.lastIndexOf('.');
    if (dot > name.lastIndexOf('/')) name = name.substring(0, dot);
    return context.getFactory().makeString(name + "." + ((IStrategoString) extension).stringValue());
  }
}
