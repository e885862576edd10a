/*
 * Adds the check-out state, user and time to the shared form-list fields; all three stay null
 * until set.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

/** A finance planning form of the form list. */
public class FormIDO extends BaseFormIDO {

	private static final long serialVersionUID = 1L;

	/** 1 when the form is checked out for editing. */
	private Integer checkOutState;

	/** The user who checked the form out. */
	private String checkoutUser;

	/** When the form was checked out. */
	private java.util.Date checkoutTime;

	/**
	 * The Integer may be null, so a caller must check for null before unboxing it to compare with
	 * 1.
	 */
	public Integer getCheckOutState() { return checkOutState; }
	public String getCheckoutUser() { return checkoutUser; }
	public void setCheckoutUser(String checkoutUser) { this.checkoutUser = checkoutUser; }
	public void setCheckOutState(Integer checkOutState) { this.checkOutState = checkOutState; }
	/**
	 * The caller's Date object is stored as it is, not copied.
	 */
	public java.util.Date getCheckoutTime() { return checkoutTime; }
	public void setCheckoutTime(java.util.Date checkoutTime) { this.checkoutTime = checkoutTime; }
}
