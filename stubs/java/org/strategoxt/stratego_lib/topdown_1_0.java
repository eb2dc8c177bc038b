// Stand-in for the strategy library (not on Maven Central): applies s to a term, then to each subterm of the result.
package org.strategoxt.stratego_lib;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class topdown_1_0 extends Strategy
{
  public static topdown_1_0 instance = new topdown_1_0();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, Strategy s)
  {
    term = s.invoke(context, term);
    return term == null ? null : all(context, term, t -> invoke(context, t, s));
  }

  /** The term with f applied to each subterm, annotations kept; null when f fails on one. */
  static IStrategoTerm all(Context context, IStrategoTerm term, java.util.function.UnaryOperator<IStrategoTerm> f)
  {
    ITermFactory factory = context.getFactory();
    int type = term.getTermType();
    if (type != IStrategoTerm.APPL && type != IStrategoTerm.LIST && type != IStrategoTerm.TUPLE) return term;
    IStrategoTerm[] kids = new IStrategoTerm[term.getSubtermCount()];
    for (int i = 0; i < kids.length; i++) {
      if ((kids[i] = f.apply(term.getSubterm(i))) == null) return null;
    }
    IStrategoTerm result = type == IStrategoTerm.APPL ? factory.makeAppl(((org.spoofax.interpreter.terms.IStrategoAppl) term).getConstructor(), kids)
        : type == IStrategoTerm.LIST ? factory.makeList(kids) : factory.makeTuple(kids);
    return factory.annotateTerm(result, term.getAnnotations());
  }
}
