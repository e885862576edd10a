/*
 * Persistent record linking a user id to element, column, period and threshold-interval ids, with
 * a numeric threshold, an integer operator code, and a stored process id and parameter string. The
 * id is assigned on demand by setBirthId. The copy method deep-clones the record and clears that
 * id.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class UserCellThreshold extends PersistentObject {
	private String id;
	public String getId() {
		return id;
	}
	public void setId(String i) {
		id = i;
	}
	/**
	 * gens an id for this poco ...
	 * 
	 */
	public void setBirthId() {
		// Assigns only when no id exists, so repeated calls keep the first GUID.
		if (null == getId()) {
			setId(GUID.newGUID());
		}

	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String id) {
		userId = id;
	}
	private String userId;
	public String getElementId() {
		return elementId;
	}
	public String getThresholdIntervalId() {
		return thresholdIntervalId;
	}

	public String getPeriodId() {
		return periodId;
	}
	/**
	 * Primitive field defaulting to 0.0, so an unset threshold looks the same as an explicit zero.
	 */
	public double getThreshold() {
		return threshold;
	}
	public String getThresholdIntervalType() {
		return thresholdIntervalType;
	}
	public int getThresholdOperator() {
		return thresholdOperator;
	}

	public void setElementId(String id) {
		elementId = id;
	}
	public void setThresholdIntervalId(String s) {
		thresholdIntervalId = s;
	}
	public void setPeriodId(String id) {
		periodId = id;
	}
	public void setThreshold(double t) {
		threshold = t;
	}
	public void setThresholdIntervalType(String s) {
		thresholdIntervalType = s;
	}
	public void setThresholdOperator(int o) {
		thresholdOperator = o;
	}
	public UserCellThreshold() {
	}
	/**
	 * The flag is ignored; this behaves exactly like the no-argument constructor.
	 */
	public UserCellThreshold(boolean bogus) {
		this();
	}

	private int thresholdOperator;
	private double threshold;
	private String thresholdIntervalType;
	private String thresholdIntervalId;
	private String elementId;
	private String periodId;
	private String columnId;
	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String s) {
		columnId = s;
	}

	public UserCellThreshold copy() throws Exception {
		UserCellThreshold target = (UserCellThreshold) super.deepClone();
		// Clearing the id makes the copy a new record. All other fields, including userId, carry
		// over, and calling setBirthId on the copy gives it a fresh GUID.
		target.setId(null);
		return target;
		
	}
	public String getStoredProcessId() {
		return storedProcessId;
	}

	public void setStoredProcessId(String storedProcess) {
		this.storedProcessId = storedProcess;
	}

	public String getStoredProcessParms() {
		return storedProcessParms;
	}

	public void setStoredProcessParms(String storedProcessParms) {
		this.storedProcessParms = storedProcessParms;
	}

	private String storedProcessId;
	private String storedProcessParms;

}
