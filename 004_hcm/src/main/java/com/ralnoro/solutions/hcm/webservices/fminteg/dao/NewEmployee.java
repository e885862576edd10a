/*
 * A serializable row for a new employee: the plan id and employee id live in a NewEmployeeKey, and
 * the plan and employee accessors read and write through that key, while parent id and name are
 * plain fields.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.io.Serializable;

/**
 * A new employee added to a plan's detail dimension: a row keyed by the plan and the generated
 * employee id (NewEmployeeKey), under a parent member.
 */
public final class NewEmployee implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created up front so setPlanId and setEmployeeId work on an object built by the no-argument
	 * constructor.
	 */
	private NewEmployeeKey key = new NewEmployeeKey();

	private String parentId;

	private String name;

	/**
	 * This constructor is used by hibernate (using reflection)
	 */
	public NewEmployee() {
		super();
	}

	public NewEmployee(int planId, String employeeId, String parentId, String name) {
		this.key = new NewEmployeeKey(planId, employeeId);
		this.parentId = parentId;
		this.name = name;
	}

	public NewEmployeeKey getKey() {
		return key;
	}

	public void setKey(NewEmployeeKey key) {
		this.key = key;
	}

	public int getPlanId() {
		return key.getPlanId();
	}

	public void setPlanId(int planId) {
		key.setPlanId(planId);
	}

	public String getEmployeeId() {
		return key.getEmployeeId();
	}

	public void setEmployeeId(String employeeId) {
		key.setEmployeeId(employeeId);
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
