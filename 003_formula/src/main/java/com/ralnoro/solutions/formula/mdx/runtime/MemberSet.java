/*
 * A mutable set of member indexes for one dimension type, addressed by index or by member code;
 * the code forms can throw FormulaScopeException, while the index forms of add, remove and
 * contains cannot.
 */
package com.ralnoro.solutions.formula.mdx.runtime;

/**
 * A set of members of one dimension type, by member index.
 */
public interface MemberSet {
	boolean contains(String memberCode) throws FormulaScopeException;

	boolean contains(int mbrIdx);

	/**
	 * add and remove return a MemberSet, so calls can be chained; the range forms return nothing.
	 */
	MemberSet add(int memberIndex);

	MemberSet add(String memberCode) throws FormulaScopeException;

	void addRange(String firstMemberCode, String lastMemberCode) throws FormulaScopeException;

	void addRange(int firstIdx, int lastIdx) throws FormulaScopeException;

	MemberSet addAll(MemberSet other) throws FormulaScopeException;

	MemberSet intersects(MemberSet other) throws FormulaScopeException;

	MemberSet remove(int memberIndex);

	MemberSet remove(MemberSet other) throws FormulaScopeException;

	MemberSet remove(String memberCode) throws FormulaScopeException;

	void removeRange(String firstMemberCode, String lastMemberCode) throws FormulaScopeException;

	void removeRange(int firstIdx, int lastIdx) throws FormulaScopeException;

	int getDimTypeIdx();

	int size();

	StringBuffer toString(StringBuffer b);
}
