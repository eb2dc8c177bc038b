/*
 * Returns the second element of a two-element tuple, but only when the first element is a string
 * equal to the fixed key.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Cfw$Processes_0_1 extends Strategy 
{ 

        public static aux_$Cfw$Processes_0_1 instance = new aux_$Cfw$Processes_0_1();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("f8a093c402c6ea6200a9e7567e511acd".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// Any other input ends here: the trace name is pushed and immediately popped, and the null
	  	// return marks the strategy as failed.
	  	context.push("aux_CfwProcesses_0_1");
	  	context.popOnFailure();
	  	return null;
	}

}
