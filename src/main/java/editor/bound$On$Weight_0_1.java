/*
 * Acts as a filter: it succeeds with the input term unchanged when the weight that weight_0_0
 * computes for it exceeds arg, and fails with null otherwise. The weight and arg are packed into a
 * pair for the library gt test, and the value gt returns is discarded.
 */
package editor;

import org.spoofax.interpreter.terms.IStrategoTerm;
import org.spoofax.interpreter.terms.ITermFactory;
import org.strategoxt.lang.Context;
import org.strategoxt.lang.Strategy;
import org.strategoxt.stratego_lib.gt_0_0;

public class bound$On$Weight_0_1 extends Strategy 
{ 

        public static bound$On$Weight_0_1 instance = new bound$On$Weight_0_1();

	public IStrategoTerm invoke(Context context, IStrategoTerm term, IStrategoTerm arg){
		ITermFactory termFactory = context.getFactory();
		context.push("boundOnWeight_0_1");
		IStrategoTerm original = null;
            	IStrategoTerm weight = null;
            	// The input is saved because term is overwritten by the tuple and then by gt's
            	// result, while the strategy must return the original term rather than the
            	// comparison outcome.
            	original = term;
		weight = weight_0_0.instance.invoke(context, term);
		if(weight != null) {
		    	// For example, a weight of 5 with arg 3 gives (5, 3); gt succeeds and the original
		    	// term is returned. A weight of 2 with arg 3 makes gt fail.
		    	term = termFactory.makeTuple(new IStrategoTerm[]{weight, arg});
		    	term = gt_0_0.instance.invoke(context, term);
		    	if(term != null){
				term = original;
		    		context.popOnSuccess();
		    		return term;
		    	}
		}
		// the same check is tried once more on the original term
		term = original;
            	weight = weight_0_0.instance.invoke(context, term);
            	// Each failure exit pops the trace name pushed on entry, just as popOnSuccess does
            	// on the success exits.
            	if(weight == null) {
			context.popOnFailure();
			return null;
            	}
            	term = termFactory.makeTuple(new IStrategoTerm[]{weight, arg});
            	term = gt_0_0.instance.invoke(context, term);
            	if(term == null){
			context.popOnFailure();
			return null;
		}
		term = original;
            	context.popOnSuccess();
            	return term;
	}

}
