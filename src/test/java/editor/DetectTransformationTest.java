/*
 * Checks transformation detection: the mmt text written after comparing a stored model with a
 * changed AST, and the failure when no model was stored. On small models it also checks which
 * steps derive$Transformation picks and how bound$On$Weight treats a weighted term.
 */
package editor;

import static org.junit.Assert.*;

import org.junit.Test;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;

/** The transformation from the stored model to the model of the current AST. */
public class DetectTransformationTest
{
  @Test
  public void printsTheChangesFromTheStoredModel() throws Exception
  {
    TestProject project = new TestProject();
    project.run("createdatabase", "blog.aterm", "blog.app");
    IStrategoTerm result = project.run("detect_transformation", "blog2.aterm", "blog.app");
    // The result pairs the file name with its contents as a string term; the file lists one step
    // per line in surface syntax.
    assertEquals("(\"blog.mmt\"," + project.context.getFactory().makeString(project.read("blog.mmt")) + ")", result.toString());
    assertEquals("transformation\n"
        + "  rename property Post.title to heading\n"
        + "  remove property Post.draft\n"
        + "  add property Post.summary : Text\n"
        + "  rename type Note to Memo\n"
        + "  add type Editor : Admin {\n"
        + "    reviewed : List<Post>\n"
        + "  }\n", project.read("blog.mmt"));
  }

  @Test
  public void failsWithoutAStoredModel() throws Exception
  {
    TestProject project = new TestProject();
    assertNull(project.run("detect_transformation", "blog2.aterm", "blog.app"));
    assertTrue(project.errors.toString().contains("Cannot load the stored data model"));
  }

  @Test
  public void aTypeIsRenamedOnlyWithinTheWeightBound()
  {
    Context context = new Context();
    ITermFactory factory = context.getFactory();
    lifted1354.instance.invoke(context, editor_2.constNone0);
    String old = "M3([Type(Name(\"A\"), [Attribute(Name(\"x\"), Name(\"Int\")), Reference(Name(\"r\"), Name(\"A\"))])])";
    IStrategoTerm renamed = factory.parseFromString("(" + old + ", M3([Type(Name(\"B\"), [Attribute(Name(\"y\"), Name(\"Int\")), Reference(Name(\"r\"), Name(\"A\"))])]))");
    // A renamed type whose property is renamed but keeps its types gives RenameType plus
    // RenameProperty, each with weight 1.
    assertEquals("[RenameType(Name(\"A\"),Name(\"B\")){Weight(1)},RenameProperty(Name(\"B\"),Name(\"x\"),Name(\"y\")){Weight(1)}]",
        derive$Transformation_0_0.instance.invoke(context, renamed).toString());
    IStrategoTerm replaced = factory.parseFromString("(" + old + ", M3([Type(Name(\"B\"), [Attribute(Name(\"y\"), Name(\"String\")), Collection(Name(\"r\"), Name(\"A\"))])]))");
    // Once the attribute type changes and the reference becomes a Collection, the change is
    // derived as RemoveType plus AddType of the whole new type.
    assertEquals("[RemoveType(Name(\"A\")){Weight(1)},AddType(Type(Name(\"B\"),[Attribute(Name(\"y\"),Name(\"String\")),Collection(Name(\"r\"),Name(\"A\"))])){Weight(1)}]",
        derive$Transformation_0_0.instance.invoke(context, replaced).toString());
    // The term weighs 1 + 2 = 3; bound$On$Weight fails with bound 3 and returns the very same term
    // with bound 2.
    IStrategoTerm weighed = factory.parseFromString("[A(){Weight(1)}, B([C(){Weight(2)}])]");
    assertNull(bound$On$Weight_0_1.instance.invoke(context, weighed, factory.makeInt(3)));
    assertSame(weighed, bound$On$Weight_0_1.instance.invoke(context, weighed, factory.makeInt(2)));
  }
}
