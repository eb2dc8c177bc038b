/*
 * Checks migration against a created blog database holding a few rows. It covers carrying rows
 * over to the new model, refusing a transformation that does not apply, and stopping on a table
 * the stored model does not know. Without a database, it checks how Prop terms are resolved and
 * how transform_0_0 refuses bad steps.
 */
package editor;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;

/** Migrating the database with a transformation, resolved against the stored model. */
public class MigrateTest
{
  private static TestProject createdWithRows() throws Exception
  {
    TestProject project = new TestProject();
    project.run("createdatabase", "blog.aterm", "blog.app");
    // Person 1 owns Post 10 through the Person_posts join row, and Note 5 shows that a renamed
    // type keeps its rows.
    TestProject.update("INSERT INTO Person VALUES (1, 'Ann')");
    TestProject.update("INSERT INTO Person_posts VALUES (1, 10)");
    TestProject.update("INSERT INTO Post VALUES (10, 'Hello', 1, 1)");
    TestProject.update("INSERT INTO Note VALUES (5, 'Remember')");
    return project;
  }

  @Test
  public void carriesTheRowsOverToTheNewModel() throws Exception
  {
    TestProject project = createdWithRows();
    assertEquals("None()", project.run("migrate", "blog-mmt.aterm", "blog.mmt").toString());
    assertEquals(List.of("Admin", "Admin_posts", "Editor", "Editor_posts", "Editor_reviewed", "Memo", "Person", "Person_posts", "Post", "Visitor"),
        TestProject.rows("SHOW TABLES"));
    // The Note row reappears under Memo, and the renamed Post column keeps its value. The removed
    // column is gone, leaving four columns, and the added summary is null.
    assertEquals(List.of("5,Remember"), TestProject.rows("SELECT * FROM Memo"));
    assertEquals(List.of("10,Hello,1,null"), TestProject.rows("SELECT id, heading, author, summary FROM Post"));
    assertEquals(4, TestProject.rows("SHOW COLUMNS FROM Post").size());
    assertEquals(List.of("1,10"), TestProject.rows("SELECT * FROM Person_posts"));
    // Detecting again right after migrating yields an empty transformation, so the stored model
    // was replaced by the migrated one.
    project.run("detect_transformation", "blog2.aterm", "blog.app");
    assertEquals("transformation\n", project.read("blog.mmt"));
  }

  @Test
  public void anIncorrectTransformationLeavesTheTables() throws Exception
  {
    TestProject project = createdWithRows();
    project.write("bad.aterm", "Transformation([RemoveType(Name(\"Nope\"))])");
    // A step naming an absent type makes the run fail with the incorrect transformation message,
    // and Note still holds its row.
    assertNull(project.run("migrate", "bad.aterm", "bad.mmt"));
    assertTrue(project.errors.toString().contains("Incorrect transformation"));
    assertEquals(List.of("5,Remember"), TestProject.rows("SELECT * FROM Note"));
  }

  @Test
  public void aTableOfAnUndeclaredTypeStopsTheMigrationBeforeAnyDrop() throws Exception
  {
    TestProject project = createdWithRows();
    // Stray has rows but no type in the stored model, so the run stops with an error and leaves
    // both Note and the stored model as they were.
    TestProject.update("CREATE TABLE Stray (id INT)");
    TestProject.update("INSERT INTO Stray VALUES (1)");
    project.run("migrate", "blog-mmt.aterm", "blog.mmt");
    assertTrue(project.errors.toString().contains("Type not in the stored data model"));
    assertEquals(List.of("5,Remember"), TestProject.rows("SELECT * FROM Note"));
    assertTrue(project.read(".datamodel/current.aterm").contains("Note"));
  }

  @Test
  public void propertiesResolveAgainstTheModelAndTheSteps()
  {
    Context context = new Context();
    ITermFactory factory = context.getFactory();
    // a becomes a Reference because A is in the model, and c because the later RenameType
    // introduces C. s stays an Attribute of String, and ListOf(A) becomes a Collection.
    assertEquals(factory.parseFromString("TransformationList([AddType(Type(Name(\"B\"), [Reference(Name(\"a\"), Name(\"A\")), Reference(Name(\"c\"), Name(\"C\")),"
        + " Attribute(Name(\"s\"), Name(\"String\")), Collection(Name(\"l\"), Name(\"A\"))])), RenameType(Name(\"A\"), Name(\"C\"))])"),
        desugar_mmt_m3_0_1.instance.invoke(context, factory.parseFromString("TransformationList([AddType(Type(Name(\"B\"), [Prop(Name(\"a\"), Name(\"A\")),"
        + " Prop(Name(\"c\"), Name(\"C\")), Prop(Name(\"s\"), Name(\"String\")), Prop(Name(\"l\"), ListOf(Name(\"A\")))])), RenameType(Name(\"A\"), Name(\"C\"))])"),
        factory.parseFromString("M3([Type(Name(\"A\"), [])])")));
  }

  @Test
  public void transformRenamesReferencesAndRefusesMissingOrClashingNames()
  {
    Context context = new Context();
    ITermFactory factory = context.getFactory();
    String model = "M3([Type(Name(\"A\"), [Attribute(Name(\"x\"), Name(\"Int\"))]), SubType(Name(\"B\"), Name(\"A\"), [Reference(Name(\"r\"), Name(\"A\")), Attribute(Name(\"x\"), Name(\"Int\"))])])";
    // Renaming A to C replaces every Name("A"): the type header, the super type of B and the type
    // of r.
    assertEquals(factory.parseFromString(model.replace("\"A\"", "\"C\"")), transform_0_0.instance.invoke(context, factory.parseFromString(
        "(TransformationList([RenameType(Name(\"A\"), Name(\"C\"))]), " + model + ")")));
    // Each step fails: removing a missing type, renaming onto B, adding an existing type, adding a
    // subtype of a missing type, adding an existing property, removing a missing property, and
    // renaming r onto x in B. The step text serves as the assertion message.
    for(String step : List.of("RemoveType(Name(\"Z\"))", "RenameType(Name(\"A\"), Name(\"B\"))", "AddType(Type(Name(\"A\"), []))",
        "AddType(SubType(Name(\"D\"), Name(\"Z\"), []))", "AddProperty(Name(\"A\"), Attribute(Name(\"x\"), Name(\"Int\")))",
        "RemoveProperty(Name(\"A\"), Name(\"z\"))", "RenameProperty(Name(\"B\"), Name(\"r\"), Name(\"x\"))"))
      assertNull(step, transform_0_0.instance.invoke(context, factory.parseFromString("(TransformationList([" + step + "]), " + model + ")")));
  }
}
