/*
 * Feeds each trimmed, non-empty piece of the SQL text to execute$Update_0_1 in order, passing the
 * database term from one call to the next.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Splits SQL text at ; and appends each non-empty statement to the update cache of a
 * ModelDatabase.
 */
public class execute$Updates_0_1 extends Strategy 
{ 
  public static execute$Updates_0_1 instance = new execute$Updates_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm sql)
  {
    context.push("executeUpdates_0_1");
    // Splitting "a; ;b" gives "a", " " and "b"; the blank piece is skipped, so two updates are
    // appended.
    for(String statement : ((IStrategoString)sql).stringValue().split(";"))
    {
      // Once an append fails, term stays null, the remaining pieces are skipped and the strategy
      // fails.
      if(term != null && !statement.trim().isEmpty())
        term = execute$Update_0_1.instance.invoke(context, term, context.getFactory().makeString(statement.trim()));
    }
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
