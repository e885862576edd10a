/*
 * Holds the four values parsed for an entry, all final, plus mutable indexes, level, leaf flag and
 * ancestor rule set through setters. MDX reads only the four constructor values when it validates
 * and compiles; it never calls the setters.
 */
package com.ralnoro.solutions.formula.mdx.compiler;

/**
 * One entry of a scope set: a member of a dimension type, with the address function applied to
 * it (null for the member alone) and its string arguments.
 */
public class MDXExpressionPrimitive {
	private final String dimName;
	/**
	 * Null for a whole-dimension function such as _ALLMEMBERS_FOR_SCOPE_ or for a bare function
	 * call.
	 */
	private final String memberName;
	/**
	 * Null when the entry is the member alone; otherwise the name as written, such as children or
	 * exclude.
	 */
	private final String addressFunctionName;
	private final String[] arguments;
	/**
	 * Stays -1 until setDimIdx is called; memberIdx starts the same way, while level starts at 0.
	 */
	private int dimIdx = -1;
	private int memberIdx = -1;
	private int level;
	private boolean isLeaf;
	private String ancestorMemberRule;

	public MDXExpressionPrimitive(String dimName, String memberName, String addressFunctionName, String[] arguments) {
		this.dimName = dimName;
		this.memberName = memberName;
		this.addressFunctionName = addressFunctionName;
		this.arguments = arguments;
	}

	public String getDimName() {
		return dimName;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getAddressFunctionName() {
		return addressFunctionName;
	}

	public String[] getArguments() {
		// Returns the stored array itself, so a change through the result is seen by everyone
		// holding this primitive.
		return arguments;
	}

	public int getDimIdx() {
		return dimIdx;
	}

	public void setDimIdx(int dimIdx) {
		this.dimIdx = dimIdx;
	}

	public int getMemberIdx() {
		return memberIdx;
	}

	public void setMemberIdx(int memberIdx) {
		this.memberIdx = memberIdx;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setIsLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	/** Records the address function of the nearest ancestor entry in the same set. */
	public void setAncestorMemberRule(String ancestorMemberRule) {
		this.ancestorMemberRule = ancestorMemberRule;
	}
}
