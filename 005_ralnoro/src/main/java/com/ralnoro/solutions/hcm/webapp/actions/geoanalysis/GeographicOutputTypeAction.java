/*
 * Handles a request that changes the output type of the geographic analysis, then chooses between
 * the table view and the drill view. It reads the analysis context and the properties form from
 * the session and lets HcmWebUtil.populateGeoUserState copy the request's user state into the
 * form. Any selection sent as tilde-separated code and description lists is then stored in the
 * context. A "previous" command moves the form back one level through the context before the final
 * forward is chosen, so the forward reflects the adjusted level and output type.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.geoanalysis.GeographicPropertiesForm;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <pre>
 * Description: This is processed to define Geographic Analysis output type.
 * </pre>
 *
 */

public class GeographicOutputTypeAction extends HCMBaseAction {

	/** Instance of logger for this class. */
	private static final Logger logger = Logger.getLogger(GeographicOutputTypeAction.class);

	/**
	 * Compared case-insensitively with the "command" request parameter; public so other code can
	 * refer to the same value.
	 */
	public static final String GEOGRAPHIC_ANALYSIS_OUTPUT_TYPE_PREVIOUS = "previous";

	/**
	 * Execute(): Method used to process Geographic OutputType
	 *
	 * @param mapping      The ActionMapping used to select this instance
	 * @param form         The optional ActionForm bean for this request (if any)
	 * @param request      The HTTP request we are processing
	 * @param response     The HTTP response we are creating
	 * @return			   The object containing the system forwarding information.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		boolean isDebug = logger.isDebugEnabled();

		HttpSession mySession = request.getSession();

		GeographicAnalysisContext gac = (GeographicAnalysisContext) mySession
				.getAttribute("geoContext");

		// Validate the geographic form
		GeographicPropertiesForm geoForm = (GeographicPropertiesForm) mySession
				.getAttribute("geographicForm");
		// The form must already be in the session, since it holds the level and mode this action
		// works from; without it the request stops with an IllegalStateException.
		if (geoForm == null) {
			throw new IllegalStateException("Illegal Geographic state");
		}

		String reportPath = (String) mySession
				.getAttribute("geoDavReportPath");

		// Get the input state from request and process it
		HcmWebUtil.populateGeoUserState(request, geoForm);

		// The selection is from the map mode and the output type is from the table, change the output type to drill
		if ("drill".equalsIgnoreCase(geoForm.getSelectedMode()) && "table".equalsIgnoreCase(geoForm.getOutputType()))
		{
			// Runs after populateGeoUserState so this override wins over whatever output type the
			// request carried, and it sends the request to the drill forward at the end.
			geoForm.setOutputType("drill");
		}

		if (isDebug) {
			logger.debug(geoForm.toStringUserState());
		}

		String commandValue = request.getParameter("command");
		// The report path kept in the session is copied into the request for the view that is
		// forwarded to.
		request.setAttribute("geoDavReportPath", reportPath);

		// process the current selection when one was sent
		String[] scd, sdes;
		String cdsList = request.getParameter("scd");
		String cdesList = request.getParameter("sdes");
		// A blank or whitespace-only "scd" leaves the context's stored selection unchanged.
		// Example: "A~B" with sdes "North~South" assigns codes {A, B} and descriptions {North,
		// South}, paired by position.
		if (cdsList != null && !"".equals(cdsList.trim())) {
			scd = cdsList.split("~");
			sdes = cdesList.split("~");
			gac.assignSelectedCodes(scd);
			gac.assignSelectedDesc(sdes);
		}

		// Changes the level to the previous level.
		if (GeographicOutputTypeAction.GEOGRAPHIC_ANALYSIS_OUTPUT_TYPE_PREVIOUS.equalsIgnoreCase(commandValue)) {
			// Order matters: the current level is saved as the next level before it is
			// overwritten. Example: at level L3, next level becomes L3 and level becomes whatever
			// gac.getPreviousLevel returns for L3.
			geoForm.setNextLevel(geoForm.getLevel());
			geoForm.setLevel(gac.getPreviousLevel(geoForm.getLevel()));

			if (isDebug) {
				logger.debug("Gac Level Previous: " + geoForm.getLevel());
			}

			if ("table".equalsIgnoreCase(geoForm.getOutputType()))
			{
				// Tells the table view to initialize again after stepping back while in table
				// output.
				request.setAttribute("initTable", "true");
			}
		}

		// Any output type other than "table", null included, falls through to the drill forward.
		if ("table".equalsIgnoreCase(geoForm.getOutputType())) {
			if (isDebug) {
				logger.debug("Forward to table - NORMAL EXIT");
			}

			return StrutsHelper.forward(mapping, "table");
		}

		if (isDebug) {
			logger.debug("Forward to drill - NORMAL EXIT");
		}

		return StrutsHelper.forward(mapping, "drill");
	}
}
