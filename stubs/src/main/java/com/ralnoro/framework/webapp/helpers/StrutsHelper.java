// Stand-in for the platform web framework's Struts helper: the forward an action ends with.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class StrutsHelper {

	public static final String SUCCESS = "success";

	/** The mapping's "success" forward, else its input page, else the application's index page. */
	public static ActionForward forward(ActionMapping mapping, HttpServletRequest request) {
		ActionForward forward = mapping.findForward(SUCCESS);
		if (forward == null && mapping.getInput() != null) {
			forward = mapping.getInputForward();
		}
		return forward != null ? forward : new ActionForward("/index.jsp");
	}

	/** The mapping's "dialog" forward (the page of a dialog), else as {@link #forward(ActionMapping, HttpServletRequest)}. */
	public static ActionForward forwardDialog(ActionMapping mapping, HttpServletRequest request) {
		ActionForward forward = mapping.findForward("dialog");
		return forward != null ? forward : forward(mapping, request);
	}

	/** The mapping's forward of that name (the name of a command, for example). */
	public static ActionForward forward(ActionMapping mapping, String name) {
		return mapping.findForward(name);
	}
}
