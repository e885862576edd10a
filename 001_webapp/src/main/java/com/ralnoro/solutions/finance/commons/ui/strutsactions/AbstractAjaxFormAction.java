/*
 * Narrows the script-called action to one form. It reads the FORM_ACTION, FormID and form type
 * parameters and hands them, unchecked and possibly null, to the subclass's executeAjaxAction. The
 * outer executeAjaxAction is final, so every subclass receives its parameters the same way. A form
 * manager, an XML answer template and an error reporter are injected through setters for
 * subclasses to use.
 */
package com.ralnoro.solutions.finance.commons.ui.strutsactions;

import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.solutions.finance.commons.ui.util.ErrorReporter;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormManager;
import com.ralnoro.solutions.finance.webapp.util.FinanceWebKey;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** A script-called action on one form: the request's FORM_ACTION, FormID and form type are handed on. */
public abstract class AbstractAjaxFormAction extends AbstractAjaxAction {

	private FormManager formManager;

	/** The template of the XML answer, whose %KEYWORD%s the action fills. */
	protected String xmlDataTemplate;

	protected ErrorReporter errorReporter;

	protected FormManager getFormManager() {
		return formManager;
	}

	public void setFormManager(FormManager formManager) {
		this.formManager = formManager;
	}

	public void setXmlDataTemplate(String xmlDataTemplate) {
		this.xmlDataTemplate = xmlDataTemplate;
	}

	public void setErrorReporter(ErrorReporter errorReporter) {
		this.errorReporter = errorReporter;
	}

	protected final void executeAjaxAction(HttpServletRequest request, HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil, Locale locale, SecurityContext securityContext) throws Throwable {
		// Parameters absent from the request arrive as null; subclasses check them, e.g. with
		// isNullOrEmpty.
		executeAjaxAction(request, response, messages, mtUtil, locale, securityContext, request.getParameter("FORM_ACTION"),
				request.getParameter("FormID"), request.getParameter(FinanceWebKey.FORM_TYPE));
	}

	protected abstract void executeAjaxAction(HttpServletRequest request, HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil, Locale locale, SecurityContext securityContext, String actionStr, String formId,
			String formType) throws Throwable;

	protected static boolean isNullOrEmpty(String text) {
		// Both null and "" count as empty; a string of spaces does not.
		return null == text || text.length() == 0;
	}
}
