/*
 * Saves the geographic analysis properties entered by the user and forwards to the refresh page.
 * The form is read from the request attribute "geoproperties" and flattened by prepareToSave into
 * a map of upper-case keys. That map is passed with the session context to the analysis context's
 * saveDocument. "geographicConfiguration" is removed from the session whether the save succeeds or
 * fails, and MESSAGE_LOC tells the view which message area applies.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.geoanalysis.GeographicPropertiesForm;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <pre>
 * Description: This is processed when Geographic Analysis Properties was saved.
 * </pre>
 * 
 */

public class GeographicPropertiesSaveAction extends HCMBaseAction 
{
	private static final Logger logger = Logger.getLogger(GeographicPropertiesSaveAction.class);

	/**
	 * Forward name used on both the success and the save-failure paths.
	 */
	private final String GEOANALYSIS_FORWARD_REFRESH = "refresh";

	/**
	 * Saves the Geographic Analysis properties and forwards to the refresh page.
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
			HttpServletResponse response) throws Exception 
	{
		boolean isDebug = logger.isDebugEnabled();
		try 
		{
			
			HashMap myParms = new HashMap();
			
			// Context for Stored process
			SessionContextInterface context = ServicesDelegate.getSessionContext(request);

			// Session Scoped values from client
			HttpSession mySession = request.getSession();

			// Retrieve the context from session and the form from request.
			GeographicAnalysisContext gac = (GeographicAnalysisContext) mySession
					.getAttribute("geoContext");

			// The form is taken from a request attribute, not from the form argument of this
			// method.
			GeographicPropertiesForm gf = (GeographicPropertiesForm) request
				.getAttribute("geoproperties");
			
			Messages message = VisualsHelper.getMessages(request);
			Locale locale = ServicesDelegate.getUserLocale(request);		
			// A failed save, including a legend level that cannot be parsed, is caught here and
			// still ends on the refresh forward instead of propagating.
			try {
				gac.saveDocument(context, prepareToSave(gf, ServicesDelegate
					.getUserLocale(request)));
				request.setAttribute("MESSAGE_LOC", "geographicProperties");
				mySession.removeAttribute("geographicConfiguration");
			} 
			catch (Exception ee) 
			{

				// The error location lets the refreshed page show that the save failed.
				request.setAttribute("MESSAGE_LOC", "geographicPropertiesError");
				if (isDebug) 
				{
					logger.error("ERROR EXIT", ee);
				}
				mySession.removeAttribute("geographicConfiguration");
				return StrutsHelper.forward(mapping, GEOANALYSIS_FORWARD_REFRESH);
			}

			if (isDebug) 
			{
				logger.debug("NORMAL EXIT");
			}
		} 
		catch (Exception e) 
		{
			// Failures outside the save step are logged and rethrown to the caller.
			logger.error(e,e);
			throw e;
		}
		return StrutsHelper.forward(mapping, "refresh");
	}

	/**
	 * Prepare the geographic properties document to save.
	 * 
	 * @param gf              GeographicPropertiesForm
	 * @param locale          locale used to parse the legend levels
	 * @return myParms
	 * @throws Exception when the number parsing failed for the String value. 
	 */
	private HashMap prepareToSave(GeographicPropertiesForm gf,Locale locale) throws Exception
	{
		boolean isDebug = logger.isDebugEnabled();
		// Keys are GEOTABLE, ANALYSISFIELDS, ISHEADCOUNT, LEGENDLABEL, LEGENDLEVELS, and
		// MAPLEVEL_n, LINK_n and DISPLAYFIELDS_n numbered from 1 for each map level.
		HashMap myParms = new HashMap(); 
		
		myParms.put("GEOTABLE", gf.getGeoTable());
		myParms.put("ANALYSISFIELDS", HcmWebUtil.getDelimitedString(gf.getSelectedMeasures(),
				GeographicAnalysisContext.GEOGRAPHIC_MEASURES_DELIMITER));		
		// Stored as the text "true" or "false".
		myParms.put("ISHEADCOUNT", String.valueOf(gf.isIncludeHeadcount()));
		myParms.put("LEGENDLABEL", gf.getLegendLabel().trim()); 

		//Save the legendlevels after figuring out the number according to the user locale. 
		int legendNumber=NumberFormat.getIntegerInstance(locale).parse(gf.getLegendLevels().trim()).intValue();
		// The legend level count is parsed with the user's locale integer format and stored as
		// plain digits; in a US locale "1,000" becomes "1000". Unparseable text throws
		// ParseException, which the save's catch handles.
		myParms.put("LEGENDLEVELS",String.valueOf(legendNumber));
		
		String level=null;
		String links=null;
		
		// Each map level i produces three entries with suffix i+1. Levels set to "NO_SELECTION"
		// still get their keys, with empty values, so every index appears in the saved document.
		for (int i = 0; i < gf.getMap().length; i++) {
			if (!"NO_SELECTION".equals(gf.getMap()[i])) {
				myParms.put("MAPLEVEL_" + (i + 1), gf.getMap()[i].trim());
				// The link and display field arrays are read at the same index as the map array,
				// so they must be at least as long.
				myParms.put("LINK_" + (i + 1), gf.getLink()[i].trim());
				
				// Commas in the display fields are replaced by spaces, so "City,State" is saved as
				// "City State".
				String text = ((String) gf.getDisplayFields()[i]).replaceAll(",", " ");
				if (text != null) { 
				  text = text.trim();
				}
				myParms.put("DISPLAYFIELDS_" + (i + 1), text);
				
			} else {
				myParms.put("MAPLEVEL_" + (i + 1), "");
				myParms.put("LINK_" + (i + 1), "");
				myParms.put("DISPLAYFIELDS_" + (i + 1), "");
			}
		}
		
		if(isDebug){
			// The whole parameter map is logged only at debug level.
			logger.debug(" Saving Data in OMR \n"+myParms);
		}		
		return myParms;
		
	}
}
