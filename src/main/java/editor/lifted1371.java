package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.concat_strings_0_0;

/** Failure message of migrate, naming the file of the builder input in x_450. */
public class lifted1371 extends Strategy
{
  public TermReference x_450;

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1371");
    term = concat_strings_0_0.instance.invoke(context, context.getFactory().makeList(editor_2.constMigrateFailedFor, x_450.value.getSubterm(3)));
    context.popOnSuccess();
    return term;
  }
}
