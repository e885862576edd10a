/*
 * Implements Ignore by resolving its single argument and, when the result is a Member, setting its
 * ignore flag before returning it. Any other element is returned untouched.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.Name;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.NameResolver;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.Member;

import java.util.List;

public final class IgnoreFunction extends MDXFunction {

	private IgnoreFunction() {
		super();
	}

	@Override
	protected Element evaluate(QueryContext context, List<Expression> args) {
		Expression expr = args.get(0);
		
		Element e;
		// Plain names and dotted names go to the NameResolver, and other expressions go to the
		// element resolver. The exact-class test on Name keeps other Name subclasses out of this
		// branch.
		if (expr.getClass() == Name.class || expr instanceof DottedName) {
			DottedName name = ((Name) expr).asDottedName();
			NameResolver resolver = context.getNameResolver();
			e = resolver.resolve(name);
		} else {
			e = resolve(context, args.get(0));
		}
		if (e instanceof Member) {
			Member mbr = (Member) e;
			// The flag is set on the resolved object itself, so every holder of that reference
			// sees it.
			mbr.setIgnore(true);
		}
		return e;
	}

	@Override
	protected void validateArgumentCount(int argCnt) {
		validateArgumentCount(argCnt, 1, 1);
	}
}
