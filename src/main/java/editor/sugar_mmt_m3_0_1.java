/*
 * Rewrites the properties of a transformation into Prop terms in one top-down pass, using the
 * model to trim added subtypes. Topdown rewrites a node before its children. So an
 * AddType(SubType(...)) is trimmed while its properties are still Attribute, Reference or
 * Collection terms, the form in which the model's super type stores them. Only afterwards are the
 * kept properties turned into Prop.
 */
package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.topdown_1_0;

/**
 * Writes the properties of a transformation as Prop(Name(p), Name(X)), a collection as
 * Prop(Name(p), ListOf(Name(X))). An added subtype of a type that the model declares leaves out
 * the properties that this super type declares.
 */
public class sugar_mmt_m3_0_1 extends Strategy 
{ 
  public static sugar_mmt_m3_0_1 instance = new sugar_mmt_m3_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, final IStrategoTerm model)
  {
    context.push("sugar_mmt_m3_0_1");
    term = topdown_1_0.instance.invoke(context, term, new Strategy()
    {
      @Override
      public IStrategoTerm invoke(Context context, IStrategoTerm term)
      {
        ITermFactory factory = context.getFactory();
        IStrategoConstructor constructor = prop2m3_0_0.constructorOf(term);
        if(constructor == editor_2._consAttribute_2 || constructor == editor_2._consReference_2)
          return factory.makeAppl(editor_2._consProp_2, term.getSubterm(0), term.getSubterm(1));
        if(constructor == editor_2._consCollection_2)
          return factory.makeAppl(editor_2._consProp_2, term.getSubterm(0), factory.makeAppl(editor_2._consListOf_1, term.getSubterm(1)));
        if(constructor != editor_2._consAddType_1 || prop2m3_0_0.constructorOf(term.getSubterm(0)) != editor_2._consSubType_3)
          return term;
        IStrategoTerm type = term.getSubterm(0);
        // The super type is looked up in the model's type list; if the model does not declare it,
        // the step is returned as it is.
        IStrategoTerm superType = desugar$M3_0_0.lookupByName(model.getSubterm(0), type.getSubterm(1));
        if(superType == null)
          return term;
        IStrategoTerm inherited = superType.getSubterm(superType.getSubtermCount() - 1);
        List<IStrategoTerm> properties = new ArrayList<IStrategoTerm>();
        for(int i = 0; i < type.getSubterm(2).getSubtermCount(); i++)
        {
          IStrategoTerm property = type.getSubterm(2).getSubterm(i);
          // A property is dropped only when the super type has one of that name and it matches
          // exactly; the same name with another type or kind is kept. Example: super type A has
          // Attribute(x, Int), so in SubType(B, A, [Attribute(x, Int), Reference(r, A)]) only
          // Reference(r, A) stays.
          if(desugar$M3_0_0.lookupByName(inherited, property.getSubterm(0)) == null || !desugar$M3_0_0.lookupByName(inherited, property.getSubterm(0)).match(property))
            properties.add(property);
        }
        return factory.makeAppl(editor_2._consAddType_1, factory.makeAppl(editor_2._consSubType_3, type.getSubterm(0), type.getSubterm(1), factory.makeList(properties.toArray(new IStrategoTerm[0]))));
      }
    });
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
