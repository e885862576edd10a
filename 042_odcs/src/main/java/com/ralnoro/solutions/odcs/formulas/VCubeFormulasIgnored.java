/*
 * Collects IgnoredFormula records into a list supplied by the caller; the list is kept and
 * returned by reference, so the caller sees every insert.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.IgnoredFormula;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class VCubeFormulasIgnored {
	private final ArrayList ignoredFormulasList;

	public VCubeFormulasIgnored(ArrayList ignoredFormulaList) {
		this.ignoredFormulasList = ignoredFormulaList;
	}

	public void insertFormulaTargetMemberIntoArrayList(int ignoredKeyInt, int dimInt, int memberInt, int ordinal, Timestamp newTimeStamp, Object[] nonLocalizedParameters) {
		IgnoredFormula ignoredFormula;
		// The key moves from first argument here to fourth in the record's constructor.
		ignoredFormula = new IgnoredFormula(dimInt, memberInt, ordinal, ignoredKeyInt, newTimeStamp, nonLocalizedParameters);
		this.ignoredFormulasList.add(ignoredFormula);
	}

	public ArrayList getIgnoredFormulasList() {
		return this.ignoredFormulasList;
	}
}
