/*
 * Carries one formula for a member: its text, left and right scope strings, a type, an ordinal and
 * a description. Each field is set independently through its setter. Validation is empty, so any
 * field may stay null or zero.
 */
package com.ralnoro.solutions.odcs.client.etl;

public class ETLFormulaTarget extends ETLDTO {
	private int type;
	private String formula;
	private String lhs;
	private String rhs;
	private int ordinal;
	private String targetDesc;

	public ETLFormulaTarget() {
	}

	/**
	 * Only the formula text is set; type and ordinal stay 0, and both scopes and the description
	 * stay null.
	 */
	public ETLFormulaTarget(String formula) {
		this.formula = formula;
	}

	public String getFormulaText() {
		return this.formula;
	}

	public void setFormulaText(String formula) {
		this.formula = formula;
	}

	public String getLeftScope() {
		return this.lhs;
	}

	public void setLeftScope(String leftScope) {
		this.lhs = leftScope;
	}

	public String getRightScope() {
		return this.rhs;
	}

	public void setRightScope(String rightScope) {
		this.rhs = rightScope;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getOrdinal() {
		return this.ordinal;
	}

	public void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	public String getTargetDesc() {
		return this.targetDesc;
	}

	public void setTargetDesc(String targetDesc) {
		this.targetDesc = targetDesc;
	}

	/**
	 * Does no checks, unlike ETLLocalizable, which requires a code.
	 */
	public void affirmValid() {
	}
}
