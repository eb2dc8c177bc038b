/*
 * Unwraps a key-tagged pair: a two-element tuple whose first element is the fixed string key gives
 * back its second element unchanged.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Cache_0_3 extends Strategy 
{ 

        public static aux_$Cache_0_3 instance = new aux_$Cache_0_3();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path1, IStrategoTerm path2, IStrategoTerm path3){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("ac6e763795ad3567eefb3efa343c19b4".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// This is the failure exit for a non-tuple, a wrong element count, a non-string first
	  	// element or a different key. The trace name is pushed and popped at once, and null
	  	// signals failure to the caller.
	  	context.push("aux_Cache_0_3");
	  	context.popOnFailure();
	  	return null;
	}

}
