/*
 * Implements Filter. The first argument is resolved to a set and wrapped in NonIgnoredSet, and the
 * second is handed to FilterSet as an unevaluated BinaryExpression.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.BinaryExpression;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.FilterSet;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.NonIgnoredSet;

import java.util.List;

public final class FilterFunction extends MDXFunction {
	
	private FilterFunction() {
		super();
	}

	@Override
	protected Element evaluate(QueryContext context, List<Expression> args) {
		MDXSet set = resolveAsSet(context, args.get(0));
		set = new NonIgnoredSet(set);
		Expression expr = args.get(1);
		// Only a BinaryExpression is accepted as the condition. Any other expression, such as a
		// plain name or a function call, throws IllegalArgumentException, whatever it would
		// evaluate to.
		if (expr instanceof BinaryExpression) {
			return new FilterSet(set, (BinaryExpression) expr);
		}
		throw new IllegalArgumentException("Filter only supports a boolean expression argument, not " + expr);
	}

	@Override
	protected void validateArgumentCount(int argCnt) {
		validateArgumentCount(argCnt, 2, 2);
	}
}
