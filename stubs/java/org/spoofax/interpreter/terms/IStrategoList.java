// Stand-in for the term runtime (not on Maven Central): only what the editor code calls.
package org.spoofax.interpreter.terms;

public interface IStrategoList extends IStrategoTerm
{
}
