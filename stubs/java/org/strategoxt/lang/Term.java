// Stand-in for the term runtime's term helpers (not on Maven Central).
package org.strategoxt.lang;

import org.spoofax.interpreter.terms.IStrategoList;
import org.spoofax.interpreter.terms.IStrategoTerm;

public class Term
{
  public static final Strategy[] NO_STRATEGIES = {};
  public static final IStrategoTerm[] NO_TERMS = {};

  /** The term as a list, or null when it is not one. */
  public static IStrategoList checkListTail(IStrategoTerm term)
  {
    return term.getTermType() == IStrategoTerm.LIST ? (IStrategoList) term : null;
  }
}
