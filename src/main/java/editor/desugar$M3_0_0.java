package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_set_rule_0_3;

/**
 * Defines SuperType: T -> S for each SubType(T, S, _) of an M3 model, then gives every SubType the
 * properties of its ancestors, found through SuperType, that it does not declare itself by name.
 */
public class desugar$M3_0_0 extends Strategy 
{ 
  public static desugar$M3_0_0 instance = new desugar$M3_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("desugarM3_0_0");
    if(prop2m3_0_0.constructorOf(term) == editor_2._consM3_1)
    {
      IStrategoTerm types = term.getSubterm(0);
      for(int i = 0; i < types.getSubtermCount(); i++)
      {
        IStrategoTerm type = types.getSubterm(i);
        if(prop2m3_0_0.constructorOf(type) == editor_2._consSubType_3)
          dr_set_rule_0_3.instance.invoke(context, type, editor_2.constSuperTypeRule, type.getSubterm(0), factory.makeTuple(editor_2.constSuperTypeKey, type.getSubterm(1)));
      }
      IStrategoTerm[] desugared = new IStrategoTerm[types.getSubtermCount()];
      for(int i = 0; i < desugared.length; i++)
      {
        IStrategoTerm type = types.getSubterm(i);
        desugared[i] = type;
        if(prop2m3_0_0.constructorOf(type) != editor_2._consSubType_3)
          continue;
        List<IStrategoTerm> properties = new ArrayList<IStrategoTerm>();
        addProperties(properties, type.getSubterm(2));
        IStrategoTerm ancestor = type;
        // climb while the ancestor is a SubType of this model
        while(prop2m3_0_0.constructorOf(ancestor) == editor_2._consSubType_3)
        {
          IStrategoTerm superName = $Super$Type_0_0.instance.invoke(context, ancestor.getSubterm(0));
          ancestor = superName == null ? null : lookupByName(types, superName);
          if(ancestor == null)
            break;
          addProperties(properties, ancestor.getSubterm(ancestor.getSubtermCount() - 1));
        }
        desugared[i] = factory.annotateTerm(factory.makeAppl(editor_2._consSubType_3, type.getSubterm(0), type.getSubterm(1), factory.makeList(properties.toArray(new IStrategoTerm[0]))), type.getAnnotations());
      }
      term = factory.annotateTerm(factory.makeAppl(editor_2._consM3_1, factory.makeList(desugared)), term.getAnnotations());
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }

  /** The element of a list of types, properties or values whose first subterm is the name, or null. */
  static IStrategoTerm lookupByName(IStrategoTerm elements, IStrategoTerm name)
  {
    for(int i = 0; i < elements.getSubtermCount(); i++)
      if(elements.getSubterm(i).getSubterm(0).match(name))
        return elements.getSubterm(i);
    return null;
  }

  /** Adds the properties whose names are not in the list yet. */
  private static void addProperties(List<IStrategoTerm> properties, IStrategoTerm added)
  {
    next: for(int i = 0; i < added.getSubtermCount(); i++)
    {
      for(IStrategoTerm property : properties)
        if(property.getSubterm(0).match(added.getSubterm(i).getSubterm(0)))
          continue next;
      properties.add(added.getSubterm(i));
    }
  }
}
