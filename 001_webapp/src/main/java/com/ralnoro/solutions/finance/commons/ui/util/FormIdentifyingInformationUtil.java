/*
 * A static helper that cannot be instantiated, which joins a form's description and name for
 * messages.
 */
package com.ralnoro.solutions.finance.commons.ui.util;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

/** How messages name a form. */
public final class FormIdentifyingInformationUtil {

	private FormIdentifyingInformationUtil() {
	}

	/** The form's description and name ("Budget 2027 - Sales East"). */
	public static String getFormDescriptionAndName(IFormIDO form) {
		// A null description or name shows as "null" in the text.
		return form.getDescription() + " - " + form.getName();
	}
}
