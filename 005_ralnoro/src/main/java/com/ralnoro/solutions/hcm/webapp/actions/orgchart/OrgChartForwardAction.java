/*
 * Picks which org chart view a request is forwarded to by reading a view type string from the
 * session. A value equal to "presentation", ignoring case, goes to the "presentation" forward. Any
 * other value, or no value at all, goes to "analysis". The action reports a fixed request type key
 * that does not depend on the request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Forwards the view type analysis or presentation to the org chart view
 *
 */
public class OrgChartForwardAction extends HCMBaseAction {

	/**
	 * Class logger
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartForwardAction.class);

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// The debug flag is read once, and the entry line is logged only when debug is on.
		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled)
			logger.debug("IN");

		HttpSession session = request.getSession();

		//Try to forward to the presentation view, if not specified forward to analysis
		String view = (String) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype") ;
		// A missing session attribute becomes an empty string, so the case-insensitive comparison
		// below cannot throw and falls through to analysis.
		if (view == null ) {
			view = "";
		}
		if (view.equalsIgnoreCase("presentation")) {
			if ( request.getAttribute( "refreshmodel") != null) {
				request.setAttribute("refreshmodel", request.getAttribute( "refreshmodel"));
			}
			// "presentation" and "analysis" must match forward names configured on the mapping.
			return StrutsHelper.forward(mapping, "presentation");
		} else {
			return StrutsHelper.forward(mapping, "analysis");
		}

	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		// Every call returns the same key, whatever mapping, form or request is passed.
		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
	}
}
