/*
 * Prepares the parameters for printing the employee listing of the current geographic selection,
 * then forwards to the "print" page. It first stores any selection sent in the request in the
 * session's analysis context. It then builds a map of profile id, where clause, localized title,
 * breadcrumb sub-heading and subset fields for the level named by "nextLevel", and puts it in the
 * request as "ProfileSP". Any exception along the way becomes a localized error message and a
 * dialog forward in place of the print page.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;

import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action that prints the employee listing of the geographic analysis.
 */
public class GeographicPrintListingAction extends HCMBaseAction
{
	private static final Logger logger = Logger.getLogger(GeographicPrintListingAction.class);
	/**
	 * Resource key for the localized title of the printed listing.
	 */
	private final String GEOGRAPHIC_PRINT_PAGE_TITLE_KEY =
			"GeographicAnalysis.print.employeelist.title.txt";

	/**
	 * Resource key for the separator placed between selection descriptions in the breadcrumb
	 * sub-heading.
	 */
	private final String GEOGRAPHIC_PRINT_PAGE_TITLE_DELIMITER_KEY =
			"GeographicAnalysis.print.employeelist.title.delimiter.txt";

	/**
	 * @param mapping --
	 * @param form --
	 * @param request --
	 * @param response --
	 * @return the action forward(page)
	 * @throws Exception --
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		boolean isDebug = logger.isDebugEnabled();

		try
		{
			HttpSession mySession = request.getSession();
			GeographicAnalysisContext gac = (GeographicAnalysisContext) mySession.getAttribute("geoContext");
			// Keyed by the parameter names the stored process reads.
			HashMap myParms = new HashMap();

			// Get the next level
			String nl = request.getParameter("nextLevel");

			// Save the current level selection to the gac
			String[] scd;
			String[] sdes;
			String cdsList = request.getParameter("scd");
			String cdesList = request.getParameter("sdes");

			// Only null is tested here, so an empty "scd" splits into a single empty code and
			// still replaces the stored selection.
			if (cdsList != null) {
				scd = cdsList.split("~");
				sdes = cdesList.split("~");
				gac.assignSelectedCodes(scd);
				gac.assignSelectedDesc(sdes);
			}

			// Construct parms for the stored process
			myParms.put("profId", gac.getProfileDocID());

			String where = gac.buildWhereClauseTableView(nl).trim();
			// The trimmed clause is wrapped for the stored process, so a clause "x=1" becomes
			// "Where=(x=1)".
			myParms.put("where", "Where=(" + where + ")");

			myParms.put("title", RB.getString(GEOGRAPHIC_PRINT_PAGE_TITLE_KEY,ServicesDelegate.getUserLocale(request)));
			// Only the "currentselection" entry of the sub-heading map is passed on.
			myParms.put("breadCrumb", getCommonSubHeading(gac, nl,ServicesDelegate.getUserLocale(request)).get("currentselection"));
			myParms.put("subsetVars", gac.levelLinkFieldsDelimited(nl));
			// The print view reads the parameter map under this attribute name.
			request.setAttribute("ProfileSP", myParms);//Parameters for the stored process

		}
		catch (Exception e)
		{
			if (isDebug)
			{
				// The exception is logged only when debug logging is enabled.
				logger.error(e);
			}

			//Get current locale
			Locale userLocale = ServicesDelegate.getUserLocale(request);

			// Save a message stating an error has occurred.
			Messages messages = VisualsHelper.getMessages(request);

			messages.addError(RB.getString("HCM.print.employeelist.error.txt", userLocale));//Employee Print Reports

			VisualsHelper.saveMessages(request, messages);
			// Set to null so the dialog carries no print document path.
			request.setAttribute("EmployeePrintDocumentPath", null);//Creating empty Employee print document path
			// Returned in place of the "print" forward whenever any step above fails.
			return StrutsHelper.forwardDialog(mapping, request);
		}
		return StrutsHelper.forward(mapping, "print");
	}
	//Builds the sub-heading printed along with the employee listing
	private HashMap getCommonSubHeading(GeographicAnalysisContext gac,String nextLevel,Locale locale)
	{

		// The breadcrumb joins entries of gac.getWhereDescription() with the localized delimiter,
		// starting at index 1 and stopping before the selection level.
		StringBuffer currentSelectionSubHeading= new StringBuffer("");
		String[] displayFlds=gac.getWhereDescription();
		HashMap map=new HashMap();
		int selectionLevel;

		if (nextLevel != null && !"".equals(nextLevel.trim()))
		{
			// The level number is the text after the last underscore of nextLevel, so "LEVEL_3"
			// gives 3; a non-numeric suffix throws NumberFormatException, which the caller's catch
			// turns into the error dialog.
			selectionLevel=Integer.parseInt(nextLevel.substring(nextLevel.lastIndexOf("_")+1));
		}
		else
		{
			// Without nextLevel, the level after the context's current level is used.
			selectionLevel=gac.getCurrentLevel()+1;
		}

		if (displayFlds!=null)
		{
			//Retrive the delimter string from RB and set it for the displayed header
			String delimiter = RB.getString(GEOGRAPHIC_PRINT_PAGE_TITLE_DELIMITER_KEY,locale);

			// Index 0 is skipped. For selection level 3 the loop takes indexes 1 and 2 and gives
			// "d1", delimiter, "d2"; a level of 1 or less leaves the heading empty.
			for(int i=1;i<selectionLevel;i++)
			{
				//If it is not the first value we add the delimiter as prefix to string
				if(i > 1)
				{
					currentSelectionSubHeading.append(delimiter);
				}
				currentSelectionSubHeading.append(displayFlds[i].trim());

			}

		}
		// When no description array exists, the heading is an empty string.
		map.put("currentselection", currentSelectionSubHeading.toString());
		return map;
	}
}
