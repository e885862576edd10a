/*
 * Handles an Ajax check-all or uncheck-all request. It applies the FORM_ACTION value to the forms
 * that getAffectedForms returns for the request, adding them to or removing them from the form
 * selection kept in the session by MultipleFormSelectionHelper.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.MultipleFormSelectionHelper;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Adds the affected forms to, or removes them from, the session's checked
 * form selection.
 */
public class CheckAllCheckboxAction extends AbstractAjaxMultipleFormAction
{

	private static final String ACTION_WILL_BE_APPLIED_TO_FORMS_LOG_FMT = "action '%s' will be applied to %d forms: %s";

	protected void executeAjaxAction(HttpServletRequest request, HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil, Locale locale, SecurityContext securityContext) throws Throwable
	{

		String action = request.getParameter("FORM_ACTION");
		List<IFormIDO> formIDOList = getAffectedForms(request);

		if (logger.isDebugEnabled())
		{
			logger.debug(String.format(ACTION_WILL_BE_APPLIED_TO_FORMS_LOG_FMT, action, formIDOList.size(),
					formIDOList.toString()));
		}

		// An empty affected-form list leaves the session selection untouched.
		if (formIDOList.size() > 0)
		{
			// Only "checked" and "unchecked" change the selection; any other value, or a missing
			// one, does nothing and is still not an error.
			if ("checked".equals(action))
			{
				MultipleFormSelectionHelper.addCheckedFormsToSession(formIDOList, request.getSession());
			} else if ("unchecked".equals(action))
			{
				MultipleFormSelectionHelper.removeUncheckedFormsFromSession(formIDOList, request.getSession());
			}
		}

	}

}
