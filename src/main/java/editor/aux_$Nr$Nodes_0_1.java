/*
 * Matches a two-element tuple tagged with the fixed string key, passes its second element through
 * real_0_0 and returns that result. The trace name is pushed before matching so that the success
 * exit and the failure exit both pop it.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.real_0_0;

public class aux_$Nr$Nodes_0_1 extends Strategy 
{ 

        public static aux_$Nr$Nodes_0_1 instance = new aux_$Nr$Nodes_0_1();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path){
		context.push("aux_NrNodes_0_1");
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("b7e3e80161c51d9e8a0a220e683c5311".equals(((IStrategoString)keyTerm).stringValue())){
				 		// If real_0_0 returns null, control falls through to the shared failure
				 		// exit. A matching key therefore does not by itself guarantee success.
				 		term = real_0_0.instance.invoke(context, term.getSubterm(1));
						if(term != null){
							context.popOnSuccess();
							return term;
						}
					}
				}
			}
	  	}
	  	context.popOnFailure();
	  	return null;
	}

}
