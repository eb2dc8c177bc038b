// Stand-in for the editor platform that loads the builders: it runs start-up, hands a builder the
// AST of a file and writes the file that the builder returns.
package host;

import java.io.File;
import java.nio.file.Files;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class EditorHost
{
  /** Arguments: builder (createdatabase, detect_transformation or migrate), AST file, file [, project dir]. */
  public static void main(String[] args) throws Exception
  {
    if (args.length < 3) {
      System.err.println("usage: EditorHost createdatabase|detect_transformation|migrate ast-file file [project-dir]");
      System.exit(2);
    }
    System.exit(run(new Context(), args[0], args[1], args[2], args.length > 3 ? args[3] : ".") == null ? 1 : 0);
  }

  /** Runs the builder as the platform does; the builder's result, or null when it failed. */
  public static IStrategoTerm run(Context context, String builder, String astFile, String file, String projectDir) throws Exception
  {
    ITermFactory factory = context.getFactory();
    context.setWorkingDirectory(new File(projectDir));
    editor.editor_0_0.instance.invoke(context, factory.makeTuple());
    IStrategoTerm ast = factory.parseFromString(Files.readString(new File(astFile).toPath()));
    Strategy strategy = (Strategy) Class.forName("editor.editor_" + builder + "_0_0").getField("instance").get(null);
    IStrategoTerm result = strategy.invoke(context, factory.makeTuple(ast, factory.makeList(), ast, factory.makeString(file), factory.makeString(projectDir)));
    if (result != null && result.getTermType() == IStrategoTerm.TUPLE && result.getSubtermCount() == 2) {
      File output = context.resolve(((IStrategoString) result.getSubterm(0)).stringValue());
      Files.writeString(output.toPath(), ((IStrategoString) result.getSubterm(1)).stringValue());
      System.out.println(output);
    }
    return result;
  }
}
