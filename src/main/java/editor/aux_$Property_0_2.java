/*
 * Returns the second element of a two-element tuple whose first element is a string equal to the
 * fixed key.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Property_0_2 extends Strategy 
{ 

        public static aux_$Property_0_2 instance = new aux_$Property_0_2();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path1, IStrategoTerm path2){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("8456d339c0622061ea47944e6e6a8601".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// Every failed check ends here. The trace name is pushed and immediately popped, and the
	  	// null return tells the caller the strategy failed.
	  	context.push("aux_Property_0_2");
	  	context.popOnFailure();
	  	return null;
	}

}
