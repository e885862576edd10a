/*
 * Handles an Ajax checkbox event on a form in a multi-selection list. It adds the form to, or
 * removes it from, the set of checked forms kept in the HTTP session.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.MissingRequiredRequestParameter;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractAjaxFormAction;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.MultipleFormSelectionHelper;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MultiSelectCheckboxAction extends AbstractAjaxFormAction {

	@Override
	protected void executeAjaxAction(final HttpServletRequest request, final HttpServletResponse response,
			final Messages messages, final MessageTagUtil mtUtil,
			final Locale locale,final SecurityContext securityContext, final String actionStr, final String formId, final String formType) throws Throwable {

		// A null or empty action is rejected as a missing FORM_ACTION parameter.
		if (isNullOrEmpty(actionStr)) {
			throw new MissingRequiredRequestParameter("FORM_ACTION");
        }

		// A form that cannot be found is ignored without error, as is any action other than
		// "checked" or "unchecked".
		final IFormIDO formIDO = FormActionHelper.findForm(formId, formType, request);
		if (null != formIDO) {

			if ("checked".equals(actionStr)) {

				MultipleFormSelectionHelper.addCheckedFormToSession(formIDO, request.getSession());

			} else if ("unchecked".equals(actionStr)) {

				MultipleFormSelectionHelper.removeUncheckedFormFromSession(formIDO, request.getSession());
			}
		}
	}
}
