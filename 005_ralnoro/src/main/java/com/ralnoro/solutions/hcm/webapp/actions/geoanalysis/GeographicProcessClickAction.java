/*
 * Handles a click in the geographic analysis: it records the selection, sets the output type, and
 * then opens the table view, stays on the current drill level with an end-of-levels message, or
 * steps the form down to the next level. The form, context and report path come from the session.
 * The form's level is recomputed from its next level before the branch, so any selection saved
 * below is stored against the level the click was made on.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.geoanalysis.GeographicPropertiesForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <pre>
 * Description: This is processed to display the next level,if it is in drill mode
 * In case of table mode it will forward to the table view.
 * </pre>
 * 
 */

public class GeographicProcessClickAction extends HCMBaseAction {

	private static final Logger logger = Logger.getLogger(GeographicProcessClickAction.class);

	/**
	 * Execute(): Method used to process a Geographic click
	 * 
	 * @param mapping		The ActionMapping used to select this instance
	 * @param form			The optional ActionForm bean for this request (if any)
	 * @param request   	The HTTP request we are processing
	 * @param response 		The HTTP response we are creating
	 * @return The object containing the system forwarding information.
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
		// Same precondition as the other geographic actions: without the form in the session there
		// is no mode or level to process.
		if (geoForm == null) {
			throw new IllegalStateException("Illegal Geographic state");
		}	

		// Get the input state from request and process it
		HcmWebUtil.populateGeoUserState(request, geoForm);

		// process the current selection when one was sent
		String[] scd, sdes;
		String cdsList = request.getParameter("scd");
		String cdesList = request.getParameter("sdes");
		// A blank "scd" keeps the context's previous selection; otherwise codes and descriptions
		// are split on "~" and paired by position.
		if (cdsList != null && !"".equals(cdsList.trim())) {
			scd = cdsList.split("~");
			sdes = cdesList.split("~");
			gac.assignSelectedCodes(scd);
			gac.assignSelectedDesc(sdes);
		}

		// Set the outputType from the "table" or "drill" request parameter, depending on the selectedMode
		if (geoForm.getSelectedMode().equalsIgnoreCase("table"))
		{
			// The output type comes from the request parameter whose name matches the mode; if
			// that parameter is absent the output type becomes null.
			geoForm.setOutputType(request.getParameter("table"));
		}
		else
		{
			geoForm.setOutputType(request.getParameter("drill"));
		}

		if(isDebug) {
			logger.debug(geoForm.toStringUserState());
		}

		// Set the level and check the selection
		geoForm.setLevel(gac.getPreviousLevel(geoForm.getNextLevel()));
		if ("table".equalsIgnoreCase(geoForm.getSelectedMode())) {
			if(isDebug) {
				logger.debug("Forward to table - NORMAL EXIT");
			}

			// These flags tell the table view to initialize and to apply the selection saved on
			// the next line.
			request.setAttribute("initTable", "true");
			request.setAttribute("processSelection", "true");
			gac.saveUserSelection(geoForm.getLevel(), geoForm.getSelection(), geoForm.getSelectDesc());

			return StrutsHelper.forward(mapping, "table");
		}
		else if (!gac.isNextLevel(geoForm.getNextLevel())) {
			String reportPath1 = (String) mySession
				.getAttribute("geoDavReportPath");
			request.setAttribute("geoDavReportPath", reportPath1);
			Locale locale = ServicesDelegate.getUserLocale(request);
			Messages messages = VisualsHelper.getMessages(request);
			messages.addInfo(RB.getString("GeographicAnalysis.levels.end.txt", locale));
			VisualsHelper.saveMessages(request, messages);
			// MESSAGE_STOP and MESSAGE_LOC go with the info message; MESSAGE_LOC places it on the
			// drill view.
			request.setAttribute("MESSAGE_STOP", "");
			request.setAttribute("MESSAGE_LOC", "drill");
			if(isDebug) {
				logger.debug("Display current level - NORMAL EXIT");
			}
		}
		else {
			// Saved before the level changes, because the entry is keyed by the current level.
			gac.saveUserSelection(geoForm.getLevel(), geoForm.getSelection(), geoForm.getSelectDesc());

			// Drill down: the next level becomes the level the drill view shows.
			geoForm.setLevel(geoForm.getNextLevel());
		}

		// Both non-table branches end on the drill forward.
		return StrutsHelper.forward(mapping, "drill");
	}
}
