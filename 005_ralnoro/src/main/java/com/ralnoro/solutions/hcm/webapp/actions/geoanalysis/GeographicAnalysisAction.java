/*
 * Serves the geographic analysis report page. After an authorization check, it keeps a
 * GeographicAnalysisContext and a GeographicPropertiesForm in the HTTP session, and rebuilds the
 * context whenever the request names a document by metadataid or guid. When the document's
 * properties validate, it builds stored-process arguments for the level the form selects, runs the
 * document's stored process through GeoAnalysisDocumentBroker, and turns the output path into a
 * DAV URL kept as geoDavReportPath. While the session attribute geographicConfiguration is set,
 * the stored process is skipped and a configure error is shown instead. Finally it sets up the
 * secondary menu from the form state and further permission checks.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.framework.webapp.util.ThemeHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.commons.util.SolutionsURL;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisDocumentBroker;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.geoanalysis.GeographicPropertiesForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.SessionHandler;
import com.ralnoro.solutions.webapp.util.MimeTypeUtility;
import com.ralnoro.storage.jdbc.JDBCToTableModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Geographic Analysis Action handles presentation of the geographic analysis
 * report. The document's stored process will be fired by this action
 * to generate the desired results based on various parameters from valid menu
 * actions.
 */
public class GeographicAnalysisAction extends HCMBaseAction
{
	private static final Logger logger = Logger.getLogger(GeographicAnalysisAction.class);

	/** Specifies file delimiter used in this action. */
	private final String FILE_DELIMITER = "/";

	/** Specifies thiskey parameter of the geographic stored process. */
	private final String GEO_STORED_PROCESS_PARAM_THISKEY = "thiskey";

	/** Specifies Base_URL parameter of the geographic stored process. */
	private final String GEO_STORED_PROCESS_PARAM_BASE_URL = "Base_URL";

	/** Specifies COUNT_VAR_LABEL parameter of the geographic stored process. */
	private final String GEO_STORED_PROCESS_PARAM_COUNT_LABEL = "COUNT_VAR_LABEL";

	/** Specifies appname parameter of the geographic stored process. */
	private final String GEO_STORED_PROCESS_PARAM_APPNAME = "appname";

	/** Specifies styleBasePath parameter of the geographic stored process. */
	private final String GEO_STORED_PROCESS_PARAM_STYLE_URL = "styleBasePath";

	/** Specifies mainhtml parameter of the geographic stored process. */
	private final String GEO_STORED_PROCESS_PARAM_MAIN_HTML = "mainhtml";

	/** Specifies forward process defined in struts-config. */
	private final String GEO_PROCESSCLICK_FORWARD = "process";

	/** Specifies key to retrieve data from Stored Process result map. */
	private final String GEO_SP_KEY_ISDOCUMENT = "IsDocument";

	/** Specifies key to retrieve data from Stored Process result map. */
	private final String GEO_SP_KEY_OUTPUT_PATH = "OutputPath";

	/** Geographic Analysis Action RB Key. */
	public static final String RB_KEY = "GeographicAnalysis.";

	/** Geographic Analysis Secondary Menu */
	public static final String MENU_SECONDARY = "GeographicSecondaryMenu";

	/** Geographic Analysis Secondary Menu Drill Name */
	public static final String MENU_SECONDARY_DRILL_SELECTED = "Drill";

	/** Geographic Analysis Secondary Menu Table Name */
	public static final String MENU_SECONDARY_TABLE_SELECTED = "Table";

	/** Geographic Analysis Secondary Menu Previous Level */
	public static final String MENU_SECONDARY_PREVIOUS_LEVEL = "PreviousLevel";

	/** Geographic Analysis Secondary Menu Edit Properties */
	public static final String MENU_SECONDARY_EDIT_PROPERTIES = "EditProperties";

	/**
	 * Checks security, loads or reuses the geographic analysis context from
	 * session, runs the stored process for the current level and sets up the
	 * secondary menu.
	 */
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		boolean debugLoggingEnabled = logger.isDebugEnabled();
		if (debugLoggingEnabled)
		{
			logger.debug("IN");
		}

