/*
 * Looks up the property under key const352 through $Property, ignoring the input term. When it is
 * absent, the constant const353 is returned instead of reporting an error. Both paths end with
 * popOnSuccess.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class webdsl_dbserver_0_0 extends Strategy 
{ 
  public static webdsl_dbserver_0_0 instance = new webdsl_dbserver_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("webdsl_dbserver_0_0");
    term = editor_2.const352;
    term = $Property_0_0.instance.invoke(context, term);
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    else
    {
      // The default value used when no property is set.
      term = editor_2.const353;
      context.popOnSuccess();
      return term;
    }
  }
}
