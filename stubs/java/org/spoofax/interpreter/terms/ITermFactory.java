// Stand-in for the term runtime (not on Maven Central): only what the editor code calls.
package org.spoofax.interpreter.terms;

public interface ITermFactory
{
  IStrategoAppl makeAppl(IStrategoConstructor constructor, IStrategoTerm... kids);

  IStrategoConstructor makeConstructor(String name, int arity);

  IStrategoTerm makeTuple(IStrategoTerm... kids);

  IStrategoList makeList(IStrategoTerm... kids);

  IStrategoList makeListCons(IStrategoTerm head, IStrategoList tail);

  IStrategoString makeString(String value);

  IStrategoInt makeInt(int value);

  IStrategoReal makeReal(double value);

  IStrategoTerm annotateTerm(IStrategoTerm term, IStrategoList annotations);

  /** Parses term text such as Ctor("a", [1, 2.5], (x, y)){Anno()}. */
  IStrategoTerm parseFromString(String text);
}
