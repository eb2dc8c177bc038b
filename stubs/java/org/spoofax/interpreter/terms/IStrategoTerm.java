// Stand-in for the term runtime (not on Maven Central): only what the editor code calls.
package org.spoofax.interpreter.terms;

public interface IStrategoTerm
{
  int APPL = 1, LIST = 2, INT = 3, REAL = 4, STRING = 5, TUPLE = 7;

  int getTermType();

  int getSubtermCount();

  IStrategoTerm getSubterm(int index);

  IStrategoList getAnnotations();

  /** Structural equality, annotations included. */
  boolean match(IStrategoTerm other);
}
