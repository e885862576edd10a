package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.odcs.client.MemberScope;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.util.Util;

/**
 * LHS.java
 */
public class LHS implements Cloneable {
	/**
	 * Constant for formula apply to included leaves of a hierarchy
	 */
	public static final int INCLUDE_LEAVES = 1;

	/**
	 * Constant for formula apply to included includes of a hierarchy and its
	 * children
	 */
	public static final int INCLUDE_MEMBERS_AND_DESCENDENTS = 2;
    
    /**
     * Constant for formula apply to just the member
     */
    public static final int INCLUDE_JUST_MEMBER = 3;

	/**
	 * Dimension Type
	 */
	private DimensionType _dimType;

	/**
	 * Member code
	 */
	private String _memberCode;

	/**
	 * One of the INCLUDE_* constants.
	 */
	private int _include;

	/**
	 * Constructor
     * @param type dimension type
     * @param memberCode member code
	 */
	public LHS(DimensionType type, String memberCode) {
		_dimType = type;
		_memberCode = memberCode;
		// New operands cover the member and its descendants until a formula type narrows them to
		// leaves.
		_include = INCLUDE_MEMBERS_AND_DESCENDENTS;
	}

	/**
	 * Returns the dimension type
     * @return the dimension type
	 */
	public DimensionType getDimensionType() {
		return _dimType;
	}

	/**
	 *
     * @param dimType new value
	 */
	public void setDimensionType(DimensionType dimType) {
		_dimType = dimType;
	}

	/**
	 * Returns the member code
     * @return the member code
	 */
	public String getMemberCode() {
		return _memberCode;
	}

	/**
	 *
     * @param newValue new value
	 */
	public void setMemberCode(String newValue) {
		_memberCode = newValue;
	}

	/**
	 * Returns the include value
     * @return the include value
	 */
	public int getInclude() {
		return _include;
	}

	/**
	 *
     * @param newValue new value
	 */
	public void setInclude(int newValue) {
		_include = newValue;
	}

    /**
     * Sets the include value appropriate for the formula type.
     *
     * @param formulaType formula type
     */
    public void setIncludeByFormulaType(int formulaType) {
		// Driver and modeling formulas apply to leaves only; every other type, reporting included,
		// covers members and descendants.
		if (Formula.TYPE_DRIVER == formulaType
				|| Formula.TYPE_MODELING == formulaType) {
			setInclude(INCLUDE_LEAVES);
		} else {
			setInclude(INCLUDE_MEMBERS_AND_DESCENDENTS);
		}
	}

	/**
	 * @param object object
     * @see Object#equals(Object)
	 */
	public boolean equals(Object object) {
		if (object instanceof LHS) {
			LHS lhs = (LHS) object;
			// The dimension type must be non-null here or equals throws; the member code may be
			// null.
			return lhs.getDimensionType().equals(getDimensionType())
					&& Util.equal(lhs.getMemberCode(), getMemberCode())
					&& lhs.getInclude() == getInclude();
		} else {
			return false;
		}
	}

	/**
	 * @see Object#hashCode
	 */
	public int hashCode() {
		// Hashes the same three fields equals compares, so equal operands land in the same bucket;
		// a null member code becomes the text null.
		String s = getDimensionType().getName() + '.' + getMemberCode() + '.'
				+ getInclude();
		return s.hashCode();
	}

	/**
	 * Returns a human readable version of objects state
     * @return a human readable version of objects state
	 * @see Object#toString
	 */
	public String toString() {
		return "LHS[dimTypeCode=" + getDimensionType().getName()
				+ ",memberCode=" + getMemberCode() + ",include="
				+ getInclude() + "]";
	}

	/**
	 * Returns a human readable string for an expression cell representing the
	 * LHS
     * @return a human readable string for an expression cell representing the
	 * LHS
	 */
	public String getDisplayLabel() {
		// Get tables member code
		String memberCode = getMemberCode();
		if (memberCode == null || memberCode.length() == 0) {
			return Resources.getPaneFormulaDefaultOperandsDefaultMemberTxt();
		} else {
			return memberCode;
		}
	}

	/**
	 * Returns member scope
     * @return member scope
	 */
	public MemberScope toMemberScope() {
		return new MemberScope(getMemberCode(), getInclude());
	}

    /**
     * @see Object#clone
     * @return clone
     */
    public Object clone() {
        try {
            // A shallow copy, so the clone shares the dimension type object with the original.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new UnsupportedOperationException();
        }
	}

}
