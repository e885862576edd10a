/*
 * Implements BottomSum by building a SortedSumSet from the set wrapped in NonIgnoredSet, the
 * expression expr, order BASC and the value val.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.NonIgnoredSet;
import com.ralnoro.solutions.odcs.mdx.model.SortOrder;
import com.ralnoro.solutions.odcs.mdx.model.SortedSumSet;

public final class BottomSumFunction extends TopBottomSetFunction {
	
	private BottomSumFunction() {
		super();
	}

	@Override
	protected Element evaluate(MDXSet set, Number val, Expression expr) {
		// This has the same shape as BottomPercent, and only the set class differs.
		return new SortedSumSet(new NonIgnoredSet(set), expr, SortOrder.BASC, val);
	}
}
