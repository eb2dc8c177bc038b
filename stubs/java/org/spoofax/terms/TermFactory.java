// Stand-in for the term runtime (not on Maven Central): a term factory with one term class and a
// parser for term text.
package org.spoofax.terms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spoofax.interpreter.terms.*;

public class TermFactory implements ITermFactory
{
  private static final Map<String, IStrategoConstructor> constructors = new ConcurrentHashMap<>();
  private static final IStrategoTerm[] NONE = {};

  public IStrategoAppl makeAppl(IStrategoConstructor constructor, IStrategoTerm... kids)
  {
    return new BasicTerm(IStrategoTerm.APPL, constructor, kids, null, NONE);
  }

  /** Interned by (name, arity), so equal constructors are the same object. */
  public IStrategoConstructor makeConstructor(String name, int arity)
  {
    return constructors.computeIfAbsent(name + "/" + arity, key -> new IStrategoConstructor() {
      public String getName() { return name; }
      public int getArity() { return arity; }
    });
  }

  public IStrategoTerm makeTuple(IStrategoTerm... kids) { return new BasicTerm(IStrategoTerm.TUPLE, null, kids, null, NONE); }

  public IStrategoList makeList(IStrategoTerm... kids) { return new BasicTerm(IStrategoTerm.LIST, null, kids, null, NONE); }

  /**
   * Each call copies the whole tail into a new array, unlike the library's cons list, which shares
   * the tail, so consing n elements one at a time takes time quadratic in n.
   */
  public IStrategoList makeListCons(IStrategoTerm head, IStrategoList tail)
  {
    IStrategoTerm[] kids = new IStrategoTerm[tail.getSubtermCount() + 1];
    kids[0] = head;
    for (int i = 1; i < kids.length; i++) kids[i] = tail.getSubterm(i - 1);
    return makeList(kids);
  }

  public IStrategoString makeString(String value) { return new BasicTerm(IStrategoTerm.STRING, null, NONE, value, NONE); }

  public IStrategoInt makeInt(int value) { return new BasicTerm(IStrategoTerm.INT, null, NONE, value, NONE); }

  public IStrategoReal makeReal(double value) { return new BasicTerm(IStrategoTerm.REAL, null, NONE, value, NONE); }

  public IStrategoTerm annotateTerm(IStrategoTerm term, IStrategoList annotations)
  {
    BasicTerm t = (BasicTerm) term;
    IStrategoTerm[] annos = new IStrategoTerm[annotations.getSubtermCount()];
    for (int i = 0; i < annos.length; i++) annos[i] = annotations.getSubterm(i);
    return new BasicTerm(t.type, t.constructor, t.kids, t.value, annos);
  }

  public IStrategoTerm parseFromString(String text)
  {
    int[] pos = {0};
    IStrategoTerm term = parse(text, pos);
    if (skip(text, pos) < text.length()) throw new IllegalArgumentException("Trailing text at " + pos[0] + ": " + text);
    return term;
  }

  private static int skip(String text, int[] pos)
  {
    while (pos[0] < text.length() && Character.isWhitespace(text.charAt(pos[0]))) pos[0]++;
    return pos[0];
  }

  private IStrategoTerm parse(String text, int[] pos)
  {
    skip(text, pos);
    if (pos[0] >= text.length()) throw new IllegalArgumentException("Unexpected end of term text");
    char c = text.charAt(pos[0]);
    IStrategoTerm term;
    if (c == '"') {
      StringBuilder value = new StringBuilder();
      for (pos[0]++; text.charAt(pos[0]) != '"'; pos[0]++) {
        char d = text.charAt(pos[0]);
        if (d == '\\') {
          d = text.charAt(++pos[0]);
          d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d;
        }
        value.append(d);
      }
      pos[0]++;
      term = makeString(value.toString());
    } else if (c == '[') {
      term = makeList(parseKids(text, pos, ']'));
    } else if (c == '(') {
      term = makeTuple(parseKids(text, pos, ')'));
    } else if (c == '-' || Character.isDigit(c)) {
      int start = pos[0]++;
      while (pos[0] < text.length() && "0123456789.eE-+".indexOf(text.charAt(pos[0])) >= 0) pos[0]++;
      String number = text.substring(start, pos[0]);
      term = number.matches("-?\\d+") ? makeInt(Integer.parseInt(number)) : makeReal(Double.parseDouble(number));
    } else if (Character.isLetter(c) || c == '_') {
      int start = pos[0];
      while (pos[0] < text.length() && (Character.isLetterOrDigit(text.charAt(pos[0])) || "_-'".indexOf(text.charAt(pos[0])) >= 0)) pos[0]++;
      String name = text.substring(start, pos[0]);
      IStrategoTerm[] kids = skip(text, pos) < text.length() && text.charAt(pos[0]) == '(' ? parseKids(text, pos, ')') : NONE;
      term = makeAppl(makeConstructor(name, kids.length), kids);
    } else {
      throw new IllegalArgumentException("Unexpected '" + c + "' at " + pos[0] + " in term text");
    }
    if (skip(text, pos) < text.length() && text.charAt(pos[0]) == '{') {
      term = annotateTerm(term, makeList(parseKids(text, pos, '}')));
    }
    return term;
  }

