package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

/**
 * Carries one writeback's cell coordinates and its old and new values; the status codes OK to
 * ERROR_UNKNOWN run from 0 to 5.
 */
public class AbstractWritebackDTO implements Serializable {

	// Defines the different error messages that can be issued
	public static final int OK = 0;//no error - everything OK!
	public static final int ERROR_INVALID_VALUE = 1;//the value is not valid in the financial data model 		
	public static final int ERROR_ODCS = 2;//generic error in value calculation
	public static final int ERROR_NAN = 3;//Unable to write Not a Number
	public static final int ERROR_EXCHANGE_RATE = 4;//Currency exchange rate data is missing for the selected period
	public static final int ERROR_UNKNOWN = 5;//unknown cause for error

	protected int vCubeId;
	protected double newValue;
	protected double oldValue;
	protected int factSetId;
	protected int formulaFactSetId;
	protected int fmObjectId;

	// List of ids of writable time members
	protected int[] writeableTimeMemberIds = EMPTY_INT_ARRAY;


	protected int calculatedFmObjectId;

	public void setFmObjectId(int id) {
		fmObjectId = id;
	}

	public int getFmObjectId() {
		return fmObjectId;
	}

	/**
	 * Stores the id into vCubeId; the accessor pair is named setVCube/getVCube rather than after
	 * the field.
	 */
	public void setVCube(int cubeID) {
		vCubeId = cubeID;
	}

	public int getVCube() {
		return vCubeId;
	}

	public void setNewValue(double value) {
		newValue = value;
	}

	public double getNewValue() {
		return newValue;
	}

	public void setOldValue(double value) {
		oldValue = value;
	}

	public double getOldValue() {
		return oldValue;
	}

	public void setFactSetId(int id) {
		factSetId = id;
	}

	public int getFactSetId() {
		return factSetId;
	}

	/**
	 * A zero formula fact set id means "not set", so it falls back to factSetId; an explicit id of
	 * zero therefore can never be returned.
	 */
	public int getFormulaFactSetId() {
		if (formulaFactSetId == 0) {
			// if not explicitly set, return same as factSetId
			return factSetId;
		}
		return formulaFactSetId;
	}

	public void setFormulaFactSetId(int id) {
		formulaFactSetId = id;
	}

	public final int getCalculatedFmObjectId() {
		return calculatedFmObjectId;
	}

	public final void setCalculatedFmObjectId(int calculatedFmObjectId) {
		this.calculatedFmObjectId = calculatedFmObjectId;
	}

	public final int[] getWriteableTimeMemberIds() {
		return writeableTimeMemberIds;
	}

	public final void setWriteableTimeMemberIds(int[] writeableTimeMemberIds) {
		this.writeableTimeMemberIds = writeableTimeMemberIds;
	}

	// ********************************************************************
	// C L A S S V A R I A B L E S (private)
	private static final int[] EMPTY_INT_ARRAY = new int[0];

}
