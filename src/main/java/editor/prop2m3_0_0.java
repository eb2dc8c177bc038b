/*
 * Maps a Property term to an M3 property constructor chosen by its kind and sort, and exposes
 * constructorOf, which the other strategies use to compare constructors. A result is built only
 * when the final sort is a SimpleSort, so any other sort fails.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoAppl;
import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Translates an entity property into an M3 property: a simple one into Attribute, a reference or
 * composite into Reference, and one of a List or Set sort into Collection. Anything else fails.
 */
public class prop2m3_0_0 extends Strategy 
{ 
  public static prop2m3_0_0 instance = new prop2m3_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("prop2m3_0_0");
    if(term.getTermType() == IStrategoTerm.APPL && ((IStrategoAppl)term).getConstructor() == editor_2._consProperty_4)
    {
      IStrategoTerm name = factory.makeAppl(editor_2._consName_1, term.getSubterm(0));
      IStrategoConstructor kind = constructorOf(term.getSubterm(1));
      IStrategoTerm sort = term.getSubterm(2);
      IStrategoConstructor property = null;
      if(kind == editor_2._consSimple_0)
      {
        property = editor_2._consAttribute_2;
      }
      else if(kind == editor_2._consRef_0 || kind == editor_2._consComp_0)
      {
        property = editor_2._consReference_2;
        // List<X> and Set<X> give a collection of X
        if(constructorOf(sort) == editor_2._consGenericSort_2 && sort.getSubterm(1).getSubtermCount() == 1
           && (editor_2.constList.match(sort.getSubterm(0)) || editor_2.constSet.match(sort.getSubterm(0))))
        {
          property = editor_2._consCollection_2;
          sort = sort.getSubterm(1).getSubterm(0);
        }
      }
      // A Simple kind with a GenericSort also fails here. Example: Property(p, Ref(),
      // GenericSort(List, [SimpleSort(Post)]), _) becomes Collection(Name(p), Name(Post)).
      if(property != null && constructorOf(sort) == editor_2._consSimpleSort_1)
      {
        term = factory.makeAppl(property, name, factory.makeAppl(editor_2._consName_1, sort.getSubterm(0)));
        context.popOnSuccess();
        return term;
      }
    }
    context.popOnFailure();
    return null;
  }

  /**
   * Returns null for strings, lists, ints and tuples, so comparing that result with any
   * constructor gives false and such terms fall through every constructor test.
   */
  static IStrategoConstructor constructorOf(IStrategoTerm term)
  {
    return term.getTermType() == IStrategoTerm.APPL ? ((IStrategoAppl)term).getConstructor() : null;
  }
}