  private IStrategoTerm[] parseKids(String text, int[] pos, char close)
  {
    List<IStrategoTerm> kids = new ArrayList<>();
    pos[0]++;
    if (skip(text, pos) < text.length() && text.charAt(pos[0]) == close) {
      pos[0]++;
      return NONE;
    }
    while (true) {
      kids.add(parse(text, pos));
      skip(text, pos);
      char c = text.charAt(pos[0]++);
      if (c == close) return kids.toArray(NONE);
      if (c != ',') throw new IllegalArgumentException("Expected ',' or '" + close + "' at " + (pos[0] - 1) + " in term text");
    }
  }

  /** One class for every kind of term; the type says which interface applies. */
  private static final class BasicTerm implements IStrategoAppl, IStrategoList, IStrategoString, IStrategoInt, IStrategoReal
  {
    final int type;
    final IStrategoConstructor constructor;
    final IStrategoTerm[] kids;
    final Object value;
    final IStrategoTerm[] annos;

    BasicTerm(int type, IStrategoConstructor constructor, IStrategoTerm[] kids, Object value, IStrategoTerm[] annos)
    {
      this.type = type;
      this.constructor = constructor;
      this.kids = kids;
      this.value = value;
      this.annos = annos;
    }

    public int getTermType() { return type; }
    public int getSubtermCount() { return kids.length; }
    public IStrategoTerm getSubterm(int index) { return kids[index]; }
    public IStrategoList getAnnotations() { return new BasicTerm(LIST, null, annos, null, NONE); }
    /**
     * BasicTerm implements every term interface, so a cast such as (IStrategoInt) on a string term
     * succeeds here and only the value getter fails, and getConstructor gives null on a
     * non-application. In the library each kind has its own class, so the cast itself fails.
     */
    public IStrategoConstructor getConstructor() { return constructor; }
    public String stringValue() { return (String) value; }
    public int intValue() { return (Integer) value; }
    public double realValue() { return (Double) value; }

    public boolean match(IStrategoTerm other) { return equals(other); }

    @Override
    public boolean equals(Object other)
    {
      if (this == other) return true;
      if (!(other instanceof BasicTerm)) return false;
      BasicTerm that = (BasicTerm) other;
      return type == that.type && constructor == that.constructor && java.util.Objects.equals(value, that.value)
          && Arrays.equals(kids, that.kids) && Arrays.equals(annos, that.annos);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(type, constructor, value, Arrays.hashCode(kids), Arrays.hashCode(annos)); }

    @Override
    public String toString()
    {
      StringBuilder text = new StringBuilder();
      switch (type) {
        case STRING:
          text.append('"').append(((String) value).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")).append('"');
          break;
        case INT:
        case REAL:
          text.append(value);
          break;
        default:
          if (type == APPL) text.append(constructor.getName());
          text.append(join(kids, type == LIST ? "[" : "(", type == LIST ? "]" : ")"));
      }
      if (annos.length > 0) text.append(join(annos, "{", "}"));
      return text.toString();
    }

    private static String join(IStrategoTerm[] terms, String open, String close)
    {
      StringBuilder text = new StringBuilder(open);
      for (int i = 0; i < terms.length; i++) text.append(i > 0 ? "," : "").append(terms[i]);
      return text.append(close).toString();
    }
  }
}
