// Stand-in for the term runtime's context (not on Maven Central): the frame stack, the term
// factory, the working directory and the dynamic-rule tables.
package org.strategoxt.lang;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.spoofax.terms.TermFactory;

public class Context
{
  private final ITermFactory factory = new TermFactory();
  private final Deque<String> frames = new ArrayDeque<>();
  private File workingDirectory = new File(".");
  /** Rule name -> key -> value. */
  public final Map<String, Map<IStrategoTerm, IStrategoTerm>> dynamicRules = new HashMap<>();

  public ITermFactory getFactory() { return factory; }

  public void push(String name) { frames.push(name); }

  public void popOnSuccess() { frames.poll(); }

  public void popOnFailure() { frames.poll(); }

  public void setWorkingDirectory(File directory) { workingDirectory = directory; }

  /** A file name resolved against the working directory. */
  public File resolve(String name)
  {
    File file = new File(name);
    return file.isAbsolute() ? file : new File(workingDirectory, name);
  }

  public IStrategoTerm invokePrimitive(String name, IStrategoTerm term, Strategy[] strategies, IStrategoTerm[] terms)
  {
    if (!name.equals("SSL_stacktrace_get_all_frame_names")) throw new UnsupportedOperationException(name);
    IStrategoTerm[] names = new IStrategoTerm[frames.size()];
    Iterator<String> outermostFirst = frames.descendingIterator();
    for (int i = 0; i < names.length; i++) names[i] = factory.makeString(outermostFirst.next());
    return factory.makeList(names);
  }
}
