/*
 * Computes a term's total weight by recursing through it and adding the integer of each Weight
 * annotation met on the way.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoInt;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * The sum of the Weight(n) annotations of a term and all its subterms.
 */
public class weight_0_0 extends Strategy 
{ 
  public static weight_0_0 instance = new weight_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("weight_0_0");
    term = context.getFactory().makeInt(sum(term));
    context.popOnSuccess();
    return term;
  }

  /**
   * Only the annotations of the term and its subterms are read, not annotations nested inside
   * annotations. Example: [A(){Weight(1)}, B([C(){Weight(2)}])] gives 1 + 2 = 3.
   */
  private static int sum(IStrategoTerm term)
  {
    int weight = 0;
    IStrategoTerm annotations = term.getAnnotations();
    for(int i = 0; i < annotations.getSubtermCount(); i++)
      if(prop2m3_0_0.constructorOf(annotations.getSubterm(i)) == editor_2._consWeight_1)
        weight += ((IStrategoInt)annotations.getSubterm(i).getSubterm(0)).intValue();
    for(int i = 0; i < term.getSubtermCount(); i++)
      weight += sum(term.getSubterm(i));
    return weight;
  }
}
