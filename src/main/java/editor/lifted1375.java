/*
 * Replaces the annotations of the input term with editor_2.constNil0 through the term factory,
 * without pushing or popping the context.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Removes the annotations of a term; always succeeds.
 */
public class lifted1375 extends Strategy 
{ 
  public static final lifted1375 instance = new lifted1375();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    return context.getFactory().annotateTerm(term, editor_2.constNil0);
  }
}
