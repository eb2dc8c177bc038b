/*
 * Unwraps a key-tagged pair: a two-element tuple whose first element is the fixed string key gives
 * back its second element as is.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$N$R$Cr_0_2 extends Strategy 
{ 

        public static aux_$N$R$Cr_0_2 instance = new aux_$N$R$Cr_0_2();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path1, IStrategoTerm path2){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("effdb7e2515c58b61983d1c48c269514".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// Each mismatch, whether of term type, element count, key type or key text, lands here. It
	  	// pushes and pops the trace name and fails with null.
	  	context.push("aux_NRCr_0_2");
	  	context.popOnFailure();
	  	return null;
	}

}
