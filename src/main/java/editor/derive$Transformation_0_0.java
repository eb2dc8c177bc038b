/*
 * Compares an old and a new M3 model, given as a 2-tuple, and returns the steps between them in
 * three passes. First come the property steps for each type named in both models. Next comes a
 * RenameType or RemoveType for each old-only type, in old order. Last comes an AddType for each
 * new-only type that no rename took, in new order. Types and properties are matched by their first
 * child through desugar$M3_0_0.lookupByName, and diff applies the same remove, rename or add
 * scheme within one type.
 */
package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Derives the steps that turn the old model into the new one, from an (old, new) pair of M3
 * models, each step annotated with Weight(1). An old type and a new type of another name count as
 * renamed when the rename with its property changes stays within the
 * TransformationDetectionWeightBound.
 */
public class derive$Transformation_0_0 extends Strategy 
{ 
  public static derive$Transformation_0_0 instance = new derive$Transformation_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("deriveTransformation_0_0");
    // The bound is read first; when that rule gives nothing, or the input is not a pair, the
    // strategy fails without building any step.
    IStrategoTerm bound = $Transformation$Detection$Weight$Bound_0_0.instance.invoke(context, term);
    if(bound != null && term.getTermType() == IStrategoTerm.TUPLE && term.getSubtermCount() == 2)
    {
      // Each side is an M3 term whose only child is its type list.
      IStrategoTerm oldTypes = term.getSubterm(0).getSubterm(0);
      IStrategoTerm newTypes = term.getSubterm(1).getSubterm(0);
      List<IStrategoTerm> steps = new ArrayList<IStrategoTerm>();
      // Holds the new-only types already taken as rename targets. They are skipped before any
      // candidate is built, so no new type gets two renames, and pass three skips them.
      List<IStrategoTerm> paired = new ArrayList<IStrategoTerm>();
      for(int i = 0; i < oldTypes.getSubtermCount(); i++)
      {
        IStrategoTerm newType = desugar$M3_0_0.lookupByName(newTypes, oldTypes.getSubterm(i).getSubterm(0));
        if(newType != null)
          diff(factory, steps, newType.getSubterm(0), properties(oldTypes.getSubterm(i)), properties(newType));
      }
      for(int i = 0; i < oldTypes.getSubtermCount(); i++)
      {
        IStrategoTerm oldName = oldTypes.getSubterm(i).getSubterm(0);
        if(desugar$M3_0_0.lookupByName(newTypes, oldName) != null)
          continue;
        IStrategoTerm step = step(factory, editor_2._consRemoveType_1, oldName);
        // The loop ends once a rename is accepted, because step is then set to null; a step still
        // set after the loop is kept as RemoveType.
        for(int j = 0; j < newTypes.getSubtermCount() && step != null; j++)
        {
          IStrategoTerm newType = newTypes.getSubterm(j);
          if(paired.contains(newType) || desugar$M3_0_0.lookupByName(oldTypes, newType.getSubterm(0)) != null)
            continue;
          List<IStrategoTerm> candidate = new ArrayList<IStrategoTerm>();
          candidate.add(step(factory, editor_2._consRenameType_2, oldName, newType.getSubterm(0)));
          diff(factory, candidate, newType.getSubterm(0), properties(oldTypes.getSubterm(i)), properties(newType));
          // A candidate is the RenameType followed by the property steps that turn the old type
          // into this new one. It is taken when bound$On$Weight_0_1 fails on the candidate list
          // with the bound. Example: old A{x} and new B{x} give the candidate [RenameType(A, B)]
          // alone; if it is taken, B is paired and gets no AddType.
          if(bound$On$Weight_0_1.instance.invoke(context, factory.makeList(candidate.toArray(new IStrategoTerm[0])), bound) == null)
          {
            paired.add(newType);
            steps.addAll(candidate);
            step = null;
          }
        }
        if(step != null)
          steps.add(step);
      }
      for(int j = 0; j < newTypes.getSubtermCount(); j++)
      {
        IStrategoTerm newType = newTypes.getSubterm(j);
        if(!paired.contains(newType) && desugar$M3_0_0.lookupByName(oldTypes, newType.getSubterm(0)) == null)
          steps.add(step(factory, editor_2._consAddType_1, newType));
      }
      term = factory.makeList(steps.toArray(new IStrategoTerm[0]));
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }

