/*
 * Opens the file named by webdsl_old_dm_name in the given mode. It passes fopen a (name, mode)
 * tuple and returns the resulting stream. The input term is replaced by the name, so callers may
 * pass anything.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.fopen_0_0;

public class webdsl_open_old_dm_file_0_1 extends Strategy 
{ 
  public static webdsl_open_old_dm_file_0_1 instance = new webdsl_open_old_dm_file_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm mode)
  {
    ITermFactory factory = context.getFactory();
    context.push("webdsl_open_old_dm_file_0_1");
    term = webdsl_old_dm_name_0_0.instance.invoke(context, term);
    if(term != null)
    {
      // fopen expects the file name and mode paired in one tuple, for example (const357, const360)
      // when loading the model.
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
        // The tuple is reported with message const359. If errf succeeds, its result is returned to
        // the caller in place of a stream.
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
