/*
 * Runs a request made by a page's script. The subclass's executeAjaxAction gets the request's
 * Messages, a MessageTagUtil, and the thread's locale and security context. Anything it throws is
 * logged, added to the messages as an error, and mapped to status 400 or 500. Unless the subclass
 * has already written its own answer, the messages are then written as HTML, and null is returned
 * so Struts forwards nowhere.
 */
package com.ralnoro.solutions.finance.commons.ui.strutsactions;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.MissingRequiredRequestParameter;
import com.ralnoro.solutions.finance.commons.ui.tags.MessageTagUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * An action called by a page's script: its answer is the HTML of the request's messages. A request without a required
 * parameter is answered 400 (bad request), any other failure 500, each with the failure's message.
 */
public abstract class AbstractAjaxAction extends AbstractBaseAction {

	protected ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Throwable {
		// This same Messages object is written out at the end, so errors the subclass adds here
		// reach the answer.
		Messages messages = VisualsHelper.getMessages(request);
		MessageTagUtil mtUtil = new MessageTagUtil();
		try {
			executeAjaxAction(request, response, messages, mtUtil, LocaleHolder.getLocale(), SecurityContextHolder.getSecurityContext());
		} catch (Throwable t) {
			logger.error(t.getMessage(), t);
			messages.addError(t.getMessage());
			// Only MissingRequiredRequestParameter is treated as the client's fault (400); every
			// other failure, runtime errors included, gets 500.
			response.setStatus(t instanceof MissingRequiredRequestParameter ? HttpServletResponse.SC_BAD_REQUEST
					: HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		// an action that gave its answer a content type has written that answer itself
		if (!response.isCommitted() && response.getContentType() == null) {
			response.setContentType("text/html; charset=UTF-8");
			response.getWriter().write(mtUtil.getMessageString(messages));
		}
		// Null tells Struts the response is complete.
		return null;
	}

	/** Answers a request that failed with the messages that tell why (an error status). */
	protected void handleFailure(HttpServletResponse response, Messages messages, MessageTagUtil mtUtil) throws IOException {
		// Sets 500 but leaves the content type alone, then writes the messages as HTML.
		response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		response.getWriter().write(mtUtil.getMessageString(messages));
	}

	/** Makes the next form list request reload the forms, whose workflow state changed. */
	protected void setRefreshFlag(HttpServletRequest request) {
		// Stored in the session so it lasts until the form list reads it; getSession creates a
		// session if the request had none.
		request.getSession().setAttribute("REFRESH_FLAG", "TRUE");
	}

	protected abstract void executeAjaxAction(HttpServletRequest request, HttpServletResponse response, Messages messages,
			MessageTagUtil mtUtil, Locale locale, SecurityContext securityContext) throws Throwable;
}
