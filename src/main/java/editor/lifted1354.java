/*
 * Start-up step that stores the TransformationDetectionWeightBound rule through dr_set_rule_0_3,
 * pairing the rule's key constant with editor_2.constWeightBound.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_set_rule_0_3;

/**
 * Start-up: rules TransformationDetectionWeightBound := 3.
 */
public class lifted1354 extends Strategy 
{ 
  public static final lifted1354 instance = new lifted1354();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1354");
    ITermFactory factory = context.getFactory();
    // The result of dr_set_rule_0_3 becomes this strategy's result; a null from it makes the
    // strategy fail and pops the context as failed.
    term = dr_set_rule_0_3.instance.invoke(context, term, editor_2.constTransformationDetectionWeightBoundRule, editor_2.constTuple0, factory.makeTuple(editor_2.constTransformationDetectionWeightBoundKey, editor_2.constWeightBound));
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
