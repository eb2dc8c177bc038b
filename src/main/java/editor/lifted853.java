/*
 * Concatenates editor_2.constDesugarMmtFailedFor with the toString of the term held in t_228 and
 * returns the result.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.concat_strings_0_0;

/** Failure message of desugar-mmt-m3, naming the transformation in t_228. */
public class lifted853 extends Strategy
{
  public TermReference t_228;

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted853");
    // t_228.value is read without a null check, so the enclosing strategy must set it before
    // invoke.
    term = concat_strings_0_0.instance.invoke(context, context.getFactory().makeList(editor_2.constDesugarMmtFailedFor, context.getFactory().makeString(t_228.value.toString())));
    context.popOnSuccess();
    return term;
  }
}
