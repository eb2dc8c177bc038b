/*
 * Stores a data model and its version. The input must be a (model, version) tuple; anything else
 * fails. After directory const355 is ensured, the model file and the version text file are both
 * opened in mode const261. The model, rewritten top-down by lifted1375, is written to the first
 * stream, and the version string is put to the second. Both streams are then closed. Any failed
 * step leads to closing whatever was opened and to report_failure with the current stack frame
 * names. If that report succeeds, the strategy still returns the model file name from
 * webdsl_old_dm_name.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.Term;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.fclose_0_0;
import org.strategoxt.stratego_lib.fputs_0_0;
import org.strategoxt.stratego_lib.report_failure_1_0;
import org.strategoxt.stratego_lib.topdown_1_0;
import org.strategoxt.stratego_lib.write_to_stream_0_0;

public class webdsl_store_datamodel_version_0_0 extends Strategy 
{ 
  public static webdsl_store_datamodel_version_0_0 instance = new webdsl_store_datamodel_version_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("webdsl_store_datamodel_version_0_0");
    IStrategoTerm model = null;
    IStrategoTerm version = null;
    IStrategoTerm dmStream = null;
    IStrategoTerm textStream = null;
    IStrategoTerm input = null;
    if(term.getTermType() == IStrategoTerm.TUPLE && term.getSubtermCount() == 2)
    {
      model = term.getSubterm(0);
      version = term.getSubterm(1);
      input = term;
      // The result only gates the next step, because the open strategy ignores its input term.
      term = ensure_dir_exists_0_0.instance.invoke(context, editor_2.const355);
      stored:
      {
        if(term != null)
        {
          term = webdsl_open_old_dm_file_0_1.instance.invoke(context, term, editor_2.const261);
          if(term != null)
          {
            dmStream = term;
            // dmStream is passed only to fill the term argument; the open strategy replaces it
            // with the text file name.
            term = webdsl_open_old_dm_file_text_0_1.instance.invoke(context, dmStream, editor_2.const261);
            if(term != null)
            {
              textStream = term;
              // topdown applies lifted1375 at the root and then at every subterm. A failure at any
              // node fails the whole rewrite and so skips writing.
              term = topdown_1_0.instance.invoke(context, model, lifted1375.instance);
              if(term != null)
              {
                term = factory.makeTuple(dmStream, term);
                term = write_to_stream_0_0.instance.invoke(context, term);
                if(term != null)
                {
                  term = factory.makeTuple(version, textStream);
                  // fputs takes a (string, stream) tuple, so the version must be a string term.
                  term = fputs_0_0.instance.invoke(context, term);
                  if(term != null)
                  {
                    // The model stream is closed before the text stream. A failed close of the
                    // model stream leaves the text stream to the cleanup below.
                    term = fclose_0_0.instance.invoke(context, dmStream);
                    if(term != null)
                    {
                      term = fclose_0_0.instance.invoke(context, textStream);
                      if(term != null)
                      {
                        break stored;
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // storing failed: close the streams that were opened, then report the failure with the
        // current stack trace
        if(dmStream != null)
        {
          // A stream variable is set only after its open succeeded. If the text file failed to
          // open, only the model stream is closed here.
          fclose_0_0.instance.invoke(context, dmStream);
        }
        if(textStream != null)
        {
          fclose_0_0.instance.invoke(context, textStream);
        }
        term = input;
        // A fresh reference, so it takes the (model, version) input for lifted1378 to use.
        TermReference failedTerm = new TermReference();
        if(failedTerm.value == null)
        {
          failedTerm.value = term;
        }
        else if(failedTerm.value != term && !failedTerm.value.match(term))
        {
          context.popOnFailure();
          return null;
        }
        // The primitive returns the names of all current stack frames, and that list becomes the
        // term handed to report_failure.
        term = context.invokePrimitive("SSL_stacktrace_get_all_frame_names", term, Term.NO_STRATEGIES, Term.NO_TERMS);
        if(term == null)
        {
          context.popOnFailure();
          return null;
        }
        final lifted1378 reporter = new lifted1378();
        reporter.e_453 = failedTerm;
        // The reporter reaches the (model, version) input through its e_453 reference.
        term = report_failure_1_0.instance.invoke(context, term, reporter);
        if(term == null)
        {
          context.popOnFailure();
          return null;
        }
      }
      // Both the normal and the reported-failure paths end here and return the constant model file
      // name.
      term = input;
      term = webdsl_old_dm_name_0_0.instance.invoke(context, term);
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
