/*
 * Reads the properties file named by const354 through read_properties_file and returns what it
 * yields. The input term is ignored, and the strategy fails when reading fails.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class webdsl_load_properties_0_0 extends Strategy 
{ 
  public static webdsl_load_properties_0_0 instance = new webdsl_load_properties_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("webdsl_load_properties_0_0");
    term = editor_2.const354;
    term = read_properties_file_0_0.instance.invoke(context, term);
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
