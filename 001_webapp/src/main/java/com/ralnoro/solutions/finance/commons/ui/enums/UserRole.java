/*
 * Lists the roles a user may have in a form's workflow.
 */
package com.ralnoro.solutions.finance.commons.ui.enums;

/** The part a user plays in a form's workflow. */
public enum UserRole {
	Author, Reviewer, CurrentReviewer, ProcessAdministrator, Parent, None;

	/** The role's part of resource keys. */
	public String roleKey() {
		// E.g. CurrentReviewer gives currentreviewer.
		return name().toLowerCase();
	}
}
