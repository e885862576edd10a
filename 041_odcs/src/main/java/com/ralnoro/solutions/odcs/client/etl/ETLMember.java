/*
 * Holds a member's code, an integer type, its property values and its formula targets.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLMember extends ETLLocalizable {
	private int type;
	private ETLPropertyValue[] mpvs;
	private ETLFormulaTarget[] formulas;

	public ETLMember() {
	}

	public ETLMember(final String memberCode) {
		super(memberCode);
		// The code constructor sets type to 1, while the no-argument constructor leaves it at 0
		// until setType is called.
		this.type = 1;
	}

	public int getType() {
		return this.type;
	}

	public void setType(final int type) {
		this.type = type;
	}

	public ETLPropertyValue[] getPropertyValues() {
		return this.mpvs;
	}

	public void setPropertyValues(final ETLPropertyValue[] mpvs) {
		this.mpvs = mpvs;
	}

	public void setFormulas(ETLFormulaTarget[] formulas) {
		this.formulas = formulas;
	}

	public ETLFormulaTarget[] getFormulas() {
		return this.formulas;
	}
}
