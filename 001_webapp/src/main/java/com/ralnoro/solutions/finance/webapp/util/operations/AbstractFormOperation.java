/*
 * Base for form operations. Each instance is bound to one action name, and by default an operation
 * is allowed only if the form is not checked out and its action list contains that name.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.FormActions;
import com.ralnoro.solutions.finance.webapp.util.FormUtils;

import org.apache.log4j.Logger;

public abstract class AbstractFormOperation implements FormOperation {
	protected Logger logger = Logger.getLogger(this.getClass());
	private String actionName;

	protected AbstractFormOperation(String actionName) {
		this.actionName = actionName;
	}

	private boolean formActionsContainActionName(IFormIDO formIDO) {
		return FormActions.getActionNames(formIDO.getActions()).contains(
				actionName);
	}

	protected boolean formIsNotCheckedOut(IFormIDO formIDO) {
		return !FormUtils.isCheckedOut(formIDO);
	}

	@Override
	public boolean isAllowedOn(IFormIDO formIDO) {
		// Checkout is tested first, so the action list is never read for a checked-out form.
		return formIsNotCheckedOut(formIDO)
				&& formActionsContainActionName(formIDO);
	}

	public String getActionName() {
		return actionName;
	}
}
