/*
 * Opens the version text file named by webdsl_old_dm_name_text in the given mode. It calls fopen
 * with a (name, mode) tuple and returns the stream. The input term is discarded in favour of the
 * name.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.fopen_0_0;

public class webdsl_open_old_dm_file_text_0_1 extends Strategy 
{ 
  public static webdsl_open_old_dm_file_text_0_1 instance = new webdsl_open_old_dm_file_text_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm mode)
  {
    ITermFactory factory = context.getFactory();
    context.push("webdsl_open_old_dm_file_text_0_1");
    term = webdsl_old_dm_name_text_0_0.instance.invoke(context, term);
    if(term != null)
    {
      term = factory.makeTuple(term, mode);
      final IStrategoTerm openArgs = term;
      term = fopen_0_0.instance.invoke(context, term);
      if(term != null)
      {
        context.popOnSuccess();
        return term;
      }
      else
      {
        term = openArgs;
        // Uses the same message const359 as the data-model file, with the (name, mode) tuple
        // identifying which file failed to open.
        term = errf_0_1.instance.invoke(context, term, editor_2.const359);
        if(term != null)
        {
          context.popOnSuccess();
          return term;
        }
      }
    }
    context.popOnFailure();
    return null;
  }
}
