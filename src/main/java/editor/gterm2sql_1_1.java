/*
 * Walks the Objects list built by flatten_hibernate_database_0_0. For each object whose type name
 * the model declares, it builds one row insert for the type's table and one (owner, target) insert
 * for each element of each collection property. Each insert is passed to emit in that order.
 */
package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/** Emits (sql, [values]) inserts for the objects whose type the model declares; returns its input. */
public class gterm2sql_1_1 extends Strategy
{
  public static gterm2sql_1_1 instance = new gterm2sql_1_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, Strategy emit, IStrategoTerm model)
  {
    ITermFactory factory = context.getFactory();
    context.push("gterm2sql_1_1");
    // Reaches the object list inside Some(Objects(restorable, objects)).
    IStrategoTerm objects = term.getSubterm(2).getSubterm(0).getSubterm(1);
    for(int i = 0; i < objects.getSubtermCount(); i++)
    {
      IStrategoTerm object = objects.getSubterm(i), type = desugar$M3_0_0.lookupByName(model.getSubterm(0), object.getSubterm(0));
      if(type == null)
        continue;
      IStrategoTerm properties = type.getSubterm(type.getSubtermCount() - 1);
      // The id is always the first column and the first parameter of the row insert.
      String table = m32schema_string_0_0.name(type.getSubterm(0)), columns = "`id`", parameters = "?";
      List<IStrategoTerm> updates = new ArrayList<>(), row = new ArrayList<>();
      row.add(object.getSubterm(1));
      for(int j = 0; j < properties.getSubtermCount(); j++)
      {
        IStrategoTerm property = properties.getSubterm(j), value = desugar$M3_0_0.lookupByName(object.getSubterm(2), property.getSubterm(0));
        String column = m32schema_string_0_0.name(property.getSubterm(0));
        // A property the object lacks becomes None(); for a collection, None() has no subterms, so
        // no rows are added.
        value = value == null ? editor_2.constNone0 : value.getSubterm(1);
        if(prop2m3_0_0.constructorOf(property) != editor_2._consCollection_2)
        {
          columns += ", " + init$Gterm$Database_0_0.quote(column);
          parameters += ", ?";
          row.add(value);
          continue;
        }
        // Example: Person 1 with friends [2, 3] gives two inserts into `Person_friends`, with
        // values (1, 2) and (1, 3).
        for(int k = 0; k < value.getSubtermCount(); k++)
          updates.add(factory.makeTuple(factory.makeString("INSERT INTO " + init$Gterm$Database_0_0.quote(table + "_" + column) + " (`owner`, `target`) VALUES (?, ?)"), factory.makeList(object.getSubterm(1), value.getSubterm(k))));
      }
      // Inserting at index 0 puts the object's own row ahead of its collection rows.
      updates.add(0, factory.makeTuple(factory.makeString("INSERT INTO " + init$Gterm$Database_0_0.quote(table) + " (" + columns + ") VALUES (" + parameters + ")"), factory.makeList(row.toArray(new IStrategoTerm[0]))));
      // Fails at the first update that emit rejects; updates emitted before it stay emitted.
      for(IStrategoTerm update : updates)
        if(emit.invoke(context, update) == null)
        {
          context.popOnFailure();
          return null;
        }
    }
    context.popOnSuccess();
    return term;
  }
}
