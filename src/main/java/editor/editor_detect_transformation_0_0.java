/*
 * Derives the transformation from the stored old data model to the model in the edited AST and
 * pretty-prints it as text, paired with a path derived from the source path. The old model comes
 * from the input 5-tuple and the new one from its AST. Both feed derive$Transformation, whose
 * result is cleaned, wrapped in a TransformationList and sugared back before ast2abox and
 * abox2text render it. A failure while deriving is reported with stack frame names, after which
 * the method still fails.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.Term;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_gpp.abox2text_0_1;
import org.strategoxt.stratego_gpp.ast2abox_0_1;
import org.strategoxt.stratego_lib.bottomup_1_0;
import org.strategoxt.stratego_lib.guarantee_extension_0_1;
import org.strategoxt.stratego_lib.report_failure_1_0;

public class editor_detect_transformation_0_0 extends Strategy
{ 
  public static editor_detect_transformation_0_0 instance = new editor_detect_transformation_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  { 
    final ITermFactory termFactory = context.getFactory();
    context.push("editor_detect_transformation_0_0");
    IStrategoTerm ast = null;
    IStrategoTerm oldModel = null;
    IStrategoTerm text = null;
    IStrategoTerm path = null;
    IStrategoTerm outputPath = null;
    IStrategoTerm input = null;
    if (term.getTermType() == IStrategoTerm.TUPLE && term.getSubtermCount() == 5)
      {
        ast = term.getSubterm(2);
        path = term.getSubterm(3);
        input = term;
        // The old model lookup takes the whole tuple. If it fails, the method fails without any
        // report.
        term = webdsl_old_dm_0_0.instance.invoke(context, term);
        if(term != null)
          {
            oldModel = term;
            term = input;
            IStrategoTerm sugared = null;
            term = wdldm2m3_0_0.instance.invoke(context, ast);
            detected: {
              if(term != null)
                {
                  // The old model comes first and the new model second in the single pair that
                  // derive$Transformation receives.
                  term = termFactory.makeTuple(new IStrategoTerm []{oldModel, term});
                  term = derive$Transformation_0_0.instance.invoke(context, term);
                  if(term != null)
                    {
                      term = remove$Weight$Annos_0_0.instance.invoke(context, term);
                      if(term != null)
                        {
                          term = termFactory.makeAppl(editor_2._consTransformationList_1, new IStrategoTerm []{term});
                          // The first sugaring step gets the old model as its term argument, while
                          // the second runs without one.
                          term = sugar_mmt_m3_0_1.instance.invoke(context, term, oldModel);
                          if(term != null)
                            {
                              term = sugar_mmt_0_0.instance.invoke(context, term);
                              if(term != null)
                                {
                                  sugared = term;
                                  // Four pretty-print tables, M3 and MMT each in standard and
                                  // custom form, are built as a list and passed to ast2abox to lay
                                  // out the sugared term.
                                  term = termFactory.makeListCons(editor_2.constM3PpAterm, termFactory.makeListCons(editor_2.constMmtPpAterm, termFactory.makeListCons(editor_2.constM3CustomPpAterm, termFactory.makeListCons(editor_2.constMmtCustomPpAterm, editor_2.constNil0))));
                                  term = ast2abox_0_1.instance.invoke(context, sugared, term);
                                  if(term != null)
                                    {
                                      term = abox2text_0_1.instance.invoke(context, term, editor_2.const324);
                                      if(term != null)
                                        {
                                          // bottomup applies lifted1359 to every subterm of the
                                          // rendered text, children before parents, and fails if
                                          // it fails anywhere.
                                          term = bottomup_1_0.instance.invoke(context, term, lifted1359.instance);
                                          if(term != null)
                                            {
                                              text = term;
                                              // guarantee_extension derives the output path from
                                              // the source path, using const325 as the extension
                                              // it ensures.
                                              term = guarantee_extension_0_1.instance.invoke(context, path, editor_2.const325);
                                              if(term != null)
                                                {
                                                  outputPath = term;
                                                  break detected;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
              // Deriving the transformation failed: report the failure with the current stack trace
              term = input;
              TermReference failedTerm = new TermReference();
              if (failedTerm.value == null)
                {
                  // failedTerm is fresh, so it always binds to the input tuple.
                  failedTerm.value = term;
                }
              else if (failedTerm.value != term && !failedTerm.value.match(term))
                {
                  context.popOnFailure();
                  return null;
                }
              term = context.invokePrimitive("SSL_stacktrace_get_all_frame_names", term, Term.NO_STRATEGIES, Term.NO_TERMS);
              if(term == null)
                {
                  context.popOnFailure();
                  return null;
                }
              lifted1360 reporter = new lifted1360();
              reporter.w_446 = failedTerm;
              term = report_failure_1_0.instance.invoke(context, term, reporter);
              if(term == null)
                {
                  context.popOnFailure();
                  return null;
                }
            }
            term = input;
            // outputPath is set only just before leaving the block on success. After the failure
            // report it is still null, so the method fails here.
            if(outputPath != null && text != null)
              {
                term = termFactory.makeTuple(new IStrategoTerm []{outputPath, text});
                context.popOnSuccess();
                return term;
              }
          }
      }
    context.popOnFailure();
    return null;
  }
}
