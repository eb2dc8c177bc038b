package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.TermReference;

/** Emit of gterm2sql: appends the update to the cache of the database in o_450. */
public class lifted1369 extends Strategy
{
  public TermReference o_450;

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1369");
    o_450.value = execute$Update_0_1.instance.invoke(context, o_450.value, term);
    context.popOnSuccess();
    return term;
  }
}
