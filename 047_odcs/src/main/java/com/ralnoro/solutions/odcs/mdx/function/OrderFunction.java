/*
 * Implements Order. The first argument is resolved as a set, and the second is kept as the
 * unevaluated sort expression. An optional third string argument sets the sort order, defaulting
 * to DESC. The result is an OrderedSet built from these, with false as its last argument.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.NullExpression;
import com.ralnoro.solutions.mdx.ast.StringExpression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.OrderedSet;
import com.ralnoro.solutions.odcs.mdx.model.SortOrder;

import java.util.Arrays;
import java.util.List;

public final class OrderFunction extends MDXFunction  {
	
	private OrderFunction() {
		super();
	}

	@Override
	protected void validateArgumentCount(int argCnt) {
		validateArgumentCount(argCnt, 2, 3);
	}

	@Override
	protected Element evaluate(QueryContext xctx, List<Expression> args) {
		MDXSet set = resolveAsSet(xctx, args.get(0), 0);
		Expression expr = args.get(1);
		
		// A missing sort expression or a NullExpression skips this block and ends in the
		// argument-1 error below.
		if (expr != null && !(expr instanceof NullExpression)) {
			SortOrder flag = SortOrder.DESC;

			if (args.size() > 2) {

				Expression sortExpr = args.get(2);
				// A third argument that is not a StringExpression leaves flag at DESC without
				// complaint. A string for which valueOfIgnoreCase returns null throws an
				// argument-2 error listing the SortOrder values.
				if (sortExpr instanceof StringExpression) {
					StringExpression strVal = (StringExpression) sortExpr;
					flag = SortOrder.valueOfIgnoreCase(strVal.getText());
				}
				if (flag == null) {
					throw newIllegalArgumentException(2, "expecting one of " + Arrays.toString(SortOrder.values()));
				}
			}
			return new OrderedSet(set, expr, flag, false);

		}
		
		throw newIllegalArgumentException(1, "numeric or string expression.");
	}
}