		// getSession() creates a session when none exists, so every session attribute used below
		// has a home.
		HttpSession session = request.getSession();
		SessionContextInterface context = ServicesDelegate
				.getSessionContext(request);
		Locale locale = ServicesDelegate.getUserLocale(request);

		// Create a session handler to offer a centralized mechanism to store
		// objects. It will be lazy loaded and instantiated

		if (session.getAttribute("HCM.SessionHandler") == null)
		{
			// The shared SessionHandler is created once per session, keyed by the session
			// context's entity key. GeographicAnalysisNewAction makes the same check, so whichever
			// action runs first creates it.
			session.setAttribute("HCM.SessionHandler",
					new SessionHandler(context.getEntityKey()));
		}

		try
		{
			// The page is refused unless authorize passes with the arguments 2 and 16. An
			// exception from the check is also treated as a refusal, with the generic security
			// message instead of the page-specific one.
			if (!com.ralnoro.solutions.hcm.core.security.SecurityManager.authorize(
					context, 2, 16))
			{
				request.setAttribute("HcmErrorKey", RB.getString(RB_KEY
						+ "security.open.txt", locale));
				return StrutsHelper.forward(mapping, "securityerror");
			}
		}
		catch (Exception e)
		{
			request.setAttribute("HcmErrorKey", RB
					.getString("Security.exception.txt", locale));
			return StrutsHelper.forward(mapping, "securityerror");
		}

		// If invoked via IA

		if (request.getParameter("_ia") != null)
		{
			// save a back link to the Document Manager
			HashMap docsBackMap = new HashMap();

			// Only when _ia is present: a map holding one back URL to the Document Manager and its
			// label is stored on the session context under geobackToDoc. The report URL built
			// later names that key through saspfs_sessionrequest.
			String myDocumentsHREF = GeoAnalysisDocumentBroker
					.getUrlWithHostName("Solutions Common")
					+ "/Director.do?_directive=Document Manager";

			String backLinkName = RB.getString("GeographicAnalysisAction.BackLink.txt",
					locale);

			ArrayList docsBackUrls = new ArrayList();
			docsBackUrls.add(myDocumentsHREF);

			ArrayList docsBackLabels = new ArrayList();
			docsBackLabels.add(backLinkName);

			docsBackMap.put("saspfs_request_backurl_list", docsBackUrls);
			docsBackMap.put("saspfs_request_backlabel_list", docsBackLabels);

			context.setAttribute("geobackToDoc", docsBackMap);
		}

		String guid = request.getParameter("guid");
		String docId = request.getParameter("metadataid");

		if (guid == null)
		{
			// Without a guid parameter, a request attribute is used instead, such as the one
			// GeographicAnalysisNewAction sets after creating a document.
			guid = (String) request.getAttribute("guid");
		}

		GeographicAnalysisContext geoContext = (GeographicAnalysisContext) session
				.getAttribute("geoContext");

		GeographicPropertiesForm geoForm = (GeographicPropertiesForm) session
				.getAttribute("geographicForm");

		if (geoForm == null)
		{
			// The form is created lazily and then lives in the session, so level, mode and region
			// choices survive between requests.
			geoForm = new GeographicPropertiesForm(context);
			session.setAttribute("geographicForm", geoForm);
		}

		if ((docId != null) || (guid != null))
		{
			// Naming a document by either id discards the cached context and clears the
			// configuration-error flag, so an earlier failed document does not block the new one.
			geoContext = null; // forces reload of geocontext
			session.removeAttribute("geographicConfiguration");
		}

