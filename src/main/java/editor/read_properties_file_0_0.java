package editor;

import java.util.ArrayList;
import java.util.List;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.dr_set_rule_0_3;
import org.strategoxt.stratego_lib.read_text_file_0_0;

/**
 * Reads the key=value lines of the named file, skipping blank lines and # comments, and defines
 * the dynamic rule Property: key -> value for each. Returns the [(key, value)] list and fails
 * when the file cannot be read.
 */
public class read_properties_file_0_0 extends Strategy 
{ 
  public static read_properties_file_0_0 instance = new read_properties_file_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("read_properties_file_0_0");
    term = read_text_file_0_0.instance.invoke(context, term);
    if(term != null)
    {
      List<IStrategoTerm> properties = new ArrayList<IStrategoTerm>();
      for(String line : ((IStrategoString)term).stringValue().split("\\r?\\n"))
      {
        line = line.trim();
        int separator = line.indexOf('=');
        if(line.isEmpty() || line.startsWith("#") || separator < 0)
          continue;
        IStrategoTerm key = factory.makeString(line.substring(0, separator).trim());
        IStrategoTerm value = factory.makeString(line.substring(separator + 1).trim());
        dr_set_rule_0_3.instance.invoke(context, term, editor_2.constPropertyRule, key, factory.makeTuple(editor_2.constPropertyKey, value));
        properties.add(factory.makeTuple(key, value));
      }
      term = factory.makeList(properties.toArray(new IStrategoTerm[0]));
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
