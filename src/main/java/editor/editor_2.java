/*
 * Holds, as static fields built once through one shared TermFactory, the constructors and constant
 * terms that this package's strategies read. These cover constructors for database, model, M3 and
 * transformation terms, message and file-name strings, the names and keys of the dynamic rules,
 * and pretty-print tables for M3 models and transformations. desugar$Mmt_0_0 and desugar$M3_0_0
 * compare constructors against these fields with ==.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoList;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.spoofax.terms.TermFactory;

/**
 * The constructors and constant terms of the editor builders.
 */
public class editor_2
{
  /**
   * This factory must stay the first field, because the initialisers below use it by simple name
   * and Java runs static initialisers in textual order.
   */
  static final ITermFactory termFactory = new TermFactory();

  public static final IStrategoConstructor _consNone_0 = termFactory.makeConstructor("None", 0);
  public static final IStrategoConstructor _consSome_1 = termFactory.makeConstructor("Some", 1);
  public static final IStrategoConstructor _consModelDatabase_3 = termFactory.makeConstructor("ModelDatabase", 3);
  public static final IStrategoConstructor _consJDBCDatabase_5 = termFactory.makeConstructor("JDBCDatabase", 5);
  public static final IStrategoConstructor _consTables_1 = termFactory.makeConstructor("Tables", 1);
  public static final IStrategoConstructor _consTable_3 = termFactory.makeConstructor("Table", 3);
  public static final IStrategoConstructor _consObjects_2 = termFactory.makeConstructor("Objects", 2);
  public static final IStrategoConstructor _consObject_3 = termFactory.makeConstructor("Object", 3);
  public static final IStrategoConstructor _consValue_2 = termFactory.makeConstructor("Value", 2);
  public static final IStrategoConstructor _consEntity_4 = termFactory.makeConstructor("Entity", 4);
  public static final IStrategoConstructor _consEntityNoSuper_3 = termFactory.makeConstructor("EntityNoSuper", 3);
  public static final IStrategoConstructor _consSessionEntity_3 = termFactory.makeConstructor("SessionEntity", 3);
  public static final IStrategoConstructor _consProperty_4 = termFactory.makeConstructor("Property", 4);
  public static final IStrategoConstructor _consSimple_0 = termFactory.makeConstructor("Simple", 0);
  public static final IStrategoConstructor _consRef_0 = termFactory.makeConstructor("Ref", 0);
  public static final IStrategoConstructor _consComp_0 = termFactory.makeConstructor("Comp", 0);
  public static final IStrategoConstructor _consSimpleSort_1 = termFactory.makeConstructor("SimpleSort", 1);
  public static final IStrategoConstructor _consGenericSort_2 = termFactory.makeConstructor("GenericSort", 2);
  /**
   * M3 wraps the type list, and annotateAddresses_0_1 and desugar$M3_0_0 rebuild models with it.
   * Type(name, properties) and SubType(name, super, properties) both keep the property list last,
   * which derive$Transformation_0_0 relies on.
   */
  public static final IStrategoConstructor _consM3_1 = termFactory.makeConstructor("M3", 1);
  public static final IStrategoConstructor _consType_2 = termFactory.makeConstructor("Type", 2);
  public static final IStrategoConstructor _consSubType_3 = termFactory.makeConstructor("SubType", 3);
  /**
   * Properties carry their name as first child, as lookupByName expects, and
   * derive$Transformation_0_0 copies their second child when it tests for a rename.
   */
  public static final IStrategoConstructor _consName_1 = termFactory.makeConstructor("Name", 1);
  public static final IStrategoConstructor _consAttribute_2 = termFactory.makeConstructor("Attribute", 2);
  public static final IStrategoConstructor _consReference_2 = termFactory.makeConstructor("Reference", 2);
  public static final IStrategoConstructor _consCollection_2 = termFactory.makeConstructor("Collection", 2);
  /**
   * TransformationList wraps the step list that desugar$Mmt_0_0 returns; the Add, Remove and
   * Rename constructors are the steps themselves.
   */
  public static final IStrategoConstructor _consTransformationList_1 = termFactory.makeConstructor("TransformationList", 1);
  public static final IStrategoConstructor _consTransformation_1 = termFactory.makeConstructor("Transformation", 1);
  public static final IStrategoConstructor _consAddType_1 = termFactory.makeConstructor("AddType", 1);
  public static final IStrategoConstructor _consRemoveType_1 = termFactory.makeConstructor("RemoveType", 1);
  public static final IStrategoConstructor _consRenameType_2 = termFactory.makeConstructor("RenameType", 2);
  public static final IStrategoConstructor _consAddProperty_2 = termFactory.makeConstructor("AddProperty", 2);
  /**
   * Same name, different arity: two-child RemoveProperty(T, p) and three-child RenameProperty(T,
   * p, q) are the core forms that derive$Transformation_0_0 emits. The one- and two-child forms
   * take a Path(T, p) as first child, and desugar$Mmt_0_0 rewrites them into the core forms.
   */
  public static final IStrategoConstructor _consRemoveProperty_2 = termFactory.makeConstructor("RemoveProperty", 2);
  public static final IStrategoConstructor _consRemoveProperty_1 = termFactory.makeConstructor("RemoveProperty", 1);
  public static final IStrategoConstructor _consRenameProperty_3 = termFactory.makeConstructor("RenameProperty", 3);
  public static final IStrategoConstructor _consRenameProperty_2 = termFactory.makeConstructor("RenameProperty", 2);
  /**
   * Path(T, p) names a property of a type in the surface steps; Prop(p, sort) is what an added
   * property becomes after desugaring.
   */
  public static final IStrategoConstructor _consPath_2 = termFactory.makeConstructor("Path", 2);
  public static final IStrategoConstructor _consProp_2 = termFactory.makeConstructor("Prop", 2);
  public static final IStrategoConstructor _consListOf_1 = termFactory.makeConstructor("ListOf", 1);
  /**
   * Weight and Address are used as annotations, not as children: each derived step carries
   * Weight(1), and annotateAddresses_0_1 puts Address(n) in front of each type's annotations.
   */
  public static final IStrategoConstructor _consWeight_1 = termFactory.makeConstructor("Weight", 1);
  public static final IStrategoConstructor _consAddress_1 = termFactory.makeConstructor("Address", 1);

