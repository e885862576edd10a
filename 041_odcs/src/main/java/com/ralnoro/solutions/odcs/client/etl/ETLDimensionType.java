/*
 * Pairs a dimension type's code, handled by ETLLocalizable, with an integer role that is fixed at
 * construction.
 */
package com.ralnoro.solutions.odcs.client.etl;

public class ETLDimensionType extends ETLLocalizable {
	private int role;

	public ETLDimensionType() {
	}

	public ETLDimensionType(String code, int role) {
		super(code);
		this.role = role;
	}

	public int getRole() {
		return this.role;
	}
}
