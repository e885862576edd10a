/*
 * Sends every request straight to the "previous" forward of the action mapping. It reads no
 * request parameters and sets no request or form values, so the forward alone decides what the
 * user sees next.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <pre>
 * Description: This is processed to display the previous level.
 * </pre>
 * 
 */

public class GeographicProcessPreviousAction extends HCMBaseAction  {

	/**
	 * Fully qualified name of this class, held as a public string.
	 */
	public final String className = "com.ralnoro.solutions.hcm.webapp.actions.geoanalysis.GeographicProcessPreviousAction";

	/**
	 * Name of the forward in the action mapping; it is the only result this action returns.
	 */
	private static final String GEOGRAPHIC_ANALYSIS_PROCESS_PREVIOUS = "previous";
	
	/**
	 * Forwards to the previous level.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @throws Exception
	 * @return forward
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		// Fixed forward; nothing in the request can change it.
		String forward = GEOGRAPHIC_ANALYSIS_PROCESS_PREVIOUS;
		
		HttpSession mySession = request.getSession();
		GeographicAnalysisContext gac = (GeographicAnalysisContext) mySession
			.getAttribute("geoContext");
		
		return StrutsHelper.forward(mapping, forward);
	}
}