		if (geoContext == null)
		{
			if (debugLoggingEnabled)
			{
				logger
						.debug("\n\nInitializing NEW GAC : session DocId : "
								+ (geoContext == null ? " New " : geoContext
										.getGeoMetaId()) + " Request DocId : "
								+ docId + " docGUID : " + guid);
			}
			// A freshly built context is cached before validation, so even a document whose
			// properties fail is kept and shown on the properties page.
			geoContext = new GeographicAnalysisContext(context, docId, guid);
			session.setAttribute("geoContext", geoContext);

			// reset the form arguments to their defaults on load
			geoForm.setLevel("level_1");
			// A new document always starts at level_1 in drill mode, whatever the form held for
			// the previous document.
			geoForm.setSelectedMode("drill");
			geoForm.setOutputType("drill");

			// Validate document properties, if config exception occurs, then
			// show
			// properties, with error message.

			try
			{
				GeoAnalysisDocumentBroker.validateDocumentData(context, locale,
						geoContext.getDocumentProperties());
			}
			catch (HCMConfigurationException hce)
			{
				if (debugLoggingEnabled)
				{
					logger.debug("HCMConfigurationException : "
							+ hce.getMessage());
				}
				// A positive error code means the properties themselves need editing: the errors
				// go to the properties page. Any other code goes to the ConfigError page with the
				// raw message. Both branches set the session flag that suppresses the stored
				// process on later requests.
				if (hce.getErrorCode() > 0)
				{
					Messages messages = VisualsHelper.getMessages(request);
					HcmWebUtil.populateGeoConfigError(messages, locale, hce);
					VisualsHelper.saveMessages(request, messages);
					session.setAttribute("geographicConfiguration", "true");
					request.setAttribute("geographicConfiguration", "true");
					return StrutsHelper.forward(mapping, "properties");
				}
				else
				{
					session.setAttribute("geographicConfiguration", "true");
					request.setAttribute("HcmErrorKey", hce.getMessage());
					return StrutsHelper.forward(mapping, "ConfigError");
				}
			}
		}

		// stored process that renders the report
		String spGUID = geoContext.getSPGuid();

		String prefix = (String) session
				.getAttribute("MODEL_PREFIX");
		if (prefix != null)
		{
			ProfileSummaryTableModel summaryModel = (ProfileSummaryTableModel) session
					.getAttribute(prefix + "GEO_SUMMARY_TABLE_MODEL");

			if (summaryModel != null)
			{
				JDBCToTableModelAdapter tableModel = (JDBCToTableModelAdapter) summaryModel
						.getTableModel();
			}
		}

		// set page title and title add-on
		VisualsHelper.setPageTitle(RB.getString(RB_KEY + "title.txt", locale),
				request);
		VisualsHelper.setTitleAddOn(geoContext.getGeoName(), request);

		// If properties have processed fine, show the rest of the page(s)
		String geoConfiguration = (String) session
				.getAttribute("geographicConfiguration");

		String davBaseUrl = null;

