/*
 * Returns the second element of a two-element tuple whose first element is a string equal to the
 * fixed key.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Top$Index_0_1 extends Strategy 
{ 

        public static aux_$Top$Index_0_1 instance = new aux_$Top$Index_0_1();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("4cc254bb632e4a0946a9f0b1ad12c88b".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// A wrong term type, element count, key type or key text leads here. The trace name is
	  	// pushed and popped, and the null return signals failure.
	  	context.push("aux_TopIndex_0_1");
	  	context.popOnFailure();
	  	return null;
	}

}
