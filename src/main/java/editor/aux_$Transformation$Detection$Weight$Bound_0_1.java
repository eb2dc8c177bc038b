/*
 * Unwraps a key-tagged pair: when a two-element tuple carries the fixed string key as its first
 * element, its second element is returned unchanged.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Transformation$Detection$Weight$Bound_0_1 extends Strategy 
{ 

        public static aux_$Transformation$Detection$Weight$Bound_0_1 instance = new aux_$Transformation$Detection$Weight$Bound_0_1();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("0abe97862314ff56e11e6fa1e759549e".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// Each mismatch falls through to this exit, whether a non-tuple, the wrong element count,
	  	// a non-string key or a different key. It pushes and pops the trace name and returns null.
	  	context.push("aux_TransformationDetectionWeightBound_0_1");
	  	context.popOnFailure();
	  	return null;
	}

}
