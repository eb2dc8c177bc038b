/*
 * Applies the steps of a core transformation to the type list of an M3 model, then desugars the
 * result. Each step either edits a modifiable copy of the type list or makes the whole strategy
 * fail. rebuild, apply, indexOf and list are shared helpers. migrate_internal_0_2 reuses apply and
 * list on object values, which are also keyed by a name at subterm 0.
 */
package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/** Applies the steps of (TransformationList(steps), model), then desugar-M3; fails on a missing or clashing name. */
public class transform_0_0 extends Strategy
{
  public static transform_0_0 instance = new transform_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("transform_0_0");
    IStrategoTerm steps = term.getSubterm(0).getSubterm(0);
    List<IStrategoTerm> types = list(term.getSubterm(1).getSubterm(0));
    for(int i = 0; i < steps.getSubtermCount(); i++)
    {
      // name is the step's first subterm: a whole Type or SubType for AddType, a type name
      // otherwise. to is its last subterm, the new name for RenameType.
      IStrategoTerm step = steps.getSubterm(i), name = step.getSubterm(0), to = step.getSubterm(step.getSubtermCount() - 1), type;
      IStrategoConstructor constructor = prop2m3_0_0.constructorOf(step);
      boolean add = constructor == editor_2._consAddType_1, rename = constructor == editor_2._consRenameType_2;
      int index = indexOf(types, add ? name.getSubterm(0) : name);
      // An added type needs a free name and, for a SubType (three subterms), a super type already
      // in the list; new types go at the end, so later steps can refer to them. RemoveType drops
      // only the named type and leaves references to it elsewhere. RenameType needs a free target
      // name and rewrites every type.
      if(add && index < 0 && (name.getSubtermCount() == 2 || indexOf(types, name.getSubterm(1)) >= 0))
        types.add(name);
      else if(constructor == editor_2._consRemoveType_1 && index >= 0)
        types.remove(index);
      else if(rename && index >= 0 && indexOf(types, to) < 0)
        for(int j = 0; j < types.size(); j++)
          types.set(j, rebuild(factory, types.get(j), name, to, null));
      else if(!add && !rename && index >= 0 && (type = rebuild(factory, types.get(index), name, name, step)) != null)
        types.set(index, type);
      else
      {
        // Reached for an unknown name, a name clash, a SubType of an absent type or a property
        // step that does not fit; the steps already applied are discarded with the copy.
        context.popOnFailure();
        return null;
      }
    }
    term = desugar$M3_0_0.instance.invoke(context, factory.makeAppl(editor_2._consM3_1, factory.makeList(types.toArray(new IStrategoTerm[0]))));
    context.popOnSuccess();
    return term;
  }

  /** The type with the property step applied (null if it fails) and from renamed to. */
  private static IStrategoTerm rebuild(ITermFactory factory, IStrategoTerm type, IStrategoTerm from, IStrategoTerm to, IStrategoTerm step)
  {
    // Every subterm but the last is a header name, and the last is the property list. The step is
    // applied first. Then properties whose type at subterm 1 equals from get to, and then header
    // names equal to from get to. With from equal to to, only the step has any effect.
    IStrategoTerm[] kids = new IStrategoTerm[type.getSubtermCount()];
    List<IStrategoTerm> properties = list(type.getSubterm(kids.length - 1));
    // Here added is step subterm 1: the new property for AddProperty, the property name otherwise.
    if(step != null && !apply(factory, properties, step, step.getSubterm(1)))
      return null;
    for(int k = 0; k < properties.size(); k++)
      if(properties.get(k).getSubterm(1).match(from))
        properties.set(k, factory.makeAppl(prop2m3_0_0.constructorOf(properties.get(k)), properties.get(k).getSubterm(0), to));
    for(int k = 0; k < kids.length - 1; k++)
      kids[k] = type.getSubterm(k).match(from) ? to : type.getSubterm(k);
    kids[kids.length - 1] = factory.makeList(properties.toArray(new IStrategoTerm[0]));
    return factory.makeAppl(prop2m3_0_0.constructorOf(type), kids);
  }

  /** Applies a property step (adding added); false if it does not fit. */
  static boolean apply(ITermFactory factory, List<IStrategoTerm> declarations, IStrategoTerm step, IStrategoTerm added)
  {
    IStrategoConstructor constructor = prop2m3_0_0.constructorOf(step);
    // AddProperty is keyed by the name of the added declaration, the other two steps by the name
    // at step subterm 1. RenameProperty keeps the constructor and the second subterm, and needs
    // its new name to be free.
    int at = indexOf(declarations, constructor == editor_2._consAddProperty_2 ? added.getSubterm(0) : step.getSubterm(1));
    if(constructor == editor_2._consAddProperty_2 && at < 0)
      declarations.add(added);
    else if(constructor == editor_2._consRemoveProperty_2 && at >= 0)
      declarations.remove(at);
    else if(constructor == editor_2._consRenameProperty_3 && at >= 0 && indexOf(declarations, step.getSubterm(2)) < 0)
      declarations.set(at, factory.makeAppl(prop2m3_0_0.constructorOf(declarations.get(at)), step.getSubterm(2), declarations.get(at).getSubterm(1)));
    else
      return false;
    return true;
  }

  /** The index of the declaration named name, or -1. */
  static int indexOf(List<IStrategoTerm> declarations, IStrategoTerm name)
  {
    // The first match wins, so with duplicate names only the earliest is found.
    for(int i = 0; i < declarations.size(); i++)
      if(declarations.get(i).getSubterm(0).match(name))
        return i;
    return -1;
  }

  /** The elements of a list term as a modifiable list. */
  static List<IStrategoTerm> list(IStrategoTerm list)
  {
    List<IStrategoTerm> terms = new ArrayList<>();
    for(int i = 0; i < list.getSubtermCount(); i++)
      terms.add(list.getSubterm(i));
    return terms;
  }
}
