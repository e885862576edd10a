/*
 * Holds everything IFormIDO exposes as plain serializable fields with getters and setters, so a
 * subclass only adds what its kind of form needs; the one derived value is isOverdue, worked out
 * from the due date and state on each call.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The values shared by the finance and operational planning forms of the form list. */
public abstract class BaseFormIDO implements IFormIDO, Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String description;
	/**
	 * isOverdue compares this string with COMPLETED, so its spelling matters.
	 */
	private String state;
	private int workflowMethod;
	private int reviewOrder;
	private Date dueDate;
	private boolean attachments;
	private boolean readOnly;
	private boolean inherited;
	private boolean author;
	private boolean reviewer;
	private boolean currentReviewer;
	private boolean descendent;
	/**
	 * Starts as an empty list, so getActions returns null only if setActions was given null; the
	 * getter returns the list itself, so a caller's changes reach this object.
	 */
	private List<ActionDTO> actions = new ArrayList<ActionDTO>();
	/**
	 * Typed as BaseEntityID, so the one field can hold either kind of id, e.g. a FormSetID or an
	 * OPFormSetID.
	 */
	private BaseEntityID formSetId;
	private MemberID targetMemberId;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	public int getWorkflowMethod() { return workflowMethod; }
	public void setWorkflowMethod(int workflowMethod) { this.workflowMethod = workflowMethod; }
	public int getReviewOrder() { return reviewOrder; }
	public void setReviewOrder(int reviewOrder) { this.reviewOrder = reviewOrder; }
	public Date getDueDate() { return dueDate; }
	public void setDueDate(Date dueDate) { this.dueDate = dueDate; }
	/**
	 * Overdue only when a due date is set, it lies before now, and the state is not exactly
	 * COMPLETED; e.g. a form due yesterday in state SUBMITTED is overdue, the same form in
	 * COMPLETED is not, and a null due date never is.
	 */
	public boolean isOverdue() { return dueDate != null && dueDate.before(new Date()) && !"COMPLETED".equals(state); }
	/**
	 * Named hasAttachments to match IFormIDO, while its setter is setAttachments; it is a flag,
	 * not the files.
	 */
	public boolean hasAttachments() { return attachments; }
	public void setAttachments(boolean attachments) { this.attachments = attachments; }
	public boolean isReadOnly() { return readOnly; }
	public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
	public boolean isInherited() { return inherited; }
	public void setInherited(boolean inherited) { this.inherited = inherited; }
	public boolean isAuthor() { return author; }
	public void setAuthor(boolean author) { this.author = author; }
	public boolean isReviewer() { return reviewer; }
	public void setReviewer(boolean reviewer) { this.reviewer = reviewer; }
	public boolean isCurrentReviewer() { return currentReviewer; }
	public void setCurrentReviewer(boolean currentReviewer) { this.currentReviewer = currentReviewer; }
	public boolean isDescendent() { return descendent; }
	public void setDescendent(boolean descendent) { this.descendent = descendent; }
	public List<ActionDTO> getActions() { return actions; }
	public void setActions(List<ActionDTO> actions) { this.actions = actions; }
	public BaseEntityID getGenericFormSetId() { return formSetId; }
	public void setGenericFormSetId(BaseEntityID formSetId) { this.formSetId = formSetId; }
	public MemberID getTargetMemberId() { return targetMemberId; }
	public void setTargetMemberId(MemberID targetMemberId) { this.targetMemberId = targetMemberId; }
}
