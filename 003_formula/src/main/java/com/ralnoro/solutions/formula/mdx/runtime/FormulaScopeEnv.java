/*
 * During validation MDX passes each parsed entry to validate, and a false result fails the scope.
 * During execution it uses getDimensionType, newMemberSet and getFunction. Names reach getFunction
 * upper-cased, with a count that includes the leading member or dimension-type argument.
 */
package com.ralnoro.solutions.formula.mdx.runtime;

/**
 * The host a scope is evaluated in: it resolves dimension type and member codes to indexes, hands
 * out the scope functions and new member sets and argument lists, and hears of each scope entry
 * when a scope is validated.
 */
public interface FormulaScopeEnv {
	/**
	 * Called once per entry during execution, with the dimension type code exactly as written in
	 * the scope.
	 */
	int getDimensionType(String dimTypeCode) throws FormulaScopeException;

	String getDimensionTypeCode(int dimTypeIdx) throws FormulaScopeException;

	int getMember(int dimTypeIdx, String memberCode) throws FormulaScopeException;

	String getMemberCode(int dimTypeIdx, int mbrIdx) throws FormulaScopeException;

	boolean isValidDimensionType(String dimTypeCode) throws FormulaScopeException;

	boolean isValidMember(String dimTypeCode, String memberCode) throws FormulaScopeException;

	int maxMembersPerDimension(int dimTypeIdx) throws FormulaScopeException;

	FormulaFunction getFunction(String functionName, int argcount) throws FormulaScopeException;

	ArgumentList newArgumentList(FormulaFunction forFunction, int size);

	/**
	 * MDX asks for one included set per scope set, and for one exclusion set only when that set
	 * has an EXCLUDE entry.
	 */
	MemberSet newMemberSet(int dimTypeIdx) throws FormulaScopeException;

	/**
	 * One entry of a scope being validated: the member (null for a function of the whole
	 * dimension type), the address function applied to it (null for none) and its arguments.
	 */
	boolean validate(String dimTypeCode, String memberCode, String function, Object[] argValues);
}
