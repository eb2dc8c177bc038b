/*
 * Checks the database set-up strategies end to end against a test project. It covers the start-up
 * rule defaults, and creating the tables while storing the model and the source. It also covers
 * the failure when settings lack a database name, and reading application.ini into settings and a
 * connection URL.
 */
package editor;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;

/** Start-up, create-database, settings and the stored version. */
public class CreateDatabaseTest
{
  @Test
  public void startUpDefinesTheRulesLoadsTheSettingsAndMakesTheFolder() throws Exception
  {
    TestProject project = new TestProject();
    Context context = project.context;
    // The working directory is set before start-up because the .datamodel folder is expected
    // inside project.dir.
    context.setWorkingDirectory(project.dir);
    IStrategoTerm none = editor_2.constNone0;
    // Start-up returns its input term itself. Each rule then reads back its default: weight bound
    // 3, progress counter 0, node count 0.0 and the database name from the project settings.
    assertSame(none, editor_0_0.instance.invoke(context, none));
    assertEquals("3", $Transformation$Detection$Weight$Bound_0_0.instance.invoke(context, none).toString());
    assertEquals("0", $Progress$Indicator$Counter_0_0.instance.invoke(context, none).toString());
    assertEquals("0.0", $Nr$Nodes_0_0.instance.invoke(context, none).toString());
    assertEquals("\"blog\"", webdsl_dbname_0_0.instance.invoke(context, none).toString());
    assertTrue(new File(project.dir, ".datamodel").isDirectory());
  }

  @Test
  public void createsTheTablesAndStoresTheVersion() throws Exception
  {
    TestProject project = new TestProject();
    assertEquals("None()", project.run("createdatabase", "blog.aterm", "blog.app").toString());
    // Person_posts and Admin_posts are join tables with owner and target columns, next to one
    // table per type.
    assertEquals(List.of("Admin", "Admin_posts", "Note", "Person", "Person_posts", "Post", "Visitor"), TestProject.rows("SHOW TABLES"));
    assertEquals(List.of("id,int(11)", "level,int(11)", "name,varchar(255)"), TestProject.rows(
        "SELECT column_name, column_type FROM information_schema.columns WHERE table_schema = 'blog' AND table_name = 'Admin' ORDER BY ordinal_position"));
    assertEquals(List.of("owner", "target"), TestProject.rows(
        "SELECT column_name FROM information_schema.columns WHERE table_schema = 'blog' AND table_name = 'Person_posts' ORDER BY ordinal_position"));
    // The stored source copy must equal blog.app exactly, and the stored model must equal the one
    // wdldm2m3 derives from blog.aterm.
    assertEquals(project.read("blog.app"), project.read(".datamodel/current.txt"));
    ITermFactory factory = project.context.getFactory();
    IStrategoTerm model = wdldm2m3_0_0.instance.invoke(project.context, factory.parseFromString(project.read("blog.aterm")));
    assertEquals(model, webdsl_old_dm_0_0.instance.invoke(project.context, editor_2.constNone0));
  }

  @Test
  public void withoutDbnameTheFailureIsReportedAndNoVersionStored() throws Exception
  {
    TestProject project = new TestProject();
    project.write("application.ini", "dbuser=blog\ndbpassword=blog\n");
    // The run still answers None(); the failure shows only in the error output, the absent
    // current.aterm and the empty table list.
    assertEquals("None()", project.run("createdatabase", "blog.aterm", "blog.app").toString());
    assertTrue(project.errors.toString(), project.errors.toString().contains("application.ini has no dbname"));
    assertTrue(project.errors.toString().contains("Creating the database failed"));
    assertFalse(new File(project.dir, ".datamodel/current.aterm").exists());
    assertEquals(List.of(), TestProject.rows("SHOW TABLES"));
  }

  @Test
  public void settingsAreReadAndTheUrlBuiltWithTheDefaultServer() throws Exception
  {
    TestProject project = new TestProject();
    project.write("application.ini", "# settings\n\ndbname = shop\ndbuser=u\n");
    Context context = project.context;
    context.setWorkingDirectory(project.dir);
    IStrategoTerm none = editor_2.constNone0;
    // The comment line and the blank line are skipped and spaces around = are trimmed, so dbname =
    // shop gives ("dbname","shop"); the pairs keep file order.
    assertEquals("[(\"dbname\",\"shop\"),(\"dbuser\",\"u\")]", webdsl_load_properties_0_0.instance.invoke(context, none).toString());
    assertEquals("\"jdbc:mysql://localhost/shop\"", webdsl_database_url_0_0.instance.invoke(context, none).toString());
    // A missing dbpassword makes the getter fail with a message instead of giving a default.
    assertNull(webdsl_dbpass_0_0.instance.invoke(context, none));
    assertTrue(project.errors.toString().contains("application.ini has no dbpassword"));
    project.write("application.ini", "dbserver=db.local\ndbname=shop\n");
    // The rewritten file takes effect only after the properties are loaded again, since the values
    // sit in dynamic rules.
    webdsl_load_properties_0_0.instance.invoke(context, none);
    assertEquals("\"jdbc:mysql://db.local/shop\"", webdsl_database_url_0_0.instance.invoke(context, none).toString());
  }
}
