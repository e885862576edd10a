/*
 * Implements DataMember, which is also registered as "VC". Its single argument is resolved as a
 * Member and passed with the query's cube to NameResolver.convertToVC, and the result of that call
 * is returned unchanged.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.NameResolver;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.Member;

import java.util.List;

public final class DataMemberFunction extends MDXFunction {

	/*
	 * Registered under its own name and under the alias "VC".
	 */
	private static final String[] names = { getFunctionName(DataMemberFunction.class), "VC" };

	private DataMemberFunction() {
		super();
	}

	@Override
	protected Element evaluate(QueryContext context, List<Expression> args) {
		// An argument that is not an AsMember throws IllegalArgumentException from asMember.
		Member mbr = resolveAsMember(context, args.get(0));
		return NameResolver.convertToVC(mbr, context.cube);

	}

	@Override
	public Object names() {
		return names;
	}

	@Override
	public void validateArgumentCount(int argCnt) {
		validateArgumentCount(argCnt, 1, 1);
	}
}
