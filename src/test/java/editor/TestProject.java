/*
 * Gives each test its own project: the plain files of example/ are copied into a new temporary
 * folder, all tables of the local blog database are dropped, and standard error is captured.
 * Builders then run through EditorHost against that folder, and rows and update reach the database
 * over a new JDBC connection per call.
 */
package editor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;

import host.EditorHost;

/** A copy of example/ in a fresh folder, with the example database emptied. */
class TestProject
{
  /**
   * Shared by every run of this project, so dynamic rules one builder records stay visible to the
   * next.
   */
  final Context context = new Context();
  final File dir;
  final ByteArrayOutputStream errors = new ByteArrayOutputStream();

  TestProject() throws Exception
  {
    dir = Files.createTempDirectory("project").toFile();
    for(File file : new File("example").listFiles(File::isFile))
      Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    for(String table : rows("SHOW TABLES"))
      update("DROP TABLE `" + table + "`");
    // Later output to System.err, such as strategy debug lines, collects in errors.
    System.setErr(new PrintStream(errors, true));
  }

  /** Runs a builder through the host stand-in on an example AST. */
  IStrategoTerm run(String builder, String astFile, String file) throws Exception
  {
    // The folder is also the project directory, so output the builder names by a relative path is
    // written inside it.
    return EditorHost.run(context, builder, new File(dir, astFile).getPath(), file, dir.getPath());
  }

  String read(String file) throws Exception
  {
    return Files.readString(new File(dir, file).toPath());
  }

  void write(String file, String text) throws Exception
  {
    Files.writeString(new File(dir, file).toPath(), text);
  }

  static Connection connect() throws SQLException
  {
    return DriverManager.getConnection("jdbc:mysql://localhost/blog", "blog", "blog");
  }

  static void update(String sql) throws SQLException
  {
    try(Connection connection = connect(); Statement statement = connection.createStatement())
    {
      statement.execute(sql);
    }
  }

  /** The rows of a query, each as its values joined by commas. */
  static List<String> rows(String sql) throws SQLException
  {
    List<String> rows = new ArrayList<>();
    try(Connection connection = connect(); Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(sql))
    {
      while(result.next())
      {
        List<String> values = new ArrayList<>();
        // JDBC columns count from 1, and a SQL NULL becomes the text null, so the row (1, NULL,
        // 'x') gives "1,null,x".
        for(int i = 1; i <= result.getMetaData().getColumnCount(); i++)
          values.add(String.valueOf(result.getObject(i)));
        rows.add(String.join(",", values));
      }
    }
    return rows;
  }

}
