/*
 * Turns a four-element tuple tagged with a fixed string key into a list. The second and third
 * elements become a pair that is prepended to the fourth element, which must be a list. For
 * example, a tuple of the key, x, y and [z] yields [(x, y), z].
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoList;
import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.lang.Term;

public class aux_$Temp$File$Cache_0_2 extends Strategy 
{ 

        public static aux_$Temp$File$Cache_0_2 instance = new aux_$Temp$File$Cache_0_2();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path1, IStrategoTerm path2){
		ITermFactory termFactory = context.getFactory();
		IStrategoTerm key = null;
		IStrategoTerm value = null;
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 4){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("6cb66865213c147f8c6a85a69a6166f7".equals(((IStrategoString)keyTerm).stringValue())){
						key = term.getSubterm(1);
				 		value = term.getSubterm(2);
				 		// A null result from checkListTail sends the term to the failure exit, so
				 		// nothing is built unless the fourth element is a list.
				 		IStrategoList restList = Term.checkListTail(term.getSubterm(3));
						if(restList != null){
							term = termFactory.makeListCons(termFactory.makeTuple(new IStrategoTerm[]{key, value}), restList);
							return term;
				   		}
					}
				}
			}
	  	}
	  	// Any wrong type, arity, key or tail ends here with the trace name pushed and popped and a
	  	// null result.
	  	context.push("aux_TempFileCache_0_2");
	  	context.popOnFailure();
	  	return null;
	}

}