		// The report runs only while no configuration error is flagged in the session.
		if (geoConfiguration == null)
		{
			davBaseUrl = GeoAnalysisDocumentBroker.getDAVServletUrl();

			String Base_URL = SolutionsURL
					.createURL("Human Capital Management");

			// default form state
			if (geoForm.getLevel() == null || "".equals(geoForm.getLevel().trim()))
			{
				// A null or blank level falls back to level_1. Mode and output type fall back to
				// drill only when null, so an empty string for those is kept.
				geoForm.setLevel("level_1");
			}

			if (geoForm.getSelectedMode() == null)
			{
				geoForm.setSelectedMode("drill");
			}

			if (geoForm.getOutputType() == null)
			{
				geoForm.setOutputType("drill");
			}

			// Region selections always come from the context, overwriting whatever the form held.
			geoForm.setSelectedRegionsCode(geoContext.getWhereList());
			geoForm.setSelectedRegionsDesc(geoContext.getWhereDescription());

			if (debugLoggingEnabled)
			{
				logger.debug("User state : " + geoForm.toStringUserState());
			}

			// The context normalizes the requested level, and the result is written back to both
			// form and context. The stored-process arguments and the menu parameters below
			// therefore see the same level.
			geoForm.setLevel(geoContext.getValidLevel(geoForm
					.getLevel()));

			geoContext.setCurrentLevel(geoForm.getLevel());

			// Select and assign data
			HashMap spArguments = geoContext.getDocumentLevelData(locale,
					geoForm.getLevel());

			ActionForward processForward = mapping
					.findForward(GEO_PROCESSCLICK_FORWARD);

			String STYLE = ThemeHelper.getThemePath("STYLE", false, request);

			spArguments.put(GEO_STORED_PROCESS_PARAM_THISKEY, "GEOANAL");
			spArguments.put(GEO_STORED_PROCESS_PARAM_BASE_URL, Base_URL);
			spArguments.put(GEO_STORED_PROCESS_PARAM_STYLE_URL, STYLE);

			spArguments.put(GEO_STORED_PROCESS_PARAM_COUNT_LABEL, "");

			// The app name is the process forward's path with its first slash removed and trimmed.
			// For example, a path of /process.do gives process.do.
			spArguments.put(
					GEO_STORED_PROCESS_PARAM_APPNAME,
					processForward.getPath().replaceFirst(FILE_DELIMITER, "")
							.trim());

			// mainhtml is the context's level description plus .html; the same name is reused as
			// FILE_NAME in the report URL.
			spArguments.put(GEO_STORED_PROCESS_PARAM_MAIN_HTML, geoContext
					.levelDesc()
					+ ".html");

			HashMap executedSP_result = new HashMap();

			String reportURL = null;

			try
			{

				// execute stored process
				GeoAnalysisDocumentBroker.executeStoredProcess(context, spGUID,
						spArguments, executedSP_result);

				String mimeType = "StoredProcess";
				// Boolean.valueOf is true only for the string true, ignoring case. A missing or
				// null IsDocument therefore selects the StoredProcessReport MIME type.
				boolean isDocument = Boolean
						.valueOf((String) executedSP_result
								.get(GEO_SP_KEY_ISDOCUMENT)).booleanValue();

				if (!isDocument)
				{
					mimeType = "StoredProcessReport";
				}

				String outputPath = (String) executedSP_result
						.get(GEO_SP_KEY_OUTPUT_PATH);

				int iLastFileDelim = outputPath.lastIndexOf(FILE_DELIMITER);

				String saveFileName = geoContext.levelDesc()
						+ ".html";
				String fileName = outputPath.substring(0, iLastFileDelim); // contentPath

				// The result map is emptied and reused as the URL parameter map, so no
				// stored-process outputs leak into the query.
				executedSP_result.clear();
				executedSP_result
						.put(
								"CONTENT_PATH",
								fileName);
				executedSP_result.put(
						"FILE_NAME",
						saveFileName);
				executedSP_result.put(
						"USER_HANDLE",
						ServicesDelegate.getSessionEntityKey(request));
				executedSP_result
						.put(
								"DOC_TYPE",
								"FILE");
				executedSP_result.put("MIME_TYPE",
						MimeTypeUtility.mapContentTypeToMimeType(mimeType));
				executedSP_result.put(
						"saspfs_sessionrequest",
						"geobackToDoc");

				ArrayList vwParms = new ArrayList();

				// The report URL is the DAV servlet base followed by the parameters
				// FrameworkHelper.appendParms renders from the map; the extra parameter list is
				// empty.
				reportURL = davBaseUrl
						+ FrameworkHelper.appendParms(executedSP_result,
								vwParms);

				if (debugLoggingEnabled)
				{
					logger.debug("Dav URL : " + reportURL);
				}

				// Keep the report URL in session
				String savedUrl = (String) session
						.getAttribute("geoDavReportPath");
				// Both branches store the new URL, so the session always ends up holding the
				// latest report path.
				if (savedUrl == null)
				{
					session.setAttribute("geoDavReportPath",
							reportURL);
				}
				else if (!reportURL.equals(savedUrl))
				{
					session.setAttribute("geoDavReportPath",
							reportURL);
				}

			}
			catch (Exception e)
			{
				// Any failure in running the process or building the URL clears the report path in
				// session and request and adds a retry error. It also tags MESSAGE_LOC as
				// geographicStoredProcess, which the message handling further down ignores. The
				// stack trace is logged only when debug logging is on.
				if (debugLoggingEnabled)
				{
					logger.error("Stored Process\n", e);
				}
				session.setAttribute("geoDavReportPath", null);

				reportURL = null;

				// Error putting message to try it again
				Messages messages = VisualsHelper.getMessages(request);
				String spError = RB.getString(
						"GeographicAnalysisAction.error.storedprocess.txt", locale);
				messages.addError(spError);

				VisualsHelper.saveMessages(request, messages);

				request.setAttribute("MESSAGE_LOC",
						"geographicStoredProcess");
			}

			// On failure this puts null, so the page receives no report URL.
			request.setAttribute("geoDavReportPath", reportURL);
		}
		else
		{
			// Error putting message to try it again
			Messages messages = VisualsHelper.getMessages(request);
			// This branch is reached only when the session configuration flag is set, so the page
			// shows a configure error instead of a report.
			String confError = RB.getString("GeographicAnalysisAction.error.configure.txt",
					locale);
			messages.addError(confError);

			VisualsHelper.saveMessages(request, messages);

		}

