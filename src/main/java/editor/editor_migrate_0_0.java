/*
 * Migrates the application's database from the stored old data model to the model given by the
 * edited AST. The AST is desugared and turned into a transformation against the old model, and
 * transform applies that transformation to yield the new model. The database built from the
 * connection properties then goes through initialization, flattening, migrate_internal, deletion
 * of restorable tables, the new schema's updates and gterm2sql. A cache flush follows each writing
 * stage, and progress messages are printed between stages. The new model is stored as the current
 * version and None is returned, while a failure during the database stages is reported with stack
 * frame names and also ends in None.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.Term;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.debug_1_0;
import org.strategoxt.stratego_lib.report_failure_1_0;

public class editor_migrate_0_0 extends Strategy
{ 
  public static editor_migrate_0_0 instance = new editor_migrate_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  { 
    final ITermFactory termFactory = context.getFactory();
    context.push("editor_migrate_0_0");
    IStrategoTerm ast = null;
    IStrategoTerm trafo = null;
    IStrategoTerm oldModel = null;
    // This reference is shared with the lifted1369 writer passed to gterm2sql, which holds the
    // same object.
    TermReference sqlDatabase = new TermReference();
    IStrategoTerm newModel = null;
    IStrategoTerm input = null;
    if (term.getTermType() == IStrategoTerm.TUPLE && term.getSubtermCount() == 5)
      {
        ast = term.getSubterm(2);
        input = term;
        // The old model is looked up from the whole tuple. If that fails, errf is applied to the
        // tuple with const333. Should errf succeed, its result is used as the old model below;
        // only errf's failure ends the method.
        term = webdsl_old_dm_0_0.instance.invoke(context, term);
        if(term == null)
          {
            term = input;
            term = errf_0_1.instance.invoke(context, term, editor_2.const333);
            if(term == null)
              {
                context.popOnFailure();
                return null;
              }
          }
        oldModel = term;
        // Desugaring works on the AST alone. Its result is kept so that a failed model-specific
        // desugaring can be reported on it.
        term = desugar$Mmt_0_0.instance.invoke(context, ast);
        if(term != null)
          {
            IStrategoTerm desugared = term;
            // The old model is the term argument of the second desugaring, whose result becomes
            // the transformation.
            term = desugar_mmt_m3_0_1.instance.invoke(context, term, oldModel);
            // On failure, report$Incorrect$Trafo is called on the desugared term, and if it
            // succeeds its result is used as the transformation. If it fails too, the method fails
            // without a stack report.
            if(term != null || (term = report$Incorrect$Trafo_0_0.instance.invoke(context, desugared)) != null)
              {
                trafo = term;
                // transform receives the transformation and the old model as one pair,
                // transformation first.
                term = termFactory.makeTuple(new IStrategoTerm []{term, oldModel});
                IStrategoTerm trafoInput = term;
                term = transform_0_0.instance.invoke(context, term);
                // A failed transform is reported on that pair, and a successful report's result is
                // used as the new model.
                if(term != null || (term = report$Incorrect$Trafo_0_0.instance.invoke(context, trafoInput)) != null)
                  {
                    newModel = term;
                    // The database stages start again from the original tuple. newModel keeps the
                    // new model for the schema step and the version record.
                    term = input;
                    IStrategoTerm url = null;
                    IStrategoTerm properties = null;
                    IStrategoTerm dbName = null;
                    IStrategoTerm dbUser = null;
                    IStrategoTerm database = null;
                    IStrategoTerm gtermDatabase = null;
                    IStrategoTerm flatDatabase = null;
                    IStrategoTerm migratedDatabase = null;
                    IStrategoTerm cleanedDatabase = null;
                    IStrategoTerm updatedDatabase = null;
                    // Properties are loaded from the original tuple and, unlike the old model
                    // lookup, kept, since the URL, name, user and password are each read from
                    // them.
                    term = webdsl_load_properties_0_0.instance.invoke(context, term);
                    migrated: {
                      if(term != null)
                        {
                          properties = term;
                          // Each lookup restarts from the properties term, so one lookup's result
                          // never feeds the next.
                          term = webdsl_database_url_0_0.instance.invoke(context, term);
                          if(term != null)
                            {
                              url = term;
                              term = properties;
                              term = webdsl_dbname_0_0.instance.invoke(context, term);
                              if(term != null)
                                {
                                  dbName = term;
                                  term = properties;
                                  term = webdsl_dbuser_0_0.instance.invoke(context, term);
                                  if(term != null)
                                    {
                                      dbUser = term;
                                      term = properties;
                                      term = webdsl_dbpass_0_0.instance.invoke(context, term);
                                      if(term != null)
                                        {
                                          // The connection term puts the password fourth in
                                          // JDBCDatabase and wraps it in ModelDatabase with an
                                          // empty list and None. The database variable keeps it
                                          // for the next stage.
                                          term = termFactory.makeAppl(editor_2._consModelDatabase_3, new IStrategoTerm []{termFactory.makeAppl(editor_2._consJDBCDatabase_5, new IStrategoTerm []{url, dbName, dbUser, term, editor_2.const1}), editor_2.constNil0, editor_2.constNone0});
                                          database = term;
                                          // Each debug call prints a progress message built by its
                                          // lifted strategy. Its result is dropped because the
                                          // next stage starts from a saved variable.
                                          term = debug_1_0.instance.invoke(context, editor_2.const3, lifted1364.instance);
                                          if(term != null)
                                            {
                                              // The result of init$Gterm$Database is what
                                              // flatten_hibernate_database consumes.
                                              term = init$Gterm$Database_0_0.instance.invoke(context, database);
                                              if(term != null)
                                                {
                                                  gtermDatabase = term;
                                                  term = debug_1_0.instance.invoke(context, editor_2.const3, lifted1365.instance);
                                                  if(term != null)
                                                    {
                                                      term = flatten_hibernate_database_0_0.instance.invoke(context, gtermDatabase);
                                                      if(term != null)
                                                        {
                                                          // flush$Update$Cache runs after flattening,
                                                          // migration, the schema updates and the final
                                                          // update, each time before the next stage starts.
                                                          term = flush$Update$Cache_0_0.instance.invoke(context, term);
                                                          if(term != null)
                                                            {
                                                              flatDatabase = term;
                                                              term = debug_1_0.instance.invoke(context, editor_2.const3, lifted1366.instance);
                                                              if(term != null)
                                                                {
                                                                  // migrate_internal runs on the flattened database
                                                                  // with the transformation and the old model as its
                                                                  // two term arguments.
                                                                  term = migrate_internal_0_2.instance.invoke(context, flatDatabase, trafo, oldModel);
                                                                  if(term != null)
                                                                    {
                                                                      term = flush$Update$Cache_0_0.instance.invoke(context, term);
                                                                      if(term != null)
                                                                        {
                                                                          migratedDatabase = term;
                                                                          term = debug_1_0.instance.invoke(context, editor_2.const3, lifted1367.instance);
                                                                          if(term != null)
                                                                            {
                                                                              // Restorable tables are deleted after the migration
                                                                              // is flushed and before the new schema is applied.
                                                                              term = delete$Restorable$Tables_0_0.instance.invoke(context, migratedDatabase);
                                                                              if(term != null)
                                                                                {
                                                                                  cleanedDatabase = term;
                                                                                  // The schema string is derived from the new model,
                                                                                  // not the database, and is then executed against the
                                                                                  // cleaned database.
                                                                                  term = m32schema_string_0_0.instance.invoke(context, newModel);
                                                                                  if(term != null)
                                                                                    {
                                                                                      term = execute$Updates_0_1.instance.invoke(context, cleanedDatabase, term);
                                                                                      if(term != null)
                                                                                        {
                                                                                          term = flush$Update$Cache_0_0.instance.invoke(context, term);
                                                                                          if(term != null)
                                                                                            {
                                                                                              updatedDatabase = term;
                                                                                              term = debug_1_0.instance.invoke(context, editor_2.const3, lifted1368.instance);
                                                                                              if(term != null)
                                                                                                {
                                                                                                  term = updatedDatabase;
                                                                                                  // sqlDatabase is created unbound on entry and not
                                                                                                  // touched before this point. It therefore always
                                                                                                  // binds to the updated database, and the break out
                                                                                                  // of the block is not taken.
                                                                                                  if (sqlDatabase.value == null)
                                                                                                    {
                                                                                                      sqlDatabase.value = term;
                                                                                                    }
                                                                                                  else if (sqlDatabase.value != term && !sqlDatabase.value.match(term))
                                                                                                    {
                                                                                                      break migrated;
                                                                                                    }
                                                                                                  // The writer shares the sqlDatabase reference, and
                                                                                                  // gterm2sql receives the new model as its term
                                                                                                  // argument.
                                                                                                  lifted1369 sqlWriter = new lifted1369();
                                                                                                  sqlWriter.o_450 = sqlDatabase;
                                                                                                  term = gterm2sql_1_1.instance.invoke(context, term, sqlWriter, newModel);
                                                                                                  // The gterm2sql result must be non-null and the
                                                                                                  // shared reference must still hold a value before
                                                                                                  // the final update runs.
                                                                                                  if(term != null && sqlDatabase.value != null)
                                                                                                    {
                                                                                                      // The final update reads its database from the
                                                                                                      // shared reference instead of from gterm2sql's
                                                                                                      // result, with const339 as the update.
                                                                                                      term = execute$Update_0_1.instance.invoke(context, sqlDatabase.value, editor_2.const339);
                                                                                                      if(term != null)
                                                                                                        {
                                                                                                          term = flush$Update$Cache_0_0.instance.invoke(context, term);
                                                                                                          if(term != null)
                                                                                                            {
                                                                                                              term = debug_1_0.instance.invoke(context, editor_2.const3, lifted1370.instance);
                                                                                                              if(term != null)
                                                                                                                {
                                                                                                                  // The new model is stored paired with const3, where
                                                                                                                  // database creation pairs its model with the file
                                                                                                                  // text.
                                                                                                                  term = termFactory.makeTuple(new IStrategoTerm []{newModel, editor_2.const3});
                                                                                                                  // The version is stored only after the final update
                                                                                                                  // is flushed and its progress message printed, so
                                                                                                                  // any earlier failure skips the store.
                                                                                                                  term = webdsl_store_datamodel_version_0_0.instance.invoke(context, term);
                                                                                                                  if(term != null)
                                                                                                                    {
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
                            }
                        }
                    }
                    // Migration failed: report the failure with the current stack trace
                    term = input;
                    // Only failures from the property load onward reach this report. Failures
                    // earlier in the method skip it and return null directly.
                    TermReference failedTerm = new TermReference();
                    if (failedTerm.value == null)
                      {
                        // failedTerm is fresh, so it binds to the input tuple.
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
                        lifted1371 reporter = new lifted1371();
                        reporter.x_450 = failedTerm;
                        term = report_failure_1_0.instance.invoke(context, term, reporter);
                        if(term != null)
                          {
                            // When the report succeeds, the failure is swallowed and None is
                            // returned, the same result as a successful migration.
                            term = editor_2.constNone0;
                            context.popOnSuccess();
                            return term;
                          }
                      }
                  }
              }
          }
      }
    // Reached for input that is not a 5-tuple, for the early failures, or when the stack trace
    // lookup or the report fails.
    context.popOnFailure();
    return null;
  }
}
