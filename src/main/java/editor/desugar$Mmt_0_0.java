/*
 * Rewrites each step of a transformation from its surface form, where a property is named by
 * Path(T, p), into a core form that gives the type and the property name as separate children. The
 * steps come back wrapped in TransformationList, and steps with any other constructor are copied
 * unchanged.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/** Surface to core transformation: Path(T, p) taken apart, an added property as Prop(p, sort). */
public class desugar$Mmt_0_0 extends Strategy
{
  public static desugar$Mmt_0_0 instance = new desugar$Mmt_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("desugarMmt_0_0");
    // The step list is the input's first child. The input's own constructor is never checked, and
    // the result always uses TransformationList.
    IStrategoTerm steps = term.getSubterm(0);
    IStrategoTerm[] core = new IStrategoTerm[steps.getSubtermCount()];
    for(int i = 0; i < core.length; i++)
    {
      IStrategoTerm step = steps.getSubterm(i), path = step.getSubterm(0);
      IStrategoConstructor constructor = prop2m3_0_0.constructorOf(step);
      core[i] = step;
      // Example: AddProperty(Path(A, x), S) becomes AddProperty(A, Prop(x, S)),
      // RemoveProperty(Path(A, x)) becomes RemoveProperty(A, x), and RenameProperty(Path(A, x), y)
      // becomes RenameProperty(A, x, y). A step already in core form, such as two-child
      // RemoveProperty, matches none of these arities and is kept.
      if(constructor == editor_2._consAddProperty_2)
        core[i] = factory.makeAppl(constructor, path.getSubterm(0), factory.makeAppl(editor_2._consProp_2, path.getSubterm(1), step.getSubterm(1)));
      else if(constructor == editor_2._consRemoveProperty_1)
        core[i] = factory.makeAppl(editor_2._consRemoveProperty_2, path.getSubterm(0), path.getSubterm(1));
      else if(constructor == editor_2._consRenameProperty_2)
        core[i] = factory.makeAppl(editor_2._consRenameProperty_3, path.getSubterm(0), path.getSubterm(1), step.getSubterm(1));
    }
    term = factory.makeAppl(editor_2._consTransformationList_1, factory.makeList(core));
    context.popOnSuccess();
    return term;
  }
}