  /**
   * Shared empty terms. constTuple0 is the key under which the parameterless rules NrNodes,
   * ProgressIndicatorCounter and TransformationDetectionWeightBound are looked up.
   */
  public static final IStrategoList constNil0 = termFactory.makeList();
  public static final IStrategoTerm constNone0 = termFactory.makeAppl(_consNone_0);
  public static final IStrategoTerm constTuple0 = termFactory.makeTuple();
  /**
   * A JDBC driver class name, held as a plain string.
   */
  public static final IStrategoTerm const1 = termFactory.makeString("com.mysql.cj.jdbc.Driver");
  public static final IStrategoTerm const3 = termFactory.makeString("");
  public static final IStrategoTerm const110 = termFactory.makeInt(0);
  public static final IStrategoTerm const261 = termFactory.makeString("w");
  public static final IStrategoTerm const324 = termFactory.makeInt(80);
  public static final IStrategoTerm const325 = termFactory.makeString("mmt");
  public static final IStrategoTerm const331 = termFactory.makeString("Creating the database failed");
  public static final IStrategoTerm const333 = termFactory.makeString("No stored data model: create the database first");
  /**
   * An SQL statement string.
   */
  public static final IStrategoTerm const339 = termFactory.makeString("COMMIT");
  public static final IStrategoTerm const344 = termFactory.makeString("/");
  public static final IStrategoTerm const345 = termFactory.makeString("jdbc:mysql://");
  /**
   * Each of the application.ini keys dbuser, dbpassword and dbname is followed by the message for
   * its absence; dbserver has no such message and is followed by the string localhost.
   */
  public static final IStrategoTerm const346 = termFactory.makeString("dbuser");
  public static final IStrategoTerm const347 = termFactory.makeString("application.ini has no dbuser");
  public static final IStrategoTerm const348 = termFactory.makeString("dbpassword");
  public static final IStrategoTerm const349 = termFactory.makeString("application.ini has no dbpassword");
  public static final IStrategoTerm const350 = termFactory.makeString("dbname");
  public static final IStrategoTerm const351 = termFactory.makeString("application.ini has no dbname");
  public static final IStrategoTerm const352 = termFactory.makeString("dbserver");
  public static final IStrategoTerm const353 = termFactory.makeString("localhost");
  public static final IStrategoTerm const354 = termFactory.makeString("application.ini");
  /**
   * The .datamodel folder and two files under it, one in aterm and one in txt form. The messages
   * that follow name three separate failures: opening, reading and loading the stored model.
   */
  public static final IStrategoTerm const355 = termFactory.makeString(".datamodel");
  public static final IStrategoTerm const357 = termFactory.makeString(".datamodel/current.aterm");
  public static final IStrategoTerm const358 = termFactory.makeString(".datamodel/current.txt");
  public static final IStrategoTerm const359 = termFactory.makeString("Cannot open the stored data model");
  public static final IStrategoTerm const360 = termFactory.makeString("r");
  public static final IStrategoTerm const361 = termFactory.makeString("Cannot read the stored data model");
  public static final IStrategoTerm const362 = termFactory.makeString("Cannot load the stored data model");

