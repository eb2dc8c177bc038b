/*
 * Looks up the property stored under key const348 through $Property, ignoring the input term. When
 * it is absent, errf is called on the key with message const349. Its result is returned if errf
 * succeeds; otherwise the strategy fails.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class webdsl_dbpass_0_0 extends Strategy 
{ 
  public static webdsl_dbpass_0_0 instance = new webdsl_dbpass_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("webdsl_dbpass_0_0");
    term = editor_2.const348;
    final IStrategoTerm key = term;
    term = $Property_0_0.instance.invoke(context, term);
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    else
    {
      // Restore the key, since the failed lookup replaced term with null.
      term = key;
      term = errf_0_1.instance.invoke(context, term, editor_2.const349);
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
