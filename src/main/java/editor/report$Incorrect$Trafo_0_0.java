/*
 * Reports an incorrect transformation through errf_0_1 and always fails, so it ends whatever
 * choice or sequence calls it.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/** Prints "Incorrect transformation" and the term, then fails. */
public class report$Incorrect$Trafo_0_0 extends Strategy
{
  public static report$Incorrect$Trafo_0_0 instance = new report$Incorrect$Trafo_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("reportIncorrectTrafo_0_0");
    // The result of errf_0_1 is discarded; null is returned in every case.
    errf_0_1.instance.invoke(context, term, editor_2.constIncorrectTrafo);
    context.popOnFailure();
    return null;
  }
}
