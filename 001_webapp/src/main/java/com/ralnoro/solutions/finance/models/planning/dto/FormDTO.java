/*
 * A serializable bean for one FORM row that FormManagerDelegate fills; it implements IFormDTO,
 * whose name, description, locked flag and target member come straight from the fields, and adds
 * the workflow state, the author and reviewer names, the form set id and the check-out details.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
import java.util.Date;

/** A stored finance planning form. */
public class FormDTO implements IFormDTO, Serializable {

	private static final long serialVersionUID = 1L;

	/** The object type of forms in audit and comment records. */
	public static final String OBJECT_TYPE_NAME = "Form";

	private int id;
	private String name;
	private String description;
	private String state;
	private String author;
	private String reviewer;
	/**
	 * Typed as FormSetID, so only a finance form set id fits here.
	 */
	private FormSetID formSetId;
	private MemberID targetMemberId;
	private boolean locked;
	/**
	 * An Integer, so it is null until set; the form reader always sets it from an int column.
	 */
	private Integer checkOutState;
	/**
	 * The reader sets it from a SQL Timestamp, which this Date field accepts because Timestamp
	 * extends Date; a SQL NULL leaves it null.
	 */
	private Date checkoutTime;
	private String checkoutUser;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public String getReviewer() { return reviewer; }
	public void setReviewer(String reviewer) { this.reviewer = reviewer; }
	public FormSetID getFormSetId() { return formSetId; }
	public void setFormSetId(FormSetID formSetId) { this.formSetId = formSetId; }
	public MemberID getTargetMemberId() { return targetMemberId; }
	public void setTargetMemberId(MemberID targetMemberId) { this.targetMemberId = targetMemberId; }
	/**
	 * Backs IFormDTO.isLocked; the reader sets it from the LOCKED column through getBoolean, which
	 * reads NULL as false.
	 */
	public boolean isLocked() { return locked; }
	public void setLocked(boolean locked) { this.locked = locked; }
	/** 1 when the form is checked out for editing. */
	public Integer getCheckOutState() { return checkOutState; }
	public void setCheckOutState(Integer checkOutState) { this.checkOutState = checkOutState; }
	public Date getCheckoutTime() { return checkoutTime; }
	public void setCheckoutTime(Date checkoutTime) { this.checkoutTime = checkoutTime; }
	public String getCheckoutUser() { return checkoutUser; }
	public void setCheckoutUser(String checkoutUser) { this.checkoutUser = checkoutUser; }
}
