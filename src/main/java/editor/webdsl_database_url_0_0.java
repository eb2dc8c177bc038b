/*
 * Builds a database URL string by concatenating const345, the server name, const344 and the
 * database name, in that order. The server comes from webdsl_dbserver and the name from
 * webdsl_dbname. Both are given the input term, which they ignore. The strategy fails if the name
 * lookup or the concatenation fails.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.concat_strings_0_0;

public class webdsl_database_url_0_0 extends Strategy 
{ 
  public static webdsl_database_url_0_0 instance = new webdsl_database_url_0_0();

  @Override
  public IStrategoTerm invoke(Context context, IStrategoTerm term)
  {
    ITermFactory factory = context.getFactory();
    context.push("webdsl_database_url_0_0");
    IStrategoTerm server = null;
    IStrategoTerm input = null;
    // Kept because term is overwritten by the server result and the name lookup needs the input
    // again.
    input = term;
    term = webdsl_dbserver_0_0.instance.invoke(context, term);
    if(term != null)
    {
      server = term;
      term = input;
      term = webdsl_dbname_0_0.instance.invoke(context, term);
      if(term != null)
      {
        // A four-element string list, ending in the empty list, that concat_strings joins without
        // separators.
        term = factory.makeListCons(editor_2.const345,
               factory.makeListCons(server,
               factory.makeListCons(editor_2.const344,
               factory.makeListCons(term, editor_2.constNil0))));
        term = concat_strings_0_0.instance.invoke(context, term);
        if(term != null)
        {
          context.popOnSuccess();
          return term;
        }
      }
    }
    context.popOnFailure();
    return null;
  }
}
