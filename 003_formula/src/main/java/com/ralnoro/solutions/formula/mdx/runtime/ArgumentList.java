/*
 * MDX fills a list obtained from FormulaFunction.newArgumentList: first the member by code, or the
 * dimension type, then each argument as a string. The typed getters read entries back by index,
 * and each add method returns an ArgumentList.
 */
package com.ralnoro.solutions.formula.mdx.runtime;

/**
 * The arguments a scope function is called with, in order.
 */
public interface ArgumentList {
	FormulaFunction getFunction();

	ArgumentList add(Object arg);

	ArgumentList addBoolean(boolean arg);

	ArgumentList addDimensionType(int dimTypeIdx);

	ArgumentList addDouble(double value);

	ArgumentList addInteger(int integer);

	ArgumentList addString(String value);

	ArgumentList addMember(int dimTypeIdx, int memberIdx);

	/**
	 * The code form may throw FormulaScopeException, which MDX passes on to the caller of
	 * executeO.
	 */
	ArgumentList addMember(int dimTypeIdx, String memberCode) throws FormulaScopeException;

	Object get(int index);

	int getDimensionType(int index);

	double getDouble(int index);

	int getInteger(int index);

	boolean getBoolean(int index);

	String getString(int index);

	int getMember(int index);

	int getMemberDimType(int index);

	int size();
}
