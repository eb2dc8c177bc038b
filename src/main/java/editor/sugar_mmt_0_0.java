/*
 * Rewrites a core transformation term into its surface form in one top-down pass. The list wrapper
 * becomes Transformation, and each property step's type and property name are folded into a single
 * Path. Every other node is returned unchanged.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoConstructor;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.topdown_1_0;

/**
 * Core transformation to surface form: TransformationList becomes Transformation, and the type and
 * property name of a property step become Path(Name(T), Name(p)).
 */
public class sugar_mmt_0_0 extends Strategy 
{ 
  public static sugar_mmt_0_0 instance = new sugar_mmt_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("sugar_mmt_0_0");
    term = topdown_1_0.instance.invoke(context, term, new Strategy()
    {
      @Override
      public IStrategoTerm invoke(Context context, IStrategoTerm term)
      {
        ITermFactory factory = context.getFactory();
        IStrategoConstructor constructor = prop2m3_0_0.constructorOf(term);
        if(constructor == editor_2._consTransformationList_1)
          return factory.makeAppl(editor_2._consTransformation_1, term.getSubterm(0));
        // AddProperty(Name(T), Attribute(Name(p), Name(X))) becomes AddProperty(Path(Name(T),
        // Name(p)), Name(X)), and the property constructor is not kept. Topdown then visits only
        // the new children, so the rebuilt node is not rewritten again.
        if(constructor == editor_2._consAddProperty_2)
          return factory.makeAppl(editor_2._consAddProperty_2, factory.makeAppl(editor_2._consPath_2, term.getSubterm(0), term.getSubterm(1).getSubterm(0)), term.getSubterm(1).getSubterm(1));
        if(constructor == editor_2._consRemoveProperty_2)
          return factory.makeAppl(editor_2._consRemoveProperty_1, factory.makeAppl(editor_2._consPath_2, term.getSubterm(0), term.getSubterm(1)));
        // Example: RenameProperty(Name(Post), Name(title), Name(heading)) becomes
        // RenameProperty(Path(Name(Post), Name(title)), Name(heading)), which prints as rename
        // property Post.title to heading.
        if(constructor == editor_2._consRenameProperty_3)
          return factory.makeAppl(editor_2._consRenameProperty_2, factory.makeAppl(editor_2._consPath_2, term.getSubterm(0), term.getSubterm(1)), term.getSubterm(2));
        return term;
      }
    });
    if(term != null)
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
