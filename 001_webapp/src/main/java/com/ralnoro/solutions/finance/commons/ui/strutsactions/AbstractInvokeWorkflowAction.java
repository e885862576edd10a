/*
 * Carries out a workflow action that a page's script requests on one form, and answers with a
 * single HTML reply. It checks the three parameters, finds the form, builds an ActionDTO with the
 * request's comment, and calls the WorkflowService. A lock refusal is written as the gathered
 * messages. On success the subclass's handleSuccess runs first, then its success message is
 * written. A WorkflowException is worded by the subclass. The reply is written and flushed here,
 * which commits the response, so AbstractAjaxAction does not write its messages afterwards.
 */
package com.ralnoro.solutions.finance.commons.ui.strutsactions;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.MissingRequiredRequestParameter;
import com.ralnoro.solutions.finance.commons.ui.services.WorkflowService;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.commons.ui.util.FormIdentifyingInformationUtil;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.WorkflowException;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.finance.webapp.actions.FormActionHelper;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.solutions.finance.webapp.util.LocalizedActionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A workflow action (FORM_ACTION) on one form of the user's list (FormID, form type), with the request's comment,
 * called by a page's script: the answer is the success message, or the error of a refused action, that the subclass
 * words.
 */
public abstract class AbstractInvokeWorkflowAction extends AbstractAjaxFormAction {

	/**
	 * Must be injected before the first request; it takes the action and handles the form's lock.
	 */
	private WorkflowService workflowService;

	protected void executeAjaxAction(HttpServletRequest request, HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil, Locale locale, SecurityContext securityContext, String actionParam, String formIdParam,
			String formTypeParam) throws Throwable {
		// Each missing or empty parameter throws MissingRequiredRequestParameter, which
		// AbstractAjaxAction answers with 400. They are checked in order: FORM_ACTION, then
		// FormID, then the form type.
		if (isNullOrEmpty(actionParam)) {
			throw new MissingRequiredRequestParameter("FORM_ACTION");
		}
		if (isNullOrEmpty(formIdParam)) {
			throw new MissingRequiredRequestParameter("FormID");
		}
		if (isNullOrEmpty(formTypeParam)) {
			throw new MissingRequiredRequestParameter(FinanceWebKey.FORM_TYPE);
		}
		// The form is found from the id and type text together with the request; a failure there
		// leaves this method and becomes AbstractAjaxAction's error answer.
		IFormIDO form = FormActionHelper.findForm(formIdParam, formTypeParam, request);
		// Taken before the call so both the success and the failure wording can use it.
		String i18nAction = LocalizedActionUtil.getLocalizedActionName(actionParam);
		ActionDTO action = new ActionDTO(actionParam);
		String comment = request.getParameter("comment");
		// A missing comment is sent as an empty message, never as null.
		action.setMessage(comment == null ? "" : comment);
		String reply;
		try {
			Messages refusal = workflowService.invokeAction(form, action);
			// The refusal is added to the request's messages, so any messages already there are
			// written too; handleSuccess is skipped.
			if (refusal != null) {
				messages.addAll(refusal);
				reply = mtUtil.getMessageString(messages);
			} else {
				// Runs before the success text is built, so it may change the response or the
				// messages first.
				handleSuccess(request, response, messages, mtUtil, locale, securityContext, actionParam, formIdParam, formTypeParam);
				reply = getWorkflowSuccessMessage(mtUtil, locale, i18nAction, FormIdentifyingInformationUtil.getFormDescriptionAndName(form));
			}
		} catch (WorkflowException wfe) {
			// Only WorkflowException is caught here; other failures, FinanceClientException
			// included, leave this method and become a 500 answer. Note that the form's name is
			// passed here, while the success text uses its description and name.
			reply = getWorkflowExceptionError(wfe, messages, mtUtil, locale, i18nAction, form.getName());
		}
		// Written for a refusal as well, where nothing has set an error status, so that answer
		// carries the error HTML with the default status.
		write(response, reply);
	}

	private static void write(HttpServletResponse response, String reply) throws IOException {
		response.setContentType("text/html; charset=UTF-8");
		response.getWriter().write(reply);
		// Flushing commits the response, which makes AbstractAjaxAction skip writing the messages
		// a second time.
		response.flushBuffer();
	}

	protected abstract String getWorkflowExceptionError(WorkflowException wfe, Messages messages, MessageTagUtil messageTagUtil,
			Locale locale, String i18nAction, String formName);

	protected abstract String getWorkflowSuccessMessage(MessageTagUtil mtUtil, Locale locale, String i18nAction,
			String formDescAndName);

	protected abstract void handleSuccess(HttpServletRequest request, HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil, Locale locale, SecurityContext securityContext, String actionParam, String formIdParam,
			String formTypeParam);

	/** The messages as plain text, one after another. */
	protected String getMessagesStr(Messages messages) {
		StringBuilder text = new StringBuilder();
		// Errors come first, then warnings, then infos.
		for (Iterable<String> kind : new Iterable[] { messages.getErrors(), messages.getWarnings(), messages.getInfos() }) {
			for (String message : kind) {
				// A single space separates messages and none leads; e.g. error A and warning B
				// give "A B".
				text.append(text.length() == 0 ? "" : " ").append(message);
			}
		}
		return text.toString();
	}

	public void setWorkflowService(WorkflowService workflowService) {
		this.workflowService = workflowService;
	}
}
