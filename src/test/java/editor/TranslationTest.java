/*
 * Checks the model rules by invoking compiled strategies directly on parsed term text and
 * comparing the printed result. A failed strategy returns null, which apply prints as "null".
 * Expected terms use the printer's compact form, with no spaces after commas.
 */
package editor;

import static org.junit.Assert.*;

import org.junit.Test;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;

/** The model rules: entities and properties as M3 types, inheritance, schema. */
public class TranslationTest
{
  private final Context context = new Context();
  private final ITermFactory factory = context.getFactory();

  private String apply(org.strategoxt.lang.Strategy strategy, String term)
  {
    return String.valueOf(strategy.invoke(context, factory.parseFromString(term)));
  }

  @Test
  public void entitiesBecomeTypes()
  {
    // The derived property is left out, the session entity's lowercase name comes out capitalised,
    // and a section fails.
    assertEquals("SubType(Name(\"Admin\"),Name(\"Person\"),[Attribute(Name(\"level\"),Name(\"Int\"))])", apply(wdl2m3_0_0.instance,
        "Entity(\"Admin\", \"Person\", [Property(\"level\", Simple(), SimpleSort(\"Int\"), []), DerivedProperty(\"x\", SimpleSort(\"Int\"), [], [])], [])"));
    assertEquals("Type(Name(\"Visitor\"),[])", apply(wdl2m3_0_0.instance, "SessionEntity(\"visitor\", [], [])"));
    assertEquals("null", apply(wdl2m3_0_0.instance, "Section(\"data\", [])"));
  }

  @Test
  public void propertiesBecomeAttributesReferencesOrCollections()
  {
    // Simple kind with a simple sort gives an Attribute, Comp gives a Reference, and Ref over a
    // Set gives a Collection; Simple over a List and Ref over a Map both fail.
    assertEquals("Attribute(Name(\"name\"),Name(\"String\"))", apply(prop2m3_0_0.instance, "Property(\"name\", Simple(), SimpleSort(\"String\"), [])"));
    assertEquals("Reference(Name(\"home\"),Name(\"Address\"))", apply(prop2m3_0_0.instance, "Property(\"home\", Comp(), SimpleSort(\"Address\"), [])"));
    assertEquals("Collection(Name(\"tags\"),Name(\"Tag\"))", apply(prop2m3_0_0.instance, "Property(\"tags\", Ref(), GenericSort(\"Set\", [SimpleSort(\"Tag\")]), [])"));
    assertEquals("null", apply(prop2m3_0_0.instance, "Property(\"tags\", Simple(), GenericSort(\"List\", [SimpleSort(\"Tag\")]), [])"));
    assertEquals("null", apply(prop2m3_0_0.instance, "Property(\"tags\", Ref(), GenericSort(\"Map\", [SimpleSort(\"Tag\")]), [])"));
  }

  @Test
  public void subTypesGetTheUndeclaredPropertiesOfTheirAncestors()
  {
    // C extends B, which extends A. C keeps its own Int a over A's String a, then takes b from B
    // and x from A; B takes a and x from A.
    String model = "M3([SubType(Name(\"C\"), Name(\"B\"), [Attribute(Name(\"a\"), Name(\"Int\"))]), Type(Name(\"A\"), [Attribute(Name(\"a\"), Name(\"String\")), Attribute(Name(\"x\"), Name(\"Int\"))]),"
        + " SubType(Name(\"B\"), Name(\"A\"), [Reference(Name(\"b\"), Name(\"A\"))])])";
    String desugared = apply(desugar$M3_0_0.instance, model);
    // Parsing and printing the expected text normalises its spacing to match desugared.
    assertEquals(factory.parseFromString("M3([SubType(Name(\"C\"), Name(\"B\"), [Attribute(Name(\"a\"), Name(\"Int\")), Reference(Name(\"b\"), Name(\"A\")), Attribute(Name(\"x\"), Name(\"Int\"))]),"
        + " Type(Name(\"A\"), [Attribute(Name(\"a\"), Name(\"String\")), Attribute(Name(\"x\"), Name(\"Int\"))]),"
        + " SubType(Name(\"B\"), Name(\"A\"), [Reference(Name(\"b\"), Name(\"A\")), Attribute(Name(\"a\"), Name(\"String\")), Attribute(Name(\"x\"), Name(\"Int\"))])])").toString(), desugared);
    // A second pass adds nothing, since every inherited property is then already declared.
    assertEquals(desugared, apply(desugar$M3_0_0.instance, desugared));
  }

  @Test
  public void theSchemaHasATablePerTypeAndPerCollection()
  {
    // Long, Bool, Text and String become BIGINT, BOOLEAN, TEXT and VARCHAR(255), a reference
    // becomes an INT column, and the collection becomes a separate Post_tags table instead of a
    // column.
    assertEquals("CREATE TABLE `Post` (`id` INT NOT NULL PRIMARY KEY, `n` BIGINT, `ok` BOOLEAN, `body` TEXT, `title` VARCHAR(255), `author` INT);\n"
        + "CREATE TABLE `Post_tags` (`owner` INT NOT NULL, `target` INT NOT NULL);\n", ((org.spoofax.interpreter.terms.IStrategoString) m32schema_string_0_0.instance.invoke(context, factory.parseFromString(
        "M3([Type(Name(\"Post\"), [Attribute(Name(\"n\"), Name(\"Long\")), Attribute(Name(\"ok\"), Name(\"Bool\")), Attribute(Name(\"body\"), Name(\"Text\")),"
        + " Attribute(Name(\"title\"), Name(\"String\")), Reference(Name(\"author\"), Name(\"Person\")), Collection(Name(\"tags\"), Name(\"Tag\"))])])"))).stringValue());
  }
}
