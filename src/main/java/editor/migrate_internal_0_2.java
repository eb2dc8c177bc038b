/*
 * Migrates the stored objects of a model database with a transformation, one object at a time, and
 * rebuilds the database with only the objects that survive. Each object's type is first checked
 * against the old model. The steps then run in order over a copy of the object's values, following
 * renames and removal of its type. After each object, a progress counter held in a dynamic rule is
 * advanced and printed as a percentage. The result keeps the first two subterms of the database
 * and replaces only the object list.
 */
package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoInt;
import org.spoofax.interpreter.terms.IStrategoReal;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.debug_1_0;
import org.strategoxt.stratego_lib.dr_set_rule_0_3;
import org.strategoxt.stratego_lib.err_0_1;

/** Applies trafo to the objects of a flattened database; fails, printing the type, on one oldModel lacks. */
public class migrate_internal_0_2 extends Strategy
{
  public static migrate_internal_0_2 instance = new migrate_internal_0_2();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm trafo, IStrategoTerm oldModel)
  {
    ITermFactory factory = context.getFactory();
    context.push("migrate_internal_0_2");
    // The database is expected to hold Some(Objects(_, list)) at subterm 2, with each object
    // shaped (type, _, values); trafo holds the step list at subterm 0.
    IStrategoTerm objects = term.getSubterm(2).getSubterm(0).getSubterm(1), steps = trafo.getSubterm(0);
    List<IStrategoTerm> migrated = new ArrayList<>();
    for(int i = 0; i < objects.getSubtermCount(); i++)
    {
      IStrategoTerm type = objects.getSubterm(i).getSubterm(0);
      if(desugar$M3_0_0.lookupByName(oldModel.getSubterm(0), type) == null)
      {
        err_0_1.instance.invoke(context, type, editor_2.constUndeclaredType);
        context.popOnFailure();
        return null;
      }
      List<IStrategoTerm> values = transform_0_0.list(objects.getSubterm(i).getSubterm(2));
      // Steps are matched against the current type name, so a step after RenameType must use the
      // new name; RemoveType sets type to null, which ends the loop and drops the object.
      for(int j = 0; j < steps.getSubtermCount() && type != null; j++)
      {
        IStrategoTerm step = steps.getSubterm(j), property = step.getSubterm(step.getSubtermCount() - 1);
        if(!step.getSubterm(0).match(type))
          continue;
        // For a property step the added value is Value(name, Nil) for a Collection and Value(name,
        // None) otherwise; apply uses it only for AddProperty, and its result is not checked, so a
        // step that does not fit leaves the values as they were.
        if(prop2m3_0_0.constructorOf(step) == editor_2._consRemoveType_1)
          type = null;
        else if(prop2m3_0_0.constructorOf(step) == editor_2._consRenameType_2)
          type = property;
        else
          transform_0_0.apply(factory, values, step, factory.makeAppl(editor_2._consValue_2, property.getSubterm(0), prop2m3_0_0.constructorOf(property) == editor_2._consCollection_2 ? editor_2.constNil0 : editor_2.constNone0));
      }
      if(type != null)
        migrated.add(factory.makeAppl(editor_2._consObject_3, type, objects.getSubterm(i).getSubterm(1), factory.makeList(values.toArray(new IStrategoTerm[0]))));
      // The counter grows once per object, removed ones included; with counter 3 and Nr Nodes 12.0
      // the printed text is ": 25%", since 100 * 3 / 12.0 is 25.0.
      int counter = ((IStrategoInt)$Progress$Indicator$Counter_0_0.instance.invoke(context, term)).intValue() + 1;
      dr_set_rule_0_3.instance.invoke(context, term, editor_2.constProgressIndicatorCounterRule, editor_2.constTuple0, factory.makeTuple(editor_2.constProgressIndicatorCounterKey, factory.makeInt(counter)));
      debug_1_0.instance.invoke(context, factory.makeString(": " + (int)(100 * counter / ((IStrategoReal)$Nr$Nodes_0_0.instance.invoke(context, term)).realValue()) + "%"), lifted1366.instance);
    }
    lifted1355.instance.invoke(context, term);
    term = factory.makeAppl(editor_2._consModelDatabase_3, term.getSubterm(0), term.getSubterm(1), factory.makeAppl(editor_2._consSome_1, factory.makeAppl(editor_2._consObjects_2, term.getSubterm(2).getSubterm(0).getSubterm(0), factory.makeList(migrated.toArray(new IStrategoTerm[0])))));
    context.popOnSuccess();
    return term;
  }
}
