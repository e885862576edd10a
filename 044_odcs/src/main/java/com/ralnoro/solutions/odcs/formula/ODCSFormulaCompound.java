package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.odcs.client.model.MemberID;

/**
 * Represents a member formula that spans more than one formula 
 * identifier in the formula.
 */
public class ODCSFormulaCompound {
	MemberID[] memberIDTuple = null;
	String compileTarget = null;
	String formulaType = null;
	String accountType = null;
	/**
	 * -1 stays only if a caller passes it; the constructor sets both indices.
	 */
	int queryIndex = -1;
	int formulaFactIndex = -1;
	/**
	 * Create a new compound.
	 * @param compileTarget The compile target
	 * @param ids The tuple of formula identifiers
	 * @param formulaType The type of the formula
	 * @param accountType The account type
	 * @param queryIndex The ordinal of the query
	 * @param formulaFactIndex The ordinal of the fact in the query identified by the queryIndex
	 */
	public ODCSFormulaCompound(String compileTarget, MemberID[] ids, String formulaType, String accountType, 
			int queryIndex, int formulaFactIndex) {
		this.compileTarget = compileTarget;
		int len = ids.length;
		// The ids are copied element by element so later changes to the caller's array do not
		// affect the tuple; a null ids array throws NullPointerException.
		memberIDTuple = new MemberID[len];
		this.formulaType = formulaType;
		this.accountType = accountType;
		this.queryIndex = queryIndex;
		this.formulaFactIndex = formulaFactIndex;
		for (int i = 0; i < len; i++) {
			memberIDTuple[i] = ids[i];
		}
	}
	/**
	 * Returns the compile target for this compound.
	 * @return
	 */
	public String getCompileTarget() {
		return compileTarget;
	}

	/**
	 * Returns the tuple of formula identifiers for this compound
	 * @return
	 */
	public MemberID[] getMemberIDTuple() {
		// The internal array is returned, so callers can alter the tuple.
		return memberIDTuple;
	}
	/**
	 * Returns the formula type
	 * @return
	 */
	public String getFormulaType() {
		return formulaType;
	}
	/**
	 * Returns the account type
	 * @return
	 */
	public String getAccountType() {
		return accountType;
	}
	/**
	 * Return the ordinal of the query
	 * @return
	 */
	public int getQueryIndex() {
		return queryIndex;
	}
	/**
	 * Get the ordinal of the fact within the identified query.
	 * @return
	 */
	public int getFormulaFactIndex() {
		return formulaFactIndex;
	}

}
