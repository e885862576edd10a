/*
 * Implements BottomPercent by building a PercentSumSet from the set wrapped in NonIgnoredSet, the
 * expression expr, order BASC and the value val.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.NonIgnoredSet;
import com.ralnoro.solutions.odcs.mdx.model.PercentSumSet;
import com.ralnoro.solutions.odcs.mdx.model.SortOrder;

public final class BottomPercentFunction extends TopBottomSetFunction {

	private BottomPercentFunction() {
		super();
	}

	@Override
	protected Element evaluate(MDXSet set, Number val, Expression expr) {
		// Unlike BottomCount, no evaluateLiteralCount check runs here, and the argument count rule
		// is inherited from TopBottomSetFunction.
		return new PercentSumSet(new NonIgnoredSet(set), expr, SortOrder.BASC, val);
	}
}
