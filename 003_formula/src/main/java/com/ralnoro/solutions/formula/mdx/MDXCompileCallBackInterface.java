/*
 * MDX calls isValidDimensionType and isValidMember for each parsed entry, then uses getEnv for an
 * optional per-entry check. During compile it calls applyMemberSelectionRule and sort once per
 * set, and uses sort's result only when it is non-null, the same length, and ends in a non-null
 * element.
 */
package com.ralnoro.solutions.formula.mdx;

import com.ralnoro.solutions.formula.mdx.compiler.MDXExpressionPrimitive;
import com.ralnoro.solutions.formula.mdx.runtime.FormulaScopeEnv;

/**
 * Compile-time view of the host that a scope is compiled for: which names are valid, the
 * environment that validation reports each scope entry to, and the order of a set's members.
 */
public interface MDXCompileCallBackInterface {
	String getRunTimeCallBackClass();

	String getMemberSetClass();

	String getExceptionClass();

	String getBaseClassName();

	String getFormulaFunctionClass();

	String getArgumentListClass();

	/**
	 * MDX calls this only for entries that have a member, so whole-dimension and bare function
	 * entries never reach it from there.
	 */
	boolean isValidMember(String dimTypeCode, String memberCode);

	boolean isValidDimensionType(String dimTypeCode);

	/** The environment, or null when names are checked against the host's global metadata. */
	FormulaScopeEnv getEnv();

	/** True when the primitives of each set are ordered by sort() before they are compiled. */
	boolean applyMemberSelectionRule();

	/** Returns the primitives of one set in evaluation order, or null to keep the given order. */
	MDXExpressionPrimitive[] sort(MDXExpressionPrimitive[] array) throws MDXException;
}
