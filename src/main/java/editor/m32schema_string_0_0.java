/*
 * Builds one SQL text from an M3(types) term. Each type gives a CREATE TABLE for its own columns,
 * followed by the tables for its collection properties, so each join table comes right after its
 * owner's table. Attribute sorts map to SQL types through sqlType, and any term other than M3
 * makes the strategy fail.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * The SQL schema of an M3 model: per type a table with an id column and a column per Attribute and
 * Reference, per Collection a table T_p of (owner, target) pairs. Each statement ends with ;.
 */
public class m32schema_string_0_0 extends Strategy 
{ 
  public static m32schema_string_0_0 instance = new m32schema_string_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("m32schema_string_0_0");
    if(prop2m3_0_0.constructorOf(term) == editor_2._consM3_1)
    {
      StringBuilder schema = new StringBuilder();
      IStrategoTerm types = term.getSubterm(0);
      for(int i = 0; i < types.getSubtermCount(); i++)
      {
        IStrategoTerm type = types.getSubterm(i);
        String table = name(type.getSubterm(0));
        // Properties are taken from the last subterm of a type, whatever its arity.
        IStrategoTerm properties = type.getSubterm(type.getSubtermCount() - 1);
        // Collection tables are buffered so they are appended only after the owner's statement is
        // closed.
        StringBuilder collections = new StringBuilder();
        schema.append("CREATE TABLE `").append(table).append("` (`id` INT NOT NULL PRIMARY KEY");
        for(int j = 0; j < properties.getSubtermCount(); j++)
        {
          IStrategoTerm property = properties.getSubterm(j);
          String column = name(property.getSubterm(0));
          // Example: an Attribute named age with sort Int appends , `age` INT; a Reference adds an
          // INT column, and properties of other constructors add nothing.
          if(prop2m3_0_0.constructorOf(property) == editor_2._consAttribute_2)
            schema.append(", `").append(column).append("` ").append(sqlType(name(property.getSubterm(1))));
          else if(prop2m3_0_0.constructorOf(property) == editor_2._consReference_2)
            schema.append(", `").append(column).append("` INT");
          else if(prop2m3_0_0.constructorOf(property) == editor_2._consCollection_2)
            collections.append("CREATE TABLE `").append(table).append('_').append(column).append("` (`owner` INT NOT NULL, `target` INT NOT NULL);\n");
        }
        schema.append(");\n").append(collections);
      }
      term = context.getFactory().makeString(schema.toString());
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }

  /** The string of Name(s). */
  static String name(IStrategoTerm name)
  {
    return ((IStrategoString)name.getSubterm(0)).stringValue();
  }

  /**
   * Sorts not listed here, such as String, fall back to VARCHAR(255).
   */
  private static String sqlType(String sort)
  {
    switch(sort)
    {
      case "Int": return "INT";
      case "Long": return "BIGINT";
      case "Bool": return "BOOLEAN";
      case "Float": return "DOUBLE";
      case "Text": return "TEXT";
      default: return "VARCHAR(255)";
    }
  }
}
