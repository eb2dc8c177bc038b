/*
 * Serves as a one-term rewrite inside topdown. On a TransformationList it gathers the type names
 * of the model in s_228 plus those that AddType and RenameType steps introduce, then rewrites the
 * steps top-down with itself. On a Prop it picks Collection, Reference or Attribute from the sort.
 * Any other term passes through unchanged.
 */
package editor;

import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.TermReference;
import org.strategoxt.stratego_lib.topdown_1_0;

/** On TransformationList(steps): each Prop resolved against the types of s_228 and those the steps add or rename to. */
public class lifted854 extends Strategy
{
  public TermReference s_228;
  /**
   * Type names set by the TransformationList case and read by later Prop visits; they live on this
   * instance, so a Prop seen before any list is left unchanged.
   */
  private List<IStrategoTerm> types;

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("lifted854");
    if(prop2m3_0_0.constructorOf(term) == editor_2._consTransformationList_1)
    {
      IStrategoTerm steps = term.getSubterm(0);
      // Each model type is replaced by its first subterm, so the entries can be compared with the
      // sorts of Props.
      types = transform_0_0.list(s_228.value.getSubterm(0));
      for(int i = 0; i < types.size(); i++)
        types.set(i, types.get(i).getSubterm(0));
      for(int i = 0; i < steps.getSubtermCount(); i++)
        if(prop2m3_0_0.constructorOf(steps.getSubterm(i)) == editor_2._consAddType_1)
          types.add(steps.getSubterm(i).getSubterm(0).getSubterm(0));
        else if(prop2m3_0_0.constructorOf(steps.getSubterm(i)) == editor_2._consRenameType_2)
          types.add(steps.getSubterm(i).getSubterm(1));
      // Passing this to topdown_1_0 makes the Prop branch run on every subterm of the steps.
      term = factory.makeAppl(editor_2._consTransformationList_1, topdown_1_0.instance.invoke(context, steps, this));
    }
    else if(types != null && prop2m3_0_0.constructorOf(term) == editor_2._consProp_2)
    {
      IStrategoTerm sort = term.getSubterm(1);
      // ListOf(S) becomes Collection(name, S); a sort in types becomes Reference, and any other
      // sort becomes Attribute. Example: with types [Person], a Prop of sort Person becomes
      // Reference.
      if(prop2m3_0_0.constructorOf(sort) == editor_2._consListOf_1)
        term = factory.makeAppl(editor_2._consCollection_2, term.getSubterm(0), sort.getSubterm(0));
      else
        term = factory.makeAppl(types.contains(sort) ? editor_2._consReference_2 : editor_2._consAttribute_2, term.getSubterm(0), sort);
    }
    context.popOnSuccess();
    return term;
  }
}
