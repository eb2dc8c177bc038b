/*
 * Strips weight annotations by walking a term top-down and rebuilding each node's annotation list
 * without its Weight entries, keeping the others in their order.
 */
package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.topdown_1_0;

/**
 * Removes every Weight(_) annotation from a term and its subterms; other annotations stay.
 */
public class remove$Weight$Annos_0_0 extends Strategy 
{ 
  public static remove$Weight$Annos_0_0 instance = new remove$Weight$Annos_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("removeWeightAnnos_0_0");
    term = topdown_1_0.instance.invoke(context, term, new Strategy()
    {
      @Override
      public IStrategoTerm invoke(Context context, IStrategoTerm term)
      {
        ITermFactory factory = context.getFactory();
        List<IStrategoTerm> annotations = new ArrayList<IStrategoTerm>();
        // The inner strategy never returns null, so it gives topdown no failure to pass on.
        for(int i = 0; i < term.getAnnotations().getSubtermCount(); i++)
          if(prop2m3_0_0.constructorOf(term.getAnnotations().getSubterm(i)) != editor_2._consWeight_1)
            annotations.add(term.getAnnotations().getSubterm(i));
        // annotateTerm replaces the whole annotation list; a term without Weight entries gets an
        // equal list back.
        return factory.annotateTerm(term, factory.makeList(annotations.toArray(new IStrategoTerm[0])));
      }
    });
    context.popOnSuccess();
    return term;
  }
}
