/*
 * Implements CrossJoin. Each argument is resolved to an MDXSet in order, and the sets are nested
 * into CrossJoinSet objects from the right. The static evaluate can also be called directly with
 * sets that are already resolved.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.CrossJoinSet;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;

import java.util.List;

public final class CrossJoinFunction extends MDXFunction {

	private CrossJoinFunction() {
		super();
	}

	@Override
	protected Element evaluate(QueryContext context, List<Expression> args) {
		int argCnt = args.size();
		MDXSet[] sets = new MDXSet[argCnt];
		for (int a = 0; a < argCnt; ++a) {
			Expression arg = args.get(a);
			MDXSet set = resolveAsSet(context, arg, a);
			sets[a] = set;
		}
		return evaluate(sets);
	}

	public static Element evaluate(MDXSet... args) {
		int argCnt = args.length;
		// A single set is returned unwrapped. The library path never gets here with fewer than
		// two, because validateArgumentCount runs first.
		if (argCnt == 1) {
			return args[0];
		}
		Element result;
		MDXSet set2 = args[--argCnt];
		MDXSet set1 = args[--argCnt];
		result = new CrossJoinSet(set1, set2);
		// This folds from the right, so sets A, B and C give CrossJoinSet(A, CrossJoinSet(B, C)).
		while (argCnt > 0) {
			set1 = args[--argCnt];
			result = new CrossJoinSet(set1, (MDXSet) result);
		}
		return result;
	}

	@Override
	protected void validateArgumentCount(int argCnt) {
		// There is no practical upper bound.
		validateArgumentCount(argCnt, 2, Integer.MAX_VALUE);
	}
}
