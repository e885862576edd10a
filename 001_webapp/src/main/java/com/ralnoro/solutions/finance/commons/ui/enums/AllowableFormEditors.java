/*
 * Chooses the editor a form may be opened in from the form's type.
 */
package com.ralnoro.solutions.finance.commons.ui.enums;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

/** The editors a form may be opened in: finance forms in Excel, operational planning forms in web data entry. */
public enum AllowableFormEditors {
	EXCEL, WEB_DATA_ENTRY, BOTH, NONE;

	public static AllowableFormEditors allowableEditorsFor(IFormIDO form) {
		// This method only returns EXCEL or WEB_DATA_ENTRY: Finance forms get EXCEL, and every
		// other form gets web data entry.
		return FormType.typeOf(form) == FormType.Finance ? EXCEL : WEB_DATA_ENTRY;
	}
}
