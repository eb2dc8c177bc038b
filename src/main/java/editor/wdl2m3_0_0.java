/*
 * Translates a data-model term into an M3-style type term by dispatching on its constructor. A
 * _consEntity_4 term (name, super name, properties) becomes _consSubType_3 of Name(name),
 * Name(super name) and the converted properties. A _consEntityNoSuper_3 term becomes _consType_2
 * of Name(name) and the converted properties. A _consSessionEntity_3 term is rebuilt as
 * _consEntityNoSuper_3 with its name rewritten by capitalize$First, and this strategy is invoked
 * again on the result. Each entry pushes a context frame that is popped on success or on failure.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoAppl;
import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.filter_1_0;

public class wdl2m3_0_0 extends Strategy 
{ 
  public static wdl2m3_0_0 instance = new wdl2m3_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("wdl2m3_0_0");
    final IStrategoTerm original = term;
    IStrategoConstructor constructor = null;
    // Only application terms have a constructor; any other term leaves constructor null, matches
    // no branch and fails.
    if(term.getTermType() == IStrategoTerm.APPL)
    {
      constructor = ((IStrategoAppl)term).getConstructor();
    }
    if(constructor == editor_2._consEntity_4)
    {
      IStrategoTerm name = null;
      IStrategoTerm superName = null;
      IStrategoTerm properties = null;
      name = term.getSubterm(0);
      superName = term.getSubterm(1);
      properties = term.getSubterm(2);
      term = properties;
      // filter applies prop2m3 to each property and keeps only the results for which it succeeds,
      // so properties that prop2m3 rejects are dropped rather than failing the whole entity.
      term = filter_1_0.instance.invoke(context, term, prop2m3_0_0.instance);
      if(term != null)
      {
        term = factory.makeAppl(editor_2._consSubType_3, factory.makeAppl(editor_2._consName_1, name), factory.makeAppl(editor_2._consName_1, superName), term);
        context.popOnSuccess();
        return term;
      }
      // Restore the input so that later code sees the original term rather than the failed
      // intermediate.
      term = original;
    }
    if(constructor == editor_2._consEntityNoSuper_3)
    {
      IStrategoTerm name = null;
      IStrategoTerm properties = null;
      name = term.getSubterm(0);
      properties = term.getSubterm(1);
      term = properties;
      term = filter_1_0.instance.invoke(context, term, prop2m3_0_0.instance);
      if(term != null)
      {
        term = factory.makeAppl(editor_2._consType_2, factory.makeAppl(editor_2._consName_1, name), term);
        context.popOnSuccess();
        return term;
      }
      term = original;
    }
    if(constructor == editor_2._consSessionEntity_3)
    {
      IStrategoTerm name = null;
      IStrategoTerm properties = null;
      IStrategoTerm functions = null;
      name = term.getSubterm(0);
      properties = term.getSubterm(1);
      functions = term.getSubterm(2);
      term = name;
      term = capitalize$First_0_0.instance.invoke(context, term);
      if(term != null)
      {
        // a session entity is handled as an entity without super type
        term = factory.makeAppl(editor_2._consEntityNoSuper_3, term, properties, functions);
        // The rebuilt term takes the _consEntityNoSuper_3 branch, which reads only subterms 0 and
        // 1, so the functions are carried along but not part of the resulting _consType_2 term.
        term = invoke(context, term);
        if(term != null)
        {
          context.popOnSuccess();
          return term;
        }
      }
    }
    // Reached for unmatched constructors, non-application terms or a failed branch.
    context.popOnFailure();
    return null;
  }
}
