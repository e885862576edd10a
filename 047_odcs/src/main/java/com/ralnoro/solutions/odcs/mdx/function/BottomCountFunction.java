/*
 * Implements BottomCount. Before building its result, it calls evaluateLiteralCount with the set
 * and count and wraps the set in NonIgnoredSet.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.NonIgnoredSet;
import com.ralnoro.solutions.odcs.mdx.model.SortOrder;
import com.ralnoro.solutions.odcs.mdx.model.SortedSubSet;
import com.ralnoro.solutions.odcs.mdx.model.TailSet;

public final class BottomCountFunction extends TopBottomSetFunction {
	
	private BottomCountFunction() {
		super();
	}

	@Override
	protected void validateArgumentCount(int argCnt) {
		// Two or three arguments are accepted. Any other count throws InvalidMDXFunctionException
		// through MDXFunction.validateArgumentCount.
		validateArgumentCount(argCnt, 2, 3);
	}

	@Override
	protected Element evaluate(MDXSet set, Number count, Expression expr) {
		evaluateLiteralCount(set, count);
		set = new NonIgnoredSet(set);
		// With a sort expression, a SortedSubSet in BASC order is built. Without one, the last
		// elements are taken as they stand, and count is cut by intValue, so 2.9 gives 2.
		if (expr != null) {
			return new SortedSubSet(set, expr, SortOrder.BASC, count);
		} else {
			return new TailSet(set, count.intValue());
		}
	}
}
