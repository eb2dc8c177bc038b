/*
 * Start-up step that stores the ProgressIndicatorCounter rule through dr_set_rule_0_3, pairing its
 * key constant with the int 0.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_set_rule_0_3;

/**
 * Start-up: rules ProgressIndicatorCounter := 0.
 */
public class lifted1355 extends Strategy 
{ 
  public static final lifted1355 instance = new lifted1355();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1355");
    ITermFactory factory = context.getFactory();
    // The result of dr_set_rule_0_3 becomes this strategy's result; a null from it makes the
    // strategy fail.
    term = dr_set_rule_0_3.instance.invoke(context, term, editor_2.constProgressIndicatorCounterRule, editor_2.constTuple0, factory.makeTuple(editor_2.constProgressIndicatorCounterKey, factory.makeInt(0)));
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
