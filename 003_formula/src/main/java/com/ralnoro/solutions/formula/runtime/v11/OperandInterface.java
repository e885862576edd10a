/*
 * Common contract for Operand and Range, letting FormulaV11 wire, validate and scope single-cell
 * and range references alike.
 */
package com.ralnoro.solutions.formula.runtime.v11;

public interface OperandInterface extends UsesFormulaEnv {

	public void addRHSScopeToUnion(CubeAddressRange coordinate, CubeAddressRange union, boolean expandRanges);

	public void setReferencesByDimType(int[] refs);

	/**
	 * @return the mapping
	 */
	public AddressTransform getRHSTransform();

	/**
	 * @return the isValid
	 */
	public boolean isValid();

}
