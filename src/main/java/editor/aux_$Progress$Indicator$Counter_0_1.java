/*
 * Unwraps a key-tagged pair: when the input is a two-element tuple whose first element is the
 * fixed string key, the second element is returned untouched.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Progress$Indicator$Counter_0_1 extends Strategy 
{ 

        public static aux_$Progress$Indicator$Counter_0_1 instance = new aux_$Progress$Indicator$Counter_0_1();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("97c53af75df98c1c93e973c0716748a9".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// This is reached for a non-tuple, another element count, a non-string first element or
	  	// another key. The trace name is pushed and popped here only, and null means failure.
	  	context.push("aux_ProgressIndicatorCounter_0_1");
	  	context.popOnFailure();
	  	return null;
	}

}
