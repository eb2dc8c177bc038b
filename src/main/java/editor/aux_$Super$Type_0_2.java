/*
 * Returns the second element of a two-element tuple, provided the first element is a string equal
 * to the fixed key.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Super$Type_0_2 extends Strategy 
{ 

        public static aux_$Super$Type_0_2 instance = new aux_$Super$Type_0_2();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path1, IStrategoTerm path2){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("9466c1cadf950303422ff2280a5369ee".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// All mismatches share this exit. The trace name is pushed and popped straight away, and
	  	// null reports failure to the caller.
	  	context.push("aux_SuperType_0_2");
	  	context.popOnFailure();
	  	return null;
	}

}
