/*
 * Adapts Struts's execute, which may throw only Exception, to subclasses whose executeAction may
 * throw any Throwable.
 */
package com.ralnoro.solutions.finance.commons.ui.strutsactions;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** A Struts action of the planning forms pages whose work may fail with any Throwable. */
public abstract class AbstractBaseAction extends Action {

	/**
	 * Created per instance from the runtime class, so log lines carry the concrete action's name.
	 */
	protected Logger logger = Logger.getLogger(getClass());

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		try {
			return executeAction(mapping, form, request, response);
		} catch (Exception e) {
			// Exceptions are rethrown unchanged, so Struts exception handling sees their real
			// type.
			throw e;
		} catch (Throwable t) {
			// Only throwables that are not Exceptions, such as Errors, reach here; they are
			// wrapped in a ServletException.
			throw new ServletException(t);
		}
	}

	protected abstract ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Throwable;

	protected void sendRedirect(HttpServletResponse response, String url) throws IOException {
		response.sendRedirect(url);
	}
}