  // Dynamic rules: the name each is stored under and the fixed key its aux_ class matches.
  public static final IStrategoTerm constPropertyRule = termFactory.makeString("Property");
  public static final IStrategoTerm constPropertyKey = termFactory.makeString("8456d339c0622061ea47944e6e6a8601");
  /**
   * A rule's name string is the only link between its setter and its lookup: desugar$M3_0_0 sets
   * SuperType and $Super$Type_0_0 looks it up through this same field. constSuperTypeKey is also
   * paired with the super type name in the value desugar$M3_0_0 stores.
   */
  public static final IStrategoTerm constSuperTypeRule = termFactory.makeString("SuperType");
  public static final IStrategoTerm constSuperTypeKey = termFactory.makeString("9466c1cadf950303422ff2280a5369ee");
  public static final IStrategoTerm constTransformationDetectionWeightBoundRule = termFactory.makeString("TransformationDetectionWeightBound");
  public static final IStrategoTerm constTransformationDetectionWeightBoundKey = termFactory.makeString("0abe97862314ff56e11e6fa1e759549e");
  public static final IStrategoTerm constProgressIndicatorCounterRule = termFactory.makeString("ProgressIndicatorCounter");
  public static final IStrategoTerm constProgressIndicatorCounterKey = termFactory.makeString("97c53af75df98c1c93e973c0716748a9");
  public static final IStrategoTerm constNrNodesRule = termFactory.makeString("NrNodes");
  public static final IStrategoTerm constNrNodesKey = termFactory.makeString("b7e3e80161c51d9e8a0a220e683c5311");
  /**
   * These message prefixes end in a space.
   */
  public static final IStrategoTerm constCreateDatabaseFailedFor = termFactory.makeString("Creating the database failed for ");
  public static final IStrategoTerm constDetectTransformationFailedFor = termFactory.makeString("Detecting the transformation failed for ");
  public static final IStrategoTerm constStoreVersionFailedFor = termFactory.makeString("Storing the data model version failed for ");
  public static final IStrategoTerm constList = termFactory.makeString("List");
  public static final IStrategoTerm constSet = termFactory.makeString("Set");
  public static final IStrategoTerm constWeightBound = termFactory.makeInt(3);

