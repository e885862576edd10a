/*
 * Carries one formula for an ETL transfer: its text, left and right scope strings, an integer
 * type, an ordinal and a description, each with its own getter and setter. The precedence class
 * starts at -1 and has a getter but no setter, so no method here changes it.
 */
package com.ralnoro.solutions.odcs.client.etl;

public class ETLFormulaTarget extends ETLDTO {
	private int type;
	private String formula;
	private String lhs;		/* left-hand scope */
	private String rhs;		/* right-hand scope */
	/**
	 * The other int fields default to 0, so this one starts at -1 to tell an unset class apart
	 * from class 0.
	 */
	private int precedenceClass = -1;
	private int ordinal;
	private String targetDesc;
	
	public ETLFormulaTarget() {
	}
	public ETLFormulaTarget(String formula) {
		this.formula = formula;
	}
	public String getFormulaText() {
		return formula;
	}
	public void setFormulaText(String formula) {
		this.formula = formula;
	}
	public String getLeftScope() {
		return lhs;
	}
	public void setLeftScope(String lhs) {
		this.lhs = lhs;
	}
	public String getRightScope() {
		return rhs;
	}
	public void setRightScope(String rhs) {
		this.rhs = rhs;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getOrdinal() {
		return ordinal;
	}
	public void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}
	public String getTargetDesc() {
		return targetDesc;
	}
	public void setTargetDesc(String targetDesc) {
		this.targetDesc = targetDesc;
	}
	/**
	 * Get the FEED precedence class.
	 * 
	 * @return the precedence class; -1 if no precedence class is explicitly defined
	 */
	public int getPrecedenceClass() {
		return precedenceClass;
	}
	/**
	 * Validation does nothing here, so a target with null formula text or null scopes passes;
	 * unlike ETLLocalizable, no code is required.
	 */
	@Override
	public void affirmValid() {
	}
}
