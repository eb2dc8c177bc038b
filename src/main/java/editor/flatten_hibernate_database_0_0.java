/*
 * Turns the raw tables read from the database into objects. Each table with an id column yields
 * one Object per row. Each owner/target table whose name starts with such a table's name and an
 * underscore becomes a list-valued property of its owners. Objects are kept in a map keyed by
 * (Name(table), id) so the second pass can find each owner, and insertion order is kept.
 */
package editor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_set_rule_0_3;

/** Tables to Some(Objects(restorable, objects)), the rows of T_p(owner, target) folded into objects of T; defines NrNodes. */
public class flatten_hibernate_database_0_0 extends Strategy
{
  public static flatten_hibernate_database_0_0 instance = new flatten_hibernate_database_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("flatten_hibernate_database_0_0");
    // The third subterm is expected to be Some(Tables(list)); this reaches the list.
    IStrategoTerm tables = term.getSubterm(2).getSubterm(0).getSubterm(0);
    List<IStrategoTerm> restorable = new ArrayList<>(), flat = new ArrayList<>();
    Map<IStrategoTerm, List<IStrategoTerm>> objects = new LinkedHashMap<>();
    for(int i = 0; i < tables.getSubtermCount(); i++)
    {
      IStrategoTerm table = tables.getSubterm(i), columns = table.getSubterm(1), rows = table.getSubterm(2);
      // A table without that column gives -1, adds no objects and is not made restorable.
      int id = transform_0_0.list(columns).indexOf(editor_2.constId);
      for(int r = 0; id >= 0 && r < rows.getSubtermCount(); r++)
      {
        List<IStrategoTerm> values = new ArrayList<>();
        for(int j = 0; j < columns.getSubtermCount(); j++)
          if(j != id)
            values.add(factory.makeAppl(editor_2._consValue_2, factory.makeAppl(editor_2._consName_1, columns.getSubterm(j)), rows.getSubterm(r).getSubterm(j)));
        // A later row with the same table and id replaces the values of the earlier one.
        objects.put(factory.makeTuple(factory.makeAppl(editor_2._consName_1, table.getSubterm(0)), rows.getSubterm(r).getSubterm(id)), values);
      }
      if(id >= 0)
        restorable.add(table.getSubterm(0));
    }
    // types fixes how many names the first pass made restorable, so owner/target tables added
    // below are never tried as prefixes.
    for(int i = 0, types = restorable.size(); i < tables.getSubtermCount(); i++)
    {
      IStrategoTerm table = tables.getSubterm(i), rows = table.getSubterm(2);
      String name = ((IStrategoString)table.getSubterm(0)).stringValue();
      // Only tables whose columns match constOwnerTarget are examined; the first restorable name
      // that prefixes the table name wins, and the break ends the search.
      for(int t = 0; t < types && table.getSubterm(1).match(editor_2.constOwnerTarget); t++)
      {
        // Example: type Person and table Person_friends give the prefix "Person_" and the property
        // name "friends".
        String prefix = ((IStrategoString)restorable.get(t)).stringValue() + "_";
        if(!name.startsWith(prefix))
          continue;
        restorable.add(table.getSubterm(0));
        Map<IStrategoTerm, List<IStrategoTerm>> targets = new LinkedHashMap<>();
        // Rows are grouped by owner in row order, so rows (1,2) and (1,3) give (Name("Person"), 1)
        // -> [2, 3].
        for(int r = 0; r < rows.getSubtermCount(); r++)
          targets.computeIfAbsent(factory.makeTuple(factory.makeAppl(editor_2._consName_1, restorable.get(t)), rows.getSubterm(r).getSubterm(0)), owner -> new ArrayList<>()).add(rows.getSubterm(r).getSubterm(1));
        for(Map.Entry<IStrategoTerm, List<IStrategoTerm>> owner : targets.entrySet())
          if(objects.containsKey(owner.getKey()))
            objects.get(owner.getKey()).add(factory.makeAppl(editor_2._consValue_2, factory.makeAppl(editor_2._consName_1, factory.makeString(name.substring(prefix.length()))), factory.makeList(owner.getValue().toArray(new IStrategoTerm[0]))));
        break;
      }
    }
    for(Map.Entry<IStrategoTerm, List<IStrategoTerm>> object : objects.entrySet())
      flat.add(factory.makeAppl(editor_2._consObject_3, object.getKey().getSubterm(0), object.getKey().getSubterm(1), factory.makeList(object.getValue().toArray(new IStrategoTerm[0]))));
    // NrNodes is set to the number of objects built.
    dr_set_rule_0_3.instance.invoke(context, term, editor_2.constNrNodesRule, editor_2.constTuple0, factory.makeTuple(editor_2.constNrNodesKey, factory.makeInt(flat.size())));
    term = factory.makeAppl(editor_2._consModelDatabase_3, term.getSubterm(0), term.getSubterm(1), factory.makeAppl(editor_2._consSome_1, factory.makeAppl(editor_2._consObjects_2, factory.makeList(restorable.toArray(new IStrategoTerm[0])), factory.makeList(flat.toArray(new IStrategoTerm[0])))));
    context.popOnSuccess();
    return term;
  }
}
