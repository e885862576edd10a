/*
 * Describes one dimension member by its code, with an integer type and attached arrays of property
 * values and formula targets.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLMember extends ETLLocalizable {
	private static final long serialVersionUID = 1L;
	private int type;
	private ETLPropertyValue[] mpvs;
	private ETLFormulaTarget[] formulas;
	

	public ETLMember() {
	}
	/**
	 * Sets type 1 here, while the no-argument constructor leaves the type at 0.
	 */
	public ETLMember(String code) {
		super(code);
		this.type = 1;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) 
	{
		this.type = type;
	}
	public ETLPropertyValue[] getPropertyValues() {
		return mpvs;
	}
	public void setPropertyValues(ETLPropertyValue[] mpvs) {
		this.mpvs = mpvs;
	}
	public void setFormulas (ETLFormulaTarget[] formulas){
		this.formulas = formulas;
	}
	public ETLFormulaTarget[] getFormulas(){
		return formulas;
	}
}
