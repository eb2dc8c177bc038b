package editor;

import org.spoofax.interpreter.terms.*;
import org.strategoxt.lang.*;

/** Stage message of migrate. */
public class lifted1366 extends Strategy
{
  public static lifted1366 instance = new lifted1366();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("lifted1366");
    context.popOnSuccess();
    return editor_2.constMigrating;
  }
}
