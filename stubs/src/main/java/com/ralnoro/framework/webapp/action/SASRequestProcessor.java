// Stand-in for the platform web framework's Struts request processor: an action runs only when validateSASAction
// allows it; otherwise the request is refused (403).
package com.ralnoro.framework.webapp.action;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.RequestProcessor;

public class SASRequestProcessor extends RequestProcessor {

	/** Whether the action may run for the request. */
	protected boolean validateSASAction(Action action, HttpServletRequest request) {
		return true;
	}

	protected ActionForward processActionPerform(HttpServletRequest request, HttpServletResponse response, Action action,
			ActionForm form, ActionMapping mapping) throws IOException, ServletException {
		if (!validateSASAction(action, request)) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN, "The action " + mapping.getPath() + " is not allowed.");
			return null;
		}
		return super.processActionPerform(request, response, action, form, mapping);
	}
}
