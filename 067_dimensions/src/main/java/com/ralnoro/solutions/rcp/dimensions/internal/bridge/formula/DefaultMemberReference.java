/*
 * Holds an immutable pairing of a dimension type and a member code, where a null or empty code
 * stands for that type's default member. Two references are equal when their dimension types are
 * equal and their codes match under the null-tolerant Util.equal. The hash is built from the type
 * name and the code. Cloning is a shallow field copy.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.util.Util;

final class DefaultMemberReference implements Cloneable {
	private final DimensionType _dimType;

	private final String _memberCode;

	public DefaultMemberReference(DimensionType dimType, String memberCode) {
		_dimType = dimType;
		_memberCode = memberCode;
	}

	public DimensionType getDimensionType() {
		return _dimType;
	}

	public String getMemberCode() {
		return _memberCode;
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof DefaultMemberReference) {
			DefaultMemberReference operand = (DefaultMemberReference) object;
			// The other reference's dimension type is dereferenced, so both references must hold a
			// non-null type.
			return operand.getDimensionType().equals(getDimensionType())
					&& Util.equal(operand.getMemberCode(), getMemberCode());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// The code is joined to the type name as text. For example, type name "Time" with a null
		// code hashes the string "Time.null".
		String str = getDimensionType().getName() + "." + getMemberCode();
		return str.hashCode();
	}

	@Override
	public String toString() {
		return "DefaultMemberReference[dimTypeCode="
				+ getDimensionType().getName() + ",memberCode="
				+ getMemberCode() + "]";
	}

	public String getDisplayLabel() {
		String memberCode = getMemberCode();
		// A null or empty code shows the localized default-member text, and any other code is
		// shown as is.
		return (memberCode == null || memberCode.length() == 0) ? Resources
				.getPaneFormulaDefaultOperandsDefaultMemberTxt() : memberCode;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException ex) {
			// Object.clone succeeds because the class implements Cloneable, so this branch only
			// turns the checked exception into an unchecked one.
			throw new UnsupportedOperationException();
		}
	}
}
