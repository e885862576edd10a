/*
 * Composite identifier compared by value: equals and hashCode use the plan id and employee id, and
 * two null employee ids count as equal.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.io.Serializable;

/**
 * Identifier of a NewEmployee row: the plan and the generated employee id.
 */
public final class NewEmployeeKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private int planId;

	private String employeeId;

	public NewEmployeeKey() {
		super();
	}

	public NewEmployeeKey(int planId, String employeeId) {
		this.planId = planId;
		this.employeeId = employeeId;
	}

	public int getPlanId() {
		return planId;
	}

	public void setPlanId(int planId) {
		this.planId = planId;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NewEmployeeKey)) {
			return false;
		}
		NewEmployeeKey k = (NewEmployeeKey) o;
		return planId == k.planId && (employeeId == null ? k.employeeId == null : employeeId.equals(k.employeeId));
	}

	@Override
	public int hashCode() {
		// For plan 2 and a null employee id the hash is 31 * 2 + 0 = 62; the fields are mutable,
		// so a key must not change while it sits in a hash-based collection.
		return 31 * planId + (employeeId == null ? 0 : employeeId.hashCode());
	}
}
