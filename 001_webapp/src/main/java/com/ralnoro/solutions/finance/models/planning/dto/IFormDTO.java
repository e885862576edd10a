/*
 * The read-only view of a stored form that code can use without knowing its kind; FormDTO
 * implements it from its own fields.
 */
package com.ralnoro.solutions.finance.models.planning.dto;

import com.ralnoro.solutions.odcs.client.model.MemberID;

/** A stored planning form (finance or operational planning). */
public interface IFormDTO {

	String getName();

	String getDescription();

	/** Whether the form is locked against changes (it opens read-only). */
	boolean isLocked();

	/** The member of the form set's target hierarchy the form is for. */
	MemberID getTargetMemberId();
}
