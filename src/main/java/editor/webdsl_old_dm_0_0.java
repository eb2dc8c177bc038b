/*
 * Loads the stored data model and desugars it. The file is opened through webdsl_open_old_dm_file
 * in mode const360, one term is read from the stream, and the stream is closed. The term read is
 * then passed to desugar$M3. The labeled blocks route control: success jumps past the error
 * report, while any failure falls through to errf with message const362.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.fclose_0_0;
import org.strategoxt.stratego_lib.read_from_stream_0_0;

public class webdsl_old_dm_0_0 extends Strategy 
{ 
  public static webdsl_old_dm_0_0 instance = new webdsl_old_dm_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("webdsl_old_dm_0_0");
    IStrategoTerm contents = null;
    IStrategoTerm stream = null;
    IStrategoTerm input = null;
    input = term;
    // The open strategy ignores the input and opens its own fixed file name.
    term = webdsl_open_old_dm_file_0_1.instance.invoke(context, term, editor_2.const360);
    handled:
    {
      failure:
      {
        if(term != null)
        {
          stream = term;
          term = read_from_stream_0_0.instance.invoke(context, term);
          if(term == null)
          {
            term = stream;
            // errf's result, if any, stands in for the read contents and flows on to the close and
            // to desugaring.
            term = errf_0_1.instance.invoke(context, term, editor_2.const361);
            if(term == null)
            {
              fclose_0_0.instance.invoke(context, stream);
              break failure;
            }
          }
          contents = term;
          // The stream is closed after reading, after the read error has been reported, and above
          // when reporting it fails.
          term = fclose_0_0.instance.invoke(context, stream);
          if(term != null)
          {
            break handled;
          }
        }
      }
      // opening, reading or closing the stored data model failed
      term = input;
      // If this report fails, the strategy fails at once.
      term = errf_0_1.instance.invoke(context, term, editor_2.const362);
      if(term == null)
      {
        context.popOnFailure();
        return null;
      }
    }
    // After a reported failure, contents is still null when opening or reading failed, so the
    // strategy fails here. When only the close failed, contents is set and desugaring still runs.
    term = input;
    if(contents != null)
    {
      term = contents;
      term = desugar$M3_0_0.instance.invoke(context, term);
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
