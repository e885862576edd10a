/*
 * The per-user view of a form in the form list; BaseFormIDO implements all of it, so subclasses
 * add only fields for their kind, such as the check-out details.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.Date;
import java.util.List;

/** A planning form as the form list shows it to one user: its workflow state and that user's part in it. */
public interface IFormIDO {

	/**
	 * A plain int, not a typed FormID, so the kind of id is not checked here.
	 */
	int getId();

	String getName();

	String getDescription();

	/** The workflow state (READY, EDITED, SUBMITTED, APPROVED, ...). */
	String getState();

	/** 1 bottom-up, 0 top-down. */
	int getWorkflowMethod();

	int getReviewOrder();

	Date getDueDate();

	/**
	 * In BaseFormIDO, true when the due date has passed and the state is not COMPLETED.
	 */
	boolean isOverdue();

	boolean hasAttachments();

	boolean isReadOnly();

	boolean isInherited();

	boolean isAuthor();

	boolean isReviewer();

	boolean isCurrentReviewer();

	boolean isDescendent();

	/** The workflow actions the user may take on the form in its state. */
	List<ActionDTO> getActions();

	/** The id of the form's form set (a finance or an operational planning form set). */
	BaseEntityID getGenericFormSetId();

	/** The member of the form set's target hierarchy the form is for. */
	MemberID getTargetMemberId();
}