		// redraw secondary menu
		MenuHelper.setMenus(null, MENU_SECONDARY, request);

		// The mode is trimmed and compared to Table ignoring case; any other value selects Drill.
		// For example, " table " selects Table, and drill or map selects Drill.
		if (geoForm.getSelectedMode().trim()
				.equalsIgnoreCase(MENU_SECONDARY_TABLE_SELECTED))
		{
			MenuHelper.setSelectedMenus(null, MENU_SECONDARY_TABLE_SELECTED,
					request);
		}
		else
		{
			MenuHelper.setSelectedMenus(null, MENU_SECONDARY_DRILL_SELECTED,
					request);
		}

		// The current form state is passed to the secondary menu, with the region lists flattened
		// by the form's delimited getters.
		MenuHelper.addMenuParameter("CURRENT_LEVEL", geoForm
				.getLevel(), request);
		MenuHelper.addMenuParameter("SELECTED_MODE", geoForm
				.getSelectedMode(), request);
		MenuHelper.addMenuParameter("OUTPUT_TYPE", geoForm
				.getOutputType(), request);
		MenuHelper.addMenuParameter("LEVEL_SELECTIONS", geoForm
				.delimitedSelectedRegionsCode(), request);
		MenuHelper.addMenuParameter("LEVEL_SELS_DESC", geoForm
				.delimitedSelectedRegionsDesc(), request);

		// MESSAGE_LOC set by an earlier action turns into a save success or save error message
		// naming the document. Other values, including geographicStoredProcess, add nothing here.
		String messages = (String) request
				.getAttribute("MESSAGE_LOC");

		if (messages != null
				&& messages.equals("geographicProperties"))
		{
			Messages messages_obj = VisualsHelper.getMessages(request);
			String confError = RB.formatString(
					"GeographicPropertiesSaveAction.save.fmt.txt", locale,
					geoContext.getGeoName());
			messages_obj.addInfo(confError);

			VisualsHelper.saveMessages(request, messages_obj);
		}
		else if (messages != null
				&& messages
						.equals("geographicPropertiesError"))
		{
			Messages messages_obj = VisualsHelper.getMessages(request);
			String confError = RB.formatString(
					"GeographicPropertiesSaveAction.save.error.fmt.txt",
					locale, geoContext.getGeoName());
			messages_obj.addError(confError);

			VisualsHelper.saveMessages(request, messages_obj);
		}

		// MANAGE SECURITY

		if (!geoContext.isPreviousLevel(geoForm.getLevel()))
		{
			// Previous Level is offered only when the context says the current level has one above
			// it.
			MenuHelper.removeMenu(MENU_SECONDARY_PREVIOUS_LEVEL, request);
		}

		// Individual menu entries are removed by separate authorize checks: 4 for EditProperties,
		// 1 for Drill and 2 for Print. An exception here sends the user to the security error page
		// even though the report was already prepared.
		try
		{
			if (!com.ralnoro.solutions.hcm.core.security.SecurityManager.authorize(
					context, 2, 4))
			{
				MenuHelper.removeMenu(MENU_SECONDARY_EDIT_PROPERTIES, request);
			}

			if (!com.ralnoro.solutions.hcm.core.security.SecurityManager.authorize(
					context, 2, 1))
			{
				MenuHelper.removeMenu(MENU_SECONDARY_DRILL_SELECTED, request);
			}
			
			if (!com.ralnoro.solutions.hcm.core.security.SecurityManager.authorize(
					context, 2, 2))
			{
				MenuHelper.removeMenu("Print", request);
			}
		}
		catch (Exception e)
		{
			request.setAttribute("HcmErrorKey", RB
					.getString("Security.exception.txt", locale));
			return StrutsHelper.forward(mapping, "securityerror");
		}

		// On success, control goes to the forward StrutsHelper picks from the request.
		return StrutsHelper.forward(mapping, request);
	} // end method

}// end class