  /**
   * The property list is the last child, which fits both Type(name, properties) and SubType(name,
   * super, properties).
   */
  private static IStrategoTerm properties(IStrategoTerm type)
  {
    return type.getSubterm(type.getSubtermCount() - 1);
  }

  /** A step annotated with Weight(1). */
  private static IStrategoTerm step(ITermFactory factory, IStrategoConstructor constructor, IStrategoTerm... kids)
  {
    return factory.annotateTerm(factory.makeAppl(constructor, kids), factory.makeList(factory.makeAppl(editor_2._consWeight_1, factory.makeInt(1))));
  }

  /**
   * The property steps of type T: a property of the same name that differs is removed and added, an
   * old-only property is renamed to the first unpaired new-only one equal but for its name, or
   * removed; the other new-only properties are added.
   */
  private static void diff(ITermFactory factory, List<IStrategoTerm> steps, IStrategoTerm type, IStrategoTerm oldProperties, IStrategoTerm newProperties)
  {
    List<IStrategoTerm> paired = new ArrayList<IStrategoTerm>();
    for(int i = 0; i < oldProperties.getSubtermCount(); i++)
    {
      IStrategoTerm oldProperty = oldProperties.getSubterm(i);
      IStrategoTerm newProperty = desugar$M3_0_0.lookupByName(newProperties, oldProperty.getSubterm(0));
      if(newProperty != null)
      {
        // A property of the same name that differs in any child becomes a remove followed by an
        // add, never a rename.
        if(!newProperty.match(oldProperty))
        {
          steps.add(step(factory, editor_2._consRemoveProperty_2, type, oldProperty.getSubterm(0)));
          steps.add(step(factory, editor_2._consAddProperty_2, type, newProperty));
        }
        continue;
      }
      IStrategoTerm step = step(factory, editor_2._consRemoveProperty_2, type, oldProperty.getSubterm(0));
      for(int j = 0; j < newProperties.getSubtermCount() && newProperty == null; j++)
      {
        IStrategoTerm candidate = newProperties.getSubterm(j);
        // A rename target must be new-only, unpaired, and equal to the old property rebuilt with
        // the target's name: the old constructor applied to the candidate's name and the old
        // second child. Example: old Attribute(x, S) with new-only Attribute(y, S) gives
        // RenameProperty(T, x, y); with Attribute(y, U) instead, the step stays RemoveProperty(T,
        // x). Setting newProperty ends the search at the first match.
        if(!paired.contains(candidate) && desugar$M3_0_0.lookupByName(oldProperties, candidate.getSubterm(0)) == null
           && factory.makeAppl(prop2m3_0_0.constructorOf(oldProperty), candidate.getSubterm(0), oldProperty.getSubterm(1)).match(candidate))
        {
          newProperty = candidate;
          paired.add(candidate);
          step = step(factory, editor_2._consRenameProperty_3, type, oldProperty.getSubterm(0), candidate.getSubterm(0));
        }
      }
      steps.add(step);
    }
    // New-only properties that no rename took become AddProperty steps, in new order, after every
    // step for the old properties.
    for(int j = 0; j < newProperties.getSubtermCount(); j++)
    {
      IStrategoTerm newProperty = newProperties.getSubterm(j);
      if(!paired.contains(newProperty) && desugar$M3_0_0.lookupByName(oldProperties, newProperty.getSubterm(0)) == null)
        steps.add(step(factory, editor_2._consAddProperty_2, type, newProperty));
    }
  }
}
