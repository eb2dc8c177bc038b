/*
 * Rewrites the input term top-down with a rewriter that shares an address-annotated form of the
 * model argument. The model is annotated first, and the result is kept in a TermReference handed
 * to lifted854, which topdown applies across the original input. If annotation fails, the failure
 * is reported with the current stack frame names through report_failure and lifted853. The rewrite
 * still runs only if that report succeeds.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.Term;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.report_failure_1_0;
import org.strategoxt.stratego_lib.topdown_1_0;

public class desugar_mmt_m3_0_1 extends Strategy
{ 
  public static desugar_mmt_m3_0_1 instance = new desugar_mmt_m3_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm model)
  { 
    context.push("desugar_mmt_m3_0_1");
    TermReference addressedModel = new TermReference();
    IStrategoTerm input = null;
    input = term;
    // Annotation runs on the model argument as the current term, with const110 as its term
    // argument. The caller's term stays in input, so the rewrite can start from it.
    term = annotate$Addresses_0_1.instance.invoke(context, model, editor_2.const110);
    annotated: {
      if (term != null)
        {
          if (addressedModel.value == null)
            {
              // The reference is created fresh on entry, so the first successful annotation always
              // binds it and leaves the block.
              addressedModel.value = term;
              break annotated;
            }
          if (addressedModel.value == term || addressedModel.value.match(term))
            {
              break annotated;
            }
        }
      // Annotating failed: report the failure with the current stack trace
      term = input;
      TermReference failedTerm = new TermReference();
      if (failedTerm.value == null)
        {
          failedTerm.value = term;
        }
      else if (failedTerm.value != term && !failedTerm.value.match(term))
        {
          context.popOnFailure();
          return null;
        }
      term = context.invokePrimitive("SSL_stacktrace_get_all_frame_names", term, Term.NO_STRATEGIES, Term.NO_TERMS);
      if (term == null)
        {
          context.popOnFailure();
          return null;
        }
      lifted853 reporter = new lifted853();
      reporter.t_228 = failedTerm;
      term = report_failure_1_0.instance.invoke(context, term, reporter);
      if (term == null)
        {
          context.popOnFailure();
          return null;
        }
    }
    term = input;
    lifted854 rewriter = new lifted854();
    rewriter.s_228 = addressedModel;
    // topdown applies the rewriter at the root first and then to each child, and it fails as a
    // whole if the rewriter fails at any node.
    term = topdown_1_0.instance.invoke(context, term, rewriter);
    if(term != null)
      {
        context.popOnSuccess();
        return term;
      }
    else
      {
        context.popOnFailure();
        return null;
      }
  }
}
