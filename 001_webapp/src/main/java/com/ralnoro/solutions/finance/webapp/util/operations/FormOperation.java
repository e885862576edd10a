/*
 * Contract that decides whether one operation may be offered for a form.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

public interface FormOperation {
	public boolean isAllowedOn(IFormIDO formIDO);
}
