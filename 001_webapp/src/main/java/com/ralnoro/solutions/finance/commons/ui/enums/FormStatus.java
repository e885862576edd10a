/*
 * Names a form's workflow states and maps a form's state text to one of them.
 */
package com.ralnoro.solutions.finance.commons.ui.enums;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

/** The workflow states of a planning form, each with its theme image. */
public enum FormStatus {
	READY, EDITED, SUBMITTABLE, SUBMITTED, REVIEW, PREAPPROVED, APPROVEALL, APPROVED, WAITING, COMPLETED, CHECKEDOUT;

	/** The state as the server names it. */
	public String status() {
		return name();
	}

	public String themeImageName() {
		// E.g. SUBMITTED gives the image name FormStatusSUBMITTED.
		return "FormStatus" + name();
	}

	public static FormStatus getFormStatusOf(IFormIDO form) {
		// The state is upper-cased before lookup, so "submitted" maps to SUBMITTED. A state with
		// no matching constant makes valueOf throw IllegalArgumentException, and a null state
		// throws NullPointerException.
		return valueOf(form.getState().toUpperCase());
	}
}
