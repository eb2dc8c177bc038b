/*
 * Unwraps a key-tagged pair: a two-element tuple whose first element is the fixed string key gives
 * back its second element unchanged.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Temp$File$Pool_0_1 extends Strategy 
{ 

        public static aux_$Temp$File$Pool_0_1 instance = new aux_$Temp$File$Pool_0_1();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("c5bc7ef2be37dfceee17857b39f78b5b".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// This is the failure exit for every other input. The trace name is pushed and then
	  	// popped, and the strategy fails with null.
	  	context.push("aux_TempFilePool_0_1");
	  	context.popOnFailure();
	  	return null;
	}

}
