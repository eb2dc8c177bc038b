// Stand-in for the pretty-printer library (not on Maven Central): a box as text. S("text") is one
// line, V([...]) stacks, I(box) indents by 2, H(n, [...]) puts the first line of each box after the
// last line of the one before, n spaces between; an H of one-line boxes wider than the width is a V.
package org.strategoxt.stratego_gpp;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoAppl;
import org.spoofax.interpreter.terms.IStrategoInt;
import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class abox2text_0_1 extends Strategy
{
  public static abox2text_0_1 instance = new abox2text_0_1();

  public IStrategoTerm invoke(Context context, IStrategoTerm box, IStrategoTerm width)
  {
    StringBuilder text = new StringBuilder();
    for (String line : lines(box, ((IStrategoInt) width).intValue())) text.append(line).append('\n');
    return context.getFactory().makeString(text.toString());
  }

  private static List<String> lines(IStrategoTerm box, int width)
  {
    List<String> lines = new ArrayList<>();
    String kind = ((IStrategoAppl) box).getConstructor().getName();
    if (kind.equals("S")) {
      lines.add(((IStrategoString) box.getSubterm(0)).stringValue());
    } else if (kind.equals("I")) {
      for (String line : lines(box.getSubterm(0), width)) lines.add("  " + line);
    } else {
      IStrategoTerm boxes = box.getSubterm(box.getSubtermCount() - 1);
      List<List<String>> parts = new ArrayList<>();
      int length = 0;
      boolean oneLine = true;
      for (int i = 0; i < boxes.getSubtermCount(); i++) {
        List<String> part = lines(boxes.getSubterm(i), width);
        if (part.isEmpty()) continue;
        parts.add(part);
        oneLine &= part.size() == 1;
        length += part.get(0).length();
      }
      String space = kind.equals("H") ? " ".repeat(((IStrategoInt) box.getSubterm(0)).intValue()) : null;
      if (space != null && oneLine && length + space.length() * (parts.size() - 1) > width) space = null;
      for (List<String> part : parts) {
        if (space != null && !lines.isEmpty()) {
          lines.set(lines.size() - 1, lines.get(lines.size() - 1) + space + part.get(0));
          lines.addAll(part.subList(1, part.size()));
        } else {
          lines.addAll(part);
        }
      }
    }
    return lines;
  }
}
