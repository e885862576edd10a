/*
 * Base class for the interpreter's MDX functions. The library calls validateArgumentCount with the
 * argument count and then evaluate. Subclasses resolve argument expressions through the context's
 * element resolver with the helpers here, and they convert results through the AsMDXSet, AsMember
 * and AsTuple interfaces. Name derivation and the standard argument error messages are also kept
 * here, so subclasses report failures in one format.
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.odcs.mdx.interpreter.Element;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.mdx.model.AsMDXSet;
import com.ralnoro.solutions.odcs.mdx.model.AsMember;
import com.ralnoro.solutions.odcs.mdx.model.AsTuple;
import com.ralnoro.solutions.odcs.mdx.model.MDXSet;
import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.odcs.mdx.model.Tuple;

import java.util.List;

public abstract class MDXFunction {

	protected abstract Element evaluate(QueryContext context, List<Expression> args);

	protected abstract void validateArgumentCount(int argCnt);
	
	/**
	 * This is final so that the registered name always follows the class name: CrossJoinFunction
	 * gives "CrossJoin".
	 */
	public final String name() {
		return getFunctionName(getClass());
	}

	/**
	 * This returns either a String or a String[], and the library builder accepts both forms, as
	 * DataMemberFunction's alias array shows.
	 */
	public Object names() {
		return name();
	}

	public static final String getFunctionName(Class<? extends MDXFunction> klass) {
		String s = klass.getSimpleName();
		// The 8-character "Function" suffix is stripped, so "OrderFunction" becomes "Order" and
		// "MTDFunction" becomes "MTD". A name without the suffix is kept whole.
		if (s.endsWith("Function")) {
			return s.substring(0, s.length() - 8);		
		}
		return s;
	}

	/**
	 * Return an instance of this function.  Override this for functions that
	 * contain instance fields.  Most don't.
	 */
	public MDXFunction instanceOf() {
		return this;
	}

	protected Element resolve(QueryContext context, Expression expr) {
		return context.getElementResolver().resolve(expr);
	}

	protected MDXSet resolveAsSet(QueryContext context, Expression expr) {
		Element e = resolve(context, expr);
		return asSet(context, e);
	}

	protected MDXSet asSet(QueryContext context, Element arg) {
		// Conversion is left to the element itself. Anything that is not an AsMDXSet throws
		// IllegalArgumentException naming the element.
		if (arg instanceof AsMDXSet) {
			return ((AsMDXSet) arg).asMDXSet(context);
		}
		throw new IllegalArgumentException("Failed to resolve " + arg + " as an MDXSet.");
	}

	protected MDXSet resolveAsSet(QueryContext context, Expression expr, int argIdx) {
		Element e = resolve(context, expr);
		return asSet(context, e);
	}

	protected MDXSet asSet(QueryContext context, Element arg, int argIdx) {
		if (arg instanceof AsMDXSet) {
			return ((AsMDXSet) arg).asMDXSet(context);
		}
		// Unlike the two-argument form, this gives the 0-based position, as in "Argument 0 to
		// function Order is invalid, a set.".
		throw newIllegalArgumentException(argIdx, "a set");
	}

	protected Member resolveAsMember(QueryContext context, Expression arg) {
		Element e = resolve(context, arg);
		return asMember(context, e);
	}

	protected Member asMember(QueryContext context, Element arg) {
		if (arg instanceof AsMember) {
			// Unlike asMDXSet, the member conversion takes no context.
			return ((AsMember) arg).asMember();
		}

		throw new IllegalArgumentException("Can't resolve arg as a member: " + arg);
	}

	protected Tuple resolveAsTuple(QueryContext xctx, Expression arg, int argIdx) {
		Element e = resolve(xctx, arg);
		return asTuple(e, argIdx);
	}

	protected Tuple asTuple(Element arg, int argIdx) {
		if (arg instanceof AsTuple) {
			AsTuple e = (AsTuple) arg;
			return e.asTuple();
		}
		throw newIllegalArgumentException(argIdx, "a tuple");
	}
	
	/**
	 * Both bounds are inclusive. With min 2 and max 3, counts 2 and 3 pass, 1 gives the "at least"
	 * error and 4 gives the "at most" error.
	 */
	protected void validateArgumentCount(int argCnt, int minArgCnt, int maxArgCnt) {
		if (argCnt < minArgCnt) {
			throwInsufficientArguments(minArgCnt);
		} else if (argCnt > maxArgCnt) {
			throwTooManyArguments(maxArgCnt);
		}
	}

	protected void throwInsufficientArguments(int minArgCnt) {
		throw new InvalidMDXFunctionException(this, String.format("Function '%s' requires at least %d arguments.", name(), minArgCnt));
	}

	protected void throwTooManyArguments(int maxArgCnt) {
		throw new InvalidMDXFunctionException(this, String.format("Function '%s' accepts at most %d arguments.", name(), maxArgCnt));
	}

	/**
	 * @param argPos is the offset into the argument list, 0-based
	 */
	protected void throwIllegalArgumentException(int argPos, String reason) {
		throw newIllegalArgumentException(argPos, reason);
	}
	
	/**
	 * @param argPos is the offset into the argument list, 0-based
	 */
	protected InvalidMDXFunctionException newIllegalArgumentException(int argPos, String reason) {
		// The exception is returned rather than thrown, so callers can write "throw
		// newIllegalArgumentException(...)", as OrderFunction does, and the compiler sees the path
		// end.
		return new InvalidMDXFunctionException(this, String.format("Argument %d to function %s is invalid, %s.", argPos, name(), reason));
	}
}
