// Stand-in for the term runtime's strategy base class (not on Maven Central).
package org.strategoxt.lang;

import org.spoofax.interpreter.terms.IStrategoTerm;

/** A strategy maps a term to a term, or to null for failure. */
public abstract class Strategy
{
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    throw new UnsupportedOperationException(getClass().getName() + " takes arguments");
  }
}
