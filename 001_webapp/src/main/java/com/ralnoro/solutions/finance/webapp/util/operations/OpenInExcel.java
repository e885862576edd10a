/*
 * Allows opening in Excel only when the form's allowable editors are EXCEL or BOTH, and then
 * applies the parent's reviewer-state rule.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

import com.ralnoro.solutions.finance.commons.ui.enums.AllowableFormEditors;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

public class OpenInExcel extends AbstractFormOpenOperation {
	public OpenInExcel() {
		super(AllowableFormEditors.EXCEL.name());
	}

	@Override
	public boolean isAllowedOn(IFormIDO formIDO) {
		switch (AllowableFormEditors.allowableEditorsFor(formIDO)) {
			case EXCEL:
			case BOTH:
				return super.isAllowedOn(formIDO);
			// Any other editor setting rules it out.
			default:
				return false;
		}
	}
}
