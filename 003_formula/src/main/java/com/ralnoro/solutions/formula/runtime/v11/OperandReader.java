package com.ralnoro.solutions.formula.runtime.v11;

public interface OperandReader {

	/**
	 * Return the stored value of a cell identified by an address.
	 * 
	 * @param address
	 *            Address of cell whose value is to be returned.
	 */
	public double getValue(CubeAddress address);

	/**
	 * Write a numeric value to a cell identified by its dimension member indexes.
	 * 
	 * @param dimIdxAddr
	 *            Member indexes of the cell where value is to be written.
	 * @param value
	 *            Value to be written to cell.
	 * @param writer
	 *            Object performing the write.
	 * @param useUpdateInPlace
	 *            True if the cell is to be updated in place.
	 * @return Boolean True if write successful, otherwise false.
	 */
	public boolean writeOperandValue(short[] dimIdxAddr, double value, Object writer, boolean useUpdateInPlace);

	/**
	 * False when the reader cannot supply values.
	 */
	public boolean isValid();

}
