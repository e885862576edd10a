/*
 * Pairs a dimension type code with an integer role; equality and ordering by code come from
 * ETLLocalizable.
 */
package com.ralnoro.solutions.odcs.client.etl;

public class ETLDimensionType extends ETLLocalizable {
	private static final long serialVersionUID = 1L;
	private int role;

	public ETLDimensionType() {
	}
	public ETLDimensionType(String code, int role) {
		super(code);
		this.role = role;
	}
	public int getRole() {
		return role;
	}
}
