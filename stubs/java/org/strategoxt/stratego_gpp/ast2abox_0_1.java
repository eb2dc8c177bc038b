// Stand-in for the pretty-printer library (not on Maven Central): a term as a box, by the entries
// PP-Entry("Ctor", box) of the given PP-Table list, the last table with an entry winning. Arg(i)
// in an entry's box stands for the box of the i-th subterm; a string is S(text), a list V([...]).
package org.strategoxt.stratego_gpp;

import org.spoofax.interpreter.terms.IStrategoAppl;
import org.spoofax.interpreter.terms.IStrategoInt;
import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class ast2abox_0_1 extends Strategy
{
  public static ast2abox_0_1 instance = new ast2abox_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm tables)
  {
    ITermFactory factory = context.getFactory();
    switch (term.getTermType()) {
      case IStrategoTerm.STRING:
        return factory.makeAppl(factory.makeConstructor("S", 1), term);
      case IStrategoTerm.LIST:
        IStrategoTerm[] boxes = new IStrategoTerm[term.getSubtermCount()];
        for (int i = 0; i < boxes.length; i++)
          if ((boxes[i] = invoke(context, term.getSubterm(i), tables)) == null) return null;
        return factory.makeAppl(factory.makeConstructor("V", 1), factory.makeList(boxes));
      case IStrategoTerm.APPL:
        IStrategoTerm box = null;
        for (int t = 0; t < tables.getSubtermCount(); t++) {
          IStrategoTerm entries = tables.getSubterm(t).getSubterm(0);
          for (int e = 0; e < entries.getSubtermCount(); e++)
            if (((IStrategoString) entries.getSubterm(e).getSubterm(0)).stringValue().equals(((IStrategoAppl) term).getConstructor().getName()))
              box = entries.getSubterm(e).getSubterm(1);
        }
        if (box != null) return fill(context, box, term, tables);
      default:
        return factory.makeAppl(factory.makeConstructor("S", 1), factory.makeString(term.toString()));
    }
  }

  /** The box with each Arg(i) replaced by the box of the i-th subterm of the term. */
  private IStrategoTerm fill(Context context, IStrategoTerm box, IStrategoTerm term, IStrategoTerm tables)
  {
    ITermFactory factory = context.getFactory();
    if (box.getTermType() == IStrategoTerm.APPL && ((IStrategoAppl) box).getConstructor().getName().equals("Arg"))
      return invoke(context, term.getSubterm(((IStrategoInt) box.getSubterm(0)).intValue() - 1), tables);
    if (box.getTermType() != IStrategoTerm.APPL && box.getTermType() != IStrategoTerm.LIST) return box;
    IStrategoTerm[] kids = new IStrategoTerm[box.getSubtermCount()];
    for (int i = 0; i < kids.length; i++)
      if ((kids[i] = fill(context, box.getSubterm(i), term, tables)) == null) return null;
    return box.getTermType() == IStrategoTerm.LIST ? factory.makeList(kids) : factory.makeAppl(((IStrategoAppl) box).getConstructor(), kids);
  }
}
