/*
 * Describes one formula as a serializable bean: its id, its text, a target description with its
 * dimension type, and the dimension type codes and member codes on its right-hand side.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.util.StringUtil;

import java.io.Serializable;

public class FormulaDetails
	implements Serializable
{
	private int formulaId;
	private String formulaText;
	private String targetDescription;
	private int dimTypeId; // dimType for targetDescription
	/**
	 * The right-hand-side arrays start as StringUtil.EMPTY_ARRAY, so a fresh instance returns a
	 * non-null array. A setter can still store null.
	 */
	private String[] rhsDimTypeCodes = StringUtil.EMPTY_ARRAY;
	private String[] rhsMemberCodes = StringUtil.EMPTY_ARRAY;
	
	/**
	 * The no-argument constructor adds nothing beyond the field initializers.
	 */
	public FormulaDetails()
	{
		;
	}

	public int getFormulaId() {
		return formulaId;
	}

	public void setFormulaId(int formulaId) {
		this.formulaId = formulaId;
	}

	public String getTargetDescription() {
		return targetDescription;
	}

	public void setTargetDescription(String desc) {
		this.targetDescription = desc;
	}

	public int getDimTypeId() {
		return dimTypeId;
	}

	public void setDimTypeId(int dimTypeId) {
		this.dimTypeId = dimTypeId;
	}

	public String getFormulaText() {
		return formulaText;
	}

	public void setFormulaText(String formula) {
		this.formulaText = formula;
	}

	public String[] getRhsDimTypeCodes()
	{
		return rhsDimTypeCodes;
	}

	public void setRhsDimTypeCodes(String[] rhsDimTypeCodes)
	{
		this.rhsDimTypeCodes = rhsDimTypeCodes;
	}

	public String[] getRhsMemberCodes()
	{
		return rhsMemberCodes;
	}

	public void setRhsMemberCodes(String[] rhsMemberCodes)
	{
		this.rhsMemberCodes = rhsMemberCodes;
	}
}
