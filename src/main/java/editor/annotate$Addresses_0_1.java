/*
 * Rebuilds an M3 model, putting an Address annotation in front of each type's own annotations;
 * numbering starts at the integer n and follows list order.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoInt;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/** Annotates the i-th type (from 0) of an M3 model with Address(n + i). */
public class annotate$Addresses_0_1 extends Strategy
{
  public static annotate$Addresses_0_1 instance = new annotate$Addresses_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm n)
  {
    ITermFactory factory = context.getFactory();
    context.push("annotateAddresses_0_1");
    IStrategoTerm types = term.getSubterm(0);
    IStrategoTerm[] annotated = new IStrategoTerm[types.getSubtermCount()];
    for(int i = 0; i < annotated.length; i++)
      annotated[i] = factory.annotateTerm(types.getSubterm(i), factory.makeListCons(factory.makeAppl(editor_2._consAddress_1, factory.makeInt(((IStrategoInt)n).intValue() + i)), types.getSubterm(i).getAnnotations()));
    // The outer M3 term is built anew, so the input M3 term's own annotations are not carried
    // over.
    term = factory.makeAppl(editor_2._consM3_1, factory.makeList(annotated));
    context.popOnSuccess();
    return term;
  }
}
