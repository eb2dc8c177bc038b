// Stand-in for the term runtime's shared variable (not on Maven Central).
package org.strategoxt.lang;

import org.spoofax.interpreter.terms.IStrategoTerm;

public class TermReference
{
  public IStrategoTerm value;
}
