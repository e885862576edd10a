/*
 * Allows opening in web data entry only when the form's allowable editors are WEB_DATA_ENTRY or
 * BOTH, and then applies the parent's reviewer-state rule.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

import com.ralnoro.solutions.finance.commons.ui.enums.AllowableFormEditors;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

public class OpenInWebDataEntry extends AbstractFormOpenOperation {
	public OpenInWebDataEntry() {
		super(AllowableFormEditors.WEB_DATA_ENTRY.name());
	}

	@Override
	public boolean isAllowedOn(IFormIDO formIDO) {
		switch (AllowableFormEditors.allowableEditorsFor(formIDO)) {
			case WEB_DATA_ENTRY:
			case BOTH:
				return super.isAllowedOn(formIDO);
			// Any other editor setting rules it out.
			default:
				return false;
		}
	}

}
