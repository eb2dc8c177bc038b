/*
 * Creates the database schema for the data model in the editor's 5-tuple input and records which
 * model version it was built from. The AST is converted to an M3 model and then to a schema
 * string. Connection settings build a ModelDatabase term, against which the schema updates are
 * executed and flushed. The file at the tuple's path is then read and stored with the M3 model as
 * the data model version. A failure in that chain is reported and still answered with None, so the
 * method fails only for non-5-tuple input or when both error reports fail.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.Term;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.err_0_1;
import org.strategoxt.stratego_lib.read_text_file_0_0;
import org.strategoxt.stratego_lib.report_failure_1_0;

public class editor_createdatabase_0_0 extends Strategy
{ 
  public static editor_createdatabase_0_0 instance = new editor_createdatabase_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  { 
    final ITermFactory termFactory = context.getFactory();
    context.push("editor_createdatabase_0_0");
    IStrategoTerm ast = null;
    IStrategoTerm schema = null;
    IStrategoTerm m3Model = null;
    IStrategoTerm path = null;
    // Only 5-tuples are accepted. Element 2 is the AST and element 3 the file path. Any other input
    // fails without an error message.
    if (term.getTermType() == IStrategoTerm.TUPLE && term.getSubtermCount() == 5)
      {
        ast = term.getSubterm(2);
        path = term.getSubterm(3);
        IStrategoTerm failInput = term;
        IStrategoTerm url = null;
        IStrategoTerm dbName = null;
        IStrategoTerm dbUser = null;
        // Properties are loaded from the whole tuple, but the result is not kept, so this step
        // only has to succeed before the rest runs.
        term = webdsl_load_properties_0_0.instance.invoke(context, term);
        if(term != null)
          {
            // The M3 model is kept because it is stored together with the file text at the end.
            term = wdldm2m3_0_0.instance.invoke(context, ast);
            if(term != null)
              {
                m3Model = term;
                term = m32schema_string_0_0.instance.invoke(context, term);
                if(term != null)
                  {
                    schema = term;
                    // The URL, database name, user and password are each looked up starting again
                    // from the schema term, so one lookup's result never becomes the next one's
                    // input.
                    term = webdsl_database_url_0_0.instance.invoke(context, term);
                    if(term != null)
                      {
                        url = term;
                        term = schema;
                        term = webdsl_dbname_0_0.instance.invoke(context, term);
                        if(term != null)
                          {
                            dbName = term;
                            term = schema;
                            term = webdsl_dbuser_0_0.instance.invoke(context, term);
                            if(term != null)
                              {
                                dbUser = term;
                                term = schema;
                                term = webdsl_dbpass_0_0.instance.invoke(context, term);
                                if(term != null)
                                  {
                                    // The password is the current term here and sits fourth in
                                    // JDBCDatabase. The ModelDatabase wraps that connection with
                                    // an empty list and None.
                                    term = termFactory.makeAppl(editor_2._consModelDatabase_3, new IStrategoTerm []{termFactory.makeAppl(editor_2._consJDBCDatabase_5, new IStrategoTerm []{url, dbName, dbUser, term, editor_2.const1}), editor_2.constNil0, editor_2.constNone0});
                                    // The schema string is the term argument, so its statements
                                    // run against the database term built above.
                                    term = execute$Updates_0_1.instance.invoke(context, term, schema);
                                    if(term != null)
                                      {
                                        term = flush$Update$Cache_0_0.instance.invoke(context, term);
                                        if(term != null)
                                          {
                                            // The text is read from the path taken from the input
                                            // tuple, not from the result of the flush.
                                            term = read_text_file_0_0.instance.invoke(context, path);
                                            if(term != null)
                                              {
                                                term = termFactory.makeTuple(new IStrategoTerm []{m3Model, term});
                                                term = webdsl_store_datamodel_version_0_0.instance.invoke(context, term);
                                                if(term != null)
                                                  {
                                                    // On success the caller receives None rather than a
                                                    // result term.
                                                    term = editor_2.constNone0;
                                                    context.popOnSuccess();
                                                    return term;
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
          }
        // Every failure from the property load onward lands here. If err succeeds, the failure is
        // swallowed and None is returned.
        term = err_0_1.instance.invoke(context, editor_2.const3, editor_2.const331);
        if(term != null)
          {
            term = editor_2.constNone0;
            context.popOnSuccess();
            return term;
          }
        // Reporting the error failed as well: report the failure with the current stack trace
        term = failInput;
        TermReference failedTerm = new TermReference();
        if (failedTerm.value == null)
          {
            // failedTerm is created fresh just above, so it always binds to the tuple and the
            // match branch is not taken.
            failedTerm.value = term;
          }
        else if (failedTerm.value != term && !failedTerm.value.match(term))
          {
            context.popOnFailure();
            return null;
          }
        term = context.invokePrimitive("SSL_stacktrace_get_all_frame_names", term, Term.NO_STRATEGIES, Term.NO_TERMS);
        if(term != null)
          {
            lifted1363 reporter = new lifted1363();
            reporter.n_449 = failedTerm;
            term = report_failure_1_0.instance.invoke(context, term, reporter);
            if(term != null)
              {
                term = editor_2.constNone0;
                context.popOnSuccess();
                return term;
              }
          }
      }
    // Reached for input that is not a 5-tuple, or when the stack trace lookup or the report fails.
    context.popOnFailure();
    return null;
  }
}
