/*
 * Unwraps a key-tagged pair: a two-element tuple whose first element is the fixed string key
 * yields its second element unchanged.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoString;
import org.spoofax.interpreter.terms.IStrategoTerm;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;

public class aux_$Query$Cache_0_4 extends Strategy 
{ 

        public static aux_$Query$Cache_0_4 instance = new aux_$Query$Cache_0_4();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm path1, IStrategoTerm path2, IStrategoTerm path3, IStrategoTerm path4){
 		if(term.getTermType() == IStrategoTerm.TUPLE){
			if(term.getSubtermCount() == 2){
				IStrategoTerm keyTerm = term.getSubterm(0);
				if(keyTerm.getTermType() == IStrategoTerm.STRING){
					if("1cbae8d83f5235864b33788b83f00f2b".equals(((IStrategoString)keyTerm).stringValue())){
						return term.getSubterm(1);
					}
				}
			}
	  	}
	  	// A non-tuple, a tuple without exactly two elements, a non-string first element or a
	  	// different key string all reach this exit. It pushes and pops the trace name, then
	  	// returns null.
	  	context.push("aux_QueryCache_0_4");
	  	context.popOnFailure();
	  	return null;
	}

}
