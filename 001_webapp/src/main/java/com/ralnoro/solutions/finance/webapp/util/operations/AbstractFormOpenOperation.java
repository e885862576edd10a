/*
 * Decides whether a form may be opened, from the current user's role on that form. The PA flag is
 * read from a thread-local, so it must be set on the calling thread before isAllowedOn runs.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

import com.ralnoro.solutions.finance.commons.ui.enums.UserRole;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.AbstractActionListHelper;
import com.ralnoro.solutions.finance.webapp.util.UserWorkflowContextSensitiveStatusHelper;

public abstract class AbstractFormOpenOperation extends AbstractFormOperation {
	protected AbstractFormOpenOperation(String actionName) {
		super(actionName);
	}

	@Override
	public boolean isAllowedOn(IFormIDO formIDO) {
		boolean isUserPa = AbstractActionListHelper.PaThreadLocal.get().booleanValue();
		UserRole role = UserWorkflowContextSensitiveStatusHelper
				.getUserRole(formIDO, isUserPa);

		// Reviewers may open a form only in these three states; for example, a Reviewer on a form
		// in REVIEW gets true. Every other role is allowed, with no checkout or action-list test.
		if (UserRole.Reviewer.equals(role)
				|| UserRole.CurrentReviewer.equals(role)) {
			return formIDO.getState().equals("SUBMITTED")
					|| formIDO.getState().equals("REVIEW")
					|| formIDO.getState().equals("PRECOMPLETED");
		}

		return true;
	}
}
