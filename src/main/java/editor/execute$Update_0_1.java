/*
 * Rebuilds a ModelDatabase term with one more entry at the end of its second subterm, the update
 * cache, and keeps the first and third subterms as they are; any other term makes the strategy
 * fail with null.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Appends one update, an SQL string or an (sql, [values]) pair, to the update cache of a
 * ModelDatabase.
 */
public class execute$Update_0_1 extends Strategy 
{ 
  public static execute$Update_0_1 instance = new execute$Update_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm update)
  {
    ITermFactory factory = context.getFactory();
    context.push("executeUpdate_0_1");
    if(prop2m3_0_0.constructorOf(term) == editor_2._consModelDatabase_3)
    {
      IStrategoTerm updates = term.getSubterm(1);
      // The array is one longer than the cache, so with two cached updates the new one goes to
      // index 2, after them, and the cache keeps its execution order.
      IStrategoTerm[] appended = new IStrategoTerm[updates.getSubtermCount() + 1];
      for(int i = 0; i < updates.getSubtermCount(); i++)
        appended[i] = updates.getSubterm(i);
      appended[appended.length - 1] = update;
      term = factory.makeAppl(editor_2._consModelDatabase_3, term.getSubterm(0), factory.makeList(appended), term.getSubterm(2));
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
