/*
 * Builds a desugared M3 model from an application AST by collecting, in AST order, every node that
 * wdl2m3 translates. It fails only if desugaring fails.
 */
package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * The data model of an application AST: every declaration that wdl2m3 translates, collected
 * top-down, as M3(types), desugared.
 */
public class wdldm2m3_0_0 extends Strategy 
{ 
  public static wdldm2m3_0_0 instance = new wdldm2m3_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("wdldm2m3_0_0");
    List<IStrategoTerm> types = new ArrayList<IStrategoTerm>();
    collect(context, term, types);
    term = factory.makeAppl(editor_2._consM3_1, factory.makeList(types.toArray(new IStrategoTerm[0])));
    term = desugar$M3_0_0.instance.invoke(context, term);
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }

  private static void collect(Context context, IStrategoTerm term, List<IStrategoTerm> types)
  {
    // A node that wdl2m3 accepts is added and not searched further, so declarations inside it are
    // not collected on their own; a failure (null) means its subterms are searched instead.
    IStrategoTerm type = wdl2m3_0_0.instance.invoke(context, term);
    if(type != null)
    {
      types.add(type);
      return;
    }
    for(int i = 0; i < term.getSubtermCount(); i++)
      collect(context, term.getSubterm(i), types);
  }
}
