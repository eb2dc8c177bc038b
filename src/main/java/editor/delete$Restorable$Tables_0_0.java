/*
 * Issues one DROP TABLE statement per table name through execute$Update_0_1, passing the term
 * through each call so that every update receives the previous one's result.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/** Appends DROP TABLE for each restorable table of a flattened database. */
public class delete$Restorable$Tables_0_0 extends Strategy
{
  public static delete$Restorable$Tables_0_0 instance = new delete$Restorable$Tables_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("deleteRestorableTables_0_0");
    // The names come from the first child of the first child of the input's third child. Each must
    // be a string, and it is quoted by init$Gterm$Database_0_0.quote before use.
    IStrategoTerm tables = term.getSubterm(2).getSubterm(0).getSubterm(0);
    for(int i = 0; i < tables.getSubtermCount(); i++)
      term = execute$Update_0_1.instance.invoke(context, term, context.getFactory().makeString("DROP TABLE " + init$Gterm$Database_0_0.quote(((IStrategoString)tables.getSubterm(i)).stringValue())));
    context.popOnSuccess();
    return term;
  }
}
