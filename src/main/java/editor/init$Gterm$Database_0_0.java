/*
 * Opens the ModelDatabase's JDBC connection through flush$Update$Cache_0_0.connect, lists the
 * tables with SHOW TABLES and reads each table whole. The table names, column names and row values
 * are stored as a Tables term in the third subterm, and the first two subterms are kept. This is
 * the shape that flatten_hibernate_database_0_0 reads.
 */
package editor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.err_0_1;

/** Reads every table into Some(Tables([Table(name, [columns], [[values]])])); fails on an SQL error. */
public class init$Gterm$Database_0_0 extends Strategy
{
  public static init$Gterm$Database_0_0 instance = new init$Gterm$Database_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("initGtermDatabase_0_0");
    List<IStrategoTerm> tables = new ArrayList<>();
    // The connection and the result set of table names are closed when the block ends, also on
    // error.
    try(Connection connection = flush$Update$Cache_0_0.connect(term.getSubterm(0)); ResultSet names = connection.createStatement().executeQuery("SHOW TABLES"))
    {
      // Each table is read with its own statement; its name is passed through quote before it goes
      // into the query.
      while(names.next())
        try(ResultSet result = connection.createStatement().executeQuery("SELECT * FROM " + quote(names.getString(1))))
        {
          IStrategoTerm[] columns = new IStrategoTerm[result.getMetaData().getColumnCount()];
          for(int i = 0; i < columns.length; i++)
            columns[i] = factory.makeString(result.getMetaData().getColumnName(i + 1));
          List<IStrategoTerm> rows = new ArrayList<>();
          while(result.next())
          {
            IStrategoTerm[] row = new IStrategoTerm[columns.length];
            for(int i = 0; i < row.length; i++)
              row[i] = value(factory, result.getObject(i + 1));
            rows.add(factory.makeList(row));
          }
          tables.add(factory.makeAppl(editor_2._consTable_3, factory.makeString(names.getString(1)), factory.makeList(columns), factory.makeList(rows.toArray(new IStrategoTerm[0]))));
        }
      term = factory.makeAppl(editor_2._consModelDatabase_3, term.getSubterm(0), term.getSubterm(1), factory.makeAppl(editor_2._consSome_1, factory.makeAppl(editor_2._consTables_1, factory.makeList(tables.toArray(new IStrategoTerm[0])))));
      context.popOnSuccess();
      return term;
    }
    catch(SQLException | ClassNotFoundException e)
    {
      // Reports the error against the database URL term; the strategy then fails.
      err_0_1.instance.invoke(context, term.getSubterm(0).getSubterm(0), factory.makeString(e.getMessage()));
    }
    context.popOnFailure();
    return null;
  }

  /** A table or column name quoted with backquotes. */
  static String quote(String name)
  {
    // Doubling each backquote keeps it inside the quoted name: a`b becomes `a``b`.
    return "`" + name.replace("`", "``") + "`";
  }

  /** A column value as int, real, None() or string. */
  private static IStrategoTerm value(ITermFactory factory, Object value)
  {
    // Booleans become 1 or 0, so a BOOLEAN column reads back as an int.
    if(value instanceof Boolean)
      value = (Boolean)value ? 1 : 0;
    // Only Integer, Double and Float map to numbers; other types, such as Long or BigDecimal,
    // become strings through toString, and SQL null becomes None().
    return value instanceof Integer ? factory.makeInt((Integer)value) : value instanceof Double || value instanceof Float ? factory.makeReal(((Number)value).doubleValue())
      : value == null ? editor_2.constNone0 : factory.makeString(value.toString());
  }
}
