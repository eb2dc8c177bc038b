/*
 * Ignores its input term and always succeeds with the constant editor_2.constWriting; the push and
 * its matching popOnSuccess keep the context trace balanced.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/** Stage message of migrate. */
public class lifted1368 extends Strategy
{
  public static lifted1368 instance = new lifted1368();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1368");
    context.popOnSuccess();
    return editor_2.constWriting;
  }
}
