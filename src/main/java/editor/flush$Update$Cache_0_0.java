/*
 * Takes a ModelDatabase whose first subterm is the JDBC database and whose second is the update
 * cache, opens one connection and runs the cached entries in order. Plain strings run as
 * statements, and (sql, values) pairs run as prepared statements with bound parameters. connect is
 * also used by init$Gterm$Database_0_0.
 */
package editor;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.spoofax.interpreter.terms.IStrategoInt;
import org.spoofax.interpreter.terms.IStrategoReal;
import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.err_0_1;

/**
 * Runs the cached updates of a ModelDatabase in order on its JDBC database, with autocommit off,
 * and returns the database with an empty cache. Work after the last COMMIT is rolled back. An SQL
 * error is printed and the strategy fails.
 */
public class flush$Update$Cache_0_0 extends Strategy 
{ 
  public static flush$Update$Cache_0_0 instance = new flush$Update$Cache_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("flushUpdateCache_0_0");
    if(prop2m3_0_0.constructorOf(term) == editor_2._consModelDatabase_3)
    {
      IStrategoTerm updates = term.getSubterm(1);
      // An empty cache returns the term unchanged and opens no connection.
      if(updates.getSubtermCount() == 0)
      {
        context.popOnSuccess();
        return term;
      }
      // update holds the entry being run so that an error can be reported against it; before any
      // entry runs it stays null, and the database URL term is used instead.
      IStrategoTerm update = null;
      try(Connection connection = connect(term.getSubterm(0)))
      {
        connection.setAutoCommit(false);
        try
        {
          for(int i = 0; i < updates.getSubtermCount(); i++)
          {
            update = updates.getSubterm(i);
            // A cache entry is either a plain string or a tuple whose first subterm is the SQL and
            // whose second is the list of values.
            if(update.getTermType() == IStrategoTerm.STRING)
            {
              try(Statement statement = connection.createStatement())
              {
                statement.execute(((IStrategoString)update).stringValue());
              }
              continue;
            }
            try(PreparedStatement statement = connection.prepareStatement(((IStrategoString)update.getSubterm(0)).stringValue()))
            {
              IStrategoTerm values = update.getSubterm(1);
              for(int j = 0; j < values.getSubtermCount(); j++)
                statement.setObject(j + 1, javaValue(values.getSubterm(j)));
              statement.execute();
            }
          }
        }
        finally
        {
          // The rollback runs on both paths; on an SQL error it runs before the catch below
          // reports that error.
          connection.rollback();
        }
        // The cache becomes the empty list; the database and the third subterm are kept.
        term = factory.makeAppl(editor_2._consModelDatabase_3, term.getSubterm(0), editor_2.constNil0, term.getSubterm(2));
        context.popOnSuccess();
        return term;
      }
      catch(SQLException | ClassNotFoundException e)
      {
        // Prints the message against the failing entry; control then falls through to the failure
        // return.
        err_0_1.instance.invoke(context, update == null ? term.getSubterm(0).getSubterm(0) : update, factory.makeString(e.getMessage()));
      }
    }
    context.popOnFailure();
    return null;
  }

  /** A connection to JDBCDatabase(url, name, user, password, driver), the driver loaded by name. */
  static Connection connect(IStrategoTerm database) throws SQLException, ClassNotFoundException
  {
    // Loading the driver class by name lets it register with DriverManager before the URL is
    // resolved.
    Class.forName(((IStrategoString)database.getSubterm(4)).stringValue());
    return DriverManager.getConnection(((IStrategoString)database.getSubterm(0)).stringValue(),
        ((IStrategoString)database.getSubterm(2)).stringValue(), ((IStrategoString)database.getSubterm(3)).stringValue());
  }

  /** An int, real or string value as Java value; None() as null. */
  private static Object javaValue(IStrategoTerm value)
  {
    // Any term other than an int, real or string maps to null, not only None().
    switch(value.getTermType())
    {
      case IStrategoTerm.INT: return ((IStrategoInt)value).intValue();
      case IStrategoTerm.REAL: return ((IStrategoReal)value).realValue();
      case IStrategoTerm.STRING: return ((IStrategoString)value).stringValue();
      default: return null;
    }
  }
}
