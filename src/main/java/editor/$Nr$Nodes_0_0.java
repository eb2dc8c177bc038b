/*
 * Reads the parameterless dynamic rule NrNodes: it looks the rule up under the empty-tuple key,
 * then runs its aux_ strategy on the lookup result with that same key.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_lookup_rule_0_2;

/**
 * The dynamic rule NrNodes: the number of objects to migrate, as a real.
 */
public class $Nr$Nodes_0_0 extends Strategy 
{ 
  public static $Nr$Nodes_0_0 instance = new $Nr$Nodes_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("NrNodes_0_0");
    final IStrategoTerm key = editor_2.constTuple0;
    term = dr_lookup_rule_0_2.instance.invoke(context, term, editor_2.constNrNodesRule, key);
    // A null from the lookup or from aux_ fails the whole strategy, and every path pops the frame
    // pushed above exactly once.
    if(term != null)
    {
      term = aux_$Nr$Nodes_0_1.instance.invoke(context, term, key);
      if(term != null)
      {
        context.popOnSuccess();
        return term;
      }
    }
    context.popOnFailure();
    return null;
  }
}