  public static final IStrategoTerm constIncorrectTrafo = termFactory.makeString("Incorrect transformation");
  public static final IStrategoTerm constDesugarMmtFailedFor = termFactory.makeString("Desugaring the transformation failed for ");
  public static final IStrategoTerm constMigrateFailedFor = termFactory.makeString("Migrating the database failed for ");
  public static final IStrategoTerm constUndeclaredType = termFactory.makeString("Type not in the stored data model:");
  /**
   * Progress messages, declared in the order reading, flattening, migrating, replacing, writing,
   * done.
   */
  public static final IStrategoTerm constReading = termFactory.makeString("Reading the database");
  public static final IStrategoTerm constFlattening = termFactory.makeString("Flattening the data");
  public static final IStrategoTerm constMigrating = termFactory.makeString("Migrating the data");
  public static final IStrategoTerm constReplacing = termFactory.makeString("Replacing the tables");
  public static final IStrategoTerm constWriting = termFactory.makeString("Writing the data");
  public static final IStrategoTerm constMigrationDone = termFactory.makeString("Migration done");
  public static final IStrategoTerm constId = termFactory.makeString("id");
  /**
   * Parsed once from ATerm text into a list of the two strings owner and target.
   */
  public static final IStrategoTerm constOwnerTarget = termFactory.parseFromString("[\"owner\", \"target\"]");
  // Pretty-print tables: PP-Table([PP-Entry(constructor, box)]), boxes S, H, V, I and Arg.
  public static final IStrategoTerm constM3PpAterm = termFactory.parseFromString(
      "PP-Table([PP-Entry(\"Type\", V([H(1, [Arg(1), S(\"{\")]), I(Arg(2)), S(\"}\")])),"
      + " PP-Entry(\"SubType\", V([H(1, [Arg(1), S(\":\"), Arg(2), S(\"{\")]), I(Arg(3)), S(\"}\")])),"
      + " PP-Entry(\"Prop\", H(1, [Arg(1), S(\":\"), Arg(2)])), PP-Entry(\"Name\", Arg(1))])");
  /**
   * Each step prints as a keyword phrase followed by its children, so RenameType(A, B) gives
   * rename type A to B. RemoveProperty and RenameProperty print a single Arg(1) for the property,
   * which fits the surface forms whose first child is a Path.
   */
  public static final IStrategoTerm constMmtPpAterm = termFactory.parseFromString(
      "PP-Table([PP-Entry(\"Transformation\", V([S(\"transformation\"), I(Arg(1))])),"
      + " PP-Entry(\"AddType\", H(1, [S(\"add type\"), Arg(1)])),"
      + " PP-Entry(\"RemoveType\", H(1, [S(\"remove type\"), Arg(1)])),"
      + " PP-Entry(\"RenameType\", H(1, [S(\"rename type\"), Arg(1), S(\"to\"), Arg(2)])),"
      + " PP-Entry(\"AddProperty\", H(1, [S(\"add property\"), Arg(1), S(\":\"), Arg(2)])),"
      + " PP-Entry(\"RemoveProperty\", H(1, [S(\"remove property\"), Arg(1)])),"
      + " PP-Entry(\"RenameProperty\", H(1, [S(\"rename property\"), Arg(1), S(\"to\"), Arg(2)]))])");
  public static final IStrategoTerm constM3CustomPpAterm = termFactory.parseFromString(
      "PP-Table([PP-Entry(\"ListOf\", H(0, [S(\"List<\"), Arg(1), S(\">\")]))])");
  /**
   * H(0) puts no space between boxes, so ListOf(T) prints as List<T> and Path(A, x) as A.x. With
   * the transformation table, RenameProperty(Path(A, x), y) then prints as rename property A.x to
   * y.
   */
  public static final IStrategoTerm constMmtCustomPpAterm = termFactory.parseFromString(
      "PP-Table([PP-Entry(\"Path\", H(0, [Arg(1), S(\".\"), Arg(2)]))])");
}
