/*
 * Answers a request asking whether a given table passes
 * GeoAnalysisBroker.getActiveEmployeeCdStatus, checked with the session's security data and the
 * user's locale. The boolean result is written straight into the response body as the text "true"
 * or "false", and no forward is returned because that text is the whole reply. getAction ties the
 * check to the home page new-geo-link permission.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts control servlet - Action class to check if a column exists under a
 * given table
 * 
 */

public class GeoAnalysisActiveColumnValidatorAction extends HCMBaseAction

{

	/** Logger instance for this class */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(GeoAnalysisActiveColumnValidatorAction.class);

	/*************************************************************************
	 * Executes the Action, satisfying the <code>ExecuteActionSpecific</code>
	 * interface
	 * 
	 *************************************************************************/
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		HttpSession session = request.getSession();
		SecurityDTO securityDTO = (SecurityDTO) session
				.getAttribute("HCMSecurityDTO");

		Locale locale = HcmWebUtil.getHCMLocale(request);
		String tableName = request.getParameter("tableName");
		// The table name is passed as given, so a missing "tableName" parameter reaches the broker
		// as null.
		boolean isPresent = GeoAnalysisBroker.getActiveEmployeeCdStatus(
				tableName, securityDTO, locale);
		if (logger.isDebugEnabled()) {
			logger.debug("GeoAnalysisActiveColumnValidatorAction invoked for >> "
					+ tableName);
		}

		// print(boolean) writes the literal text "true" or "false", which the caller reads as the
		// answer.
		PrintWriter responseWriter = response.getWriter();
		responseWriter.print(isPresent);
		
		return null;
	}

	/**************************************************************************
	 * Get Action Name for authorization checks
	 * 
	 *************************************************************************/

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Uses the home page new-geo-link permission key rather than a geo map key.
		return new RequestTypeDTO(
				HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_NEW_GEO_LINK
						.toString());
	}
}
