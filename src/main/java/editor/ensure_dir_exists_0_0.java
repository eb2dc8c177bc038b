package editor;

import java.io.File;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

/**
 * Creates the named folder, relative to the working directory, when it is missing, and returns
 * its name.
 */
public class ensure_dir_exists_0_0 extends Strategy 
{ 
  public static ensure_dir_exists_0_0 instance = new ensure_dir_exists_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    context.push("ensure_dir_exists_0_0");
    File dir = context.resolve(((IStrategoString)term).stringValue());
    if(dir.isDirectory() || dir.mkdirs())
    {
      context.popOnSuccess();
      return term;
    }
    context.popOnFailure();
    return null;
  }
}
