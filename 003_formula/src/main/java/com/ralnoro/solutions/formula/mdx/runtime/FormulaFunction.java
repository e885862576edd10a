/*
 * MDX gets a function by upper-case name and argument count, fills a new argument list, calls
 * execute, casts the result to MemberSet, and then hands the list back through
 * discardArgumentList.
 */
package com.ralnoro.solutions.formula.mdx.runtime;

/**
 * A function that a scope applies to a member (or a dimension type); it returns a MemberSet.
 */
public interface FormulaFunction {
	Object execute(ArgumentList arguments) throws FormulaScopeException;

	Parameter[] getParameters();

	Class getReturnType();

	String name();

	int signaureType();

	int getMinimumNumArguments();

	ArgumentList newArgumentList(int numArgs, FormulaScopeEnv env);

	void discardArgumentList(ArgumentList args);
}
