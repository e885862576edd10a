/*
 * Handles the org chart analysis view as a Struts action. executeSpecific checks once per session
 * that the org chart tables exist, then, unless the request carries a controller parameter, calls
 * setUpTreeTableModel to load or reuse the OrgModel and OrgProperty kept in the session. After
 * that it sets the page title, menus, one-time info messages and back link from the property and
 * the document permissions map. setUpTreeTableModel validates the measure source table, prunes
 * measures to visible columns, and builds the model from the broker or from an XML file read
 * through the DAV service. It then runs buildTreeTableModel/buildNode over the tree and caches the
 * node tree and column headers in the session, where getColumnHeaders puts head count first to
 * match the cell order that buildNode produces.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgActionList;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.MetadataValidatorService;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.SessionHandler;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts Action
 */
public final class OrgChartViewAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartViewAction.class);
	/**
	 * Injected through setServicesDelegate and used by executeSpecific to obtain the session
	 * context, so it must be set before any request reaches this action.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;
	/**
	 * Separator for the static chart's update date: only the text before the first colon is parsed
	 * as a ddMMMyyyy date.
	 */
	private final static String COLON_TOKENIZE_STRING = ":";
	private final static String RB_KEY = "OrgChart.";
	/**
	 * Format key for numeric measure headers; it takes the column description and the localized
	 * statistic label as arguments.
	 */
	private final static String RB_KEY_COL_LABEL = RB_KEY
			+ "view.columnlabels.measures.fmt.txt";
	/**
	 * Format key for CHAR measure headers; it takes only the column description.
	 */
	private final static String RB_KEY_COL_LABEL_CHAR = RB_KEY
			+ "view.columnlabels.Charmeasures.fmt.txt";
	/**
	 * Static, so the service set through any instance's setter is the one the static
	 * setUpTreeTableModel passes to OrgChartBroker.getXMLOrgModel for static or modified charts.
	 */
	private static DAVContentServiceInterface davService;

	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		this.ServicesDelegate = s;
	}

	/**
	 * Sets the content service used to read the org chart XML file content
	 * 
	 * @param ds
	 *            the DAV content service
	 */
	public void setDavContentService(DAVContentServiceInterface ds) {
		davService = ds;
	}

	/**
	 * Either rebuilds the org model (no controller parameter) or reuses the session's OrgProperty
	 * (controller requests from the action provider), then decorates the page; configuration and
	 * permission failures are turned into a ConfigError forward instead of being thrown.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws 
			HCMCoreException, SASServicesException, RemoteException {
		HttpSession session = request.getSession();

		SecurityDTO securityDTO = (SecurityDTO) session
				.getAttribute("HCMSecurityDTO");
		SessionContextInterface sessionContext = ServicesDelegate
				.getSessionContext(request);
		Locale locale = HcmWebUtil.getHCMLocale(request);

		String measureFlag = null;
		// Creates the session handler only the first time a session reaches this action, keyed by
		// the request's entity key.
		if (session.getAttribute("HCM.SessionHandler") == null) {
			SessionHandler hcmSession = new SessionHandler(HcmWebUtil
					.getEntityKey(request));
			session.setAttribute("HCM.SessionHandler", hcmSession);
		}

		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype", "analysis");

		// This session value is what the rest of the method uses when the controller parameter is
		// present, since setUpTreeTableModel is then skipped.
		OrgProperty orgProperty = (OrgProperty) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");

		// Requests built by the action provider below carry controller=yes, so they skip the table
		// check and model rebuild and only redraw from session state.
		if (request.getParameter("controller") == null) {
			// Validate the availability of the org table(s) before building
			// the model

			try {
				String[] tables = OrgChartUtil.getOrgChartTables();
				String result = (String) session
						.getAttribute("orgChartTablesValid");
				// The check result is cached in the session only when it equals
				// "allTablesDefined"; a failing result is not stored, so every later request
				// repeats the check until the tables exist.
				if (null == result || "".equals(result)) {
					result = MetadataValidatorService.verifyTablesExist(tables);
					// Any other result is passed as the argument of the error message, shown
					// through the ConfigError forward.
					if (!"allTablesDefined".equals(result)) {
						String msg = RB.formatString(
								"OrgChart.notableerror.txt", result);
						logger.error(msg);
						request.setAttribute("HcmErrorKey", msg);
						return StrutsHelper.forward(mapping, "ConfigError");
					}
					session.setAttribute("orgChartTablesValid", result);
				}
				orgProperty = setUpTreeTableModel(request, securityDTO,
						sessionContext);
			} catch (HCMConfigurationException e) {
				request.setAttribute("HcmErrorKey", e.getMessage());
				logger.error(e.getMessage().replaceAll("<br>&nbsp;", " "));
				return StrutsHelper.forward(mapping, "ConfigError");
			} catch (PermissionDeniedException e) {
				request.setAttribute("HcmErrorKey", e.getMessage());
				logger.error(e.getMessage().replaceAll("<br>&nbsp;", " "));
				return StrutsHelper.forward(mapping, "ConfigError");
			}

		}

		// With no property (a controller request before any chart was loaded) the title, menus and
		// messages are skipped, but the back link and action provider below are still set.
		if (orgProperty != null) {
			VisualsHelper.setPageTitle(RB.getString("OrgChart.title.txt",
					locale), request);
			VisualsHelper.setTitleAddOn(orgProperty.getOrgName(), request);

			measureFlag = (String) session.getAttribute("MEASURE_FLAG");
			// remove secondary menu items from the org chart when the
			// document is modified or lacks WriteMetadata permission
			List<String> removedMenuItem = new ArrayList<String>();

			// A modified chart loses the Measures item unless MEASURE_FLAG is present in the
			// session.
			if (orgProperty.getIsModified() != null
					&& orgProperty.getIsModified().equalsIgnoreCase("true")
					&& measureFlag == null) {
				removedMenuItem
						.add("ORGMeasures");
			}
			// Expects the permissions map that setUpTreeTableModel stores for a newly loaded
			// chart; a refresh removes it and the rebuild stores a fresh one.
			HashMap<String, String> docPerm = (HashMap<String, String>) session
					.getAttribute("DOCUMENT_OMR_PERMISSIONS");
			// A missing or non-"true" WriteMetadata entry removes Measures, Modify and Options;
			// ORGMeasures may then appear twice in the list.
			if (docPerm.get("WriteMetadata") == null
					|| !(Boolean.parseBoolean(docPerm.get("WriteMetadata")))) {
				removedMenuItem
						.add("ORGMeasures");
				removedMenuItem
						.add("ORGModify");
				removedMenuItem
						.add("ORGOptions");
			}

			if (removedMenuItem.size() > 0) {
				HCMMenuHelper.removeSecondaryMenuItems(removedMenuItem, request);
			}
			// Static copies get their own secondary menu set; getIsStatic must not return null
			// here.
			if (orgProperty.getIsStatic().equalsIgnoreCase("true")) {
				HCMMenuHelper.setMenus(null,
						"SecondaryMenuOrgStaticCopy", request);

			} else {
				HCMMenuHelper.setMenus(null, "SecondaryMenuOrg", request);
			}
			HCMMenuHelper.setSelectedSecondaryMenuItem("ORGAnalysisView",
					request);

			request.setAttribute("Scorecard", orgProperty.getScoreCardProject());
			Messages messages = VisualsHelper.getMessages(request);
			// The upgrade is applied to the property object kept in the session, so the
			// version-change notice appears once per loaded chart rather than on every request.
			if ("4.2".equals(orgProperty.getOrgChartVersion())) {
				orgProperty.setOrgChartVersion("4.3");

				messages.addInfo(RB.getString("OrgChart.VersionChange.txt",
						locale));
				VisualsHelper.saveMessages(request, messages);
				request.setAttribute("MESSAGE_STOP", null);
				request.setAttribute("MESSAGE_LOC", "neworgchart");
			}
			// The default-mapping notice is likewise one-shot: the flag is reset on the session
			// property after the message is queued.
			if ("true"
					.equals(orgProperty
							.getOrgChartInfo())) {
				orgProperty
						.setOrgChartInfo("false");
				messages.addInfo(RB.getString(
						"OrgChart.DefaultMapping.txt", locale));
				VisualsHelper.saveMessages(request, messages);
				request.setAttribute("MESSAGE_STOP", null);
				request.setAttribute("MESSAGE_LOC", "neworgchart");
			}

			// Find box is shown only with the find people permission
			if (SecurityUtil.isPermitted(
					"ORGFindPeople",
					request)) {
				HCMMenuHelper.addSecondaryMenuTextBoxWithButton(
						"/HCMFindNodeBox.jsp", request);
			}
		}

		// Unless the request came with fromSilkJS, the back link reopens this document with
		// refresh=true, which makes setUpTreeTableModel discard all cached chart state.
		if (request.getParameter("fromSilkJS") == null) {
			if (orgProperty != null)
			{
				NavigationUtility.setBackLink(request, "?docid="
						+ orgProperty.getOrgGUId() + "&refresh=true", false);
			} else {
				NavigationUtility.setBackLink(request, null, false); // keep the back link visible
			}
		} else {
			NavigationUtility.setBackLink(request, null, false);
		}

		// Both supports point at OrgChart.do?controller=yes, which is how follow-on requests avoid
		// the rebuild path in this method.
		HttpActionProvider sas_actionProvider = HCMWebDataUtil
				.getActionProviderSupport(request, request.getContextPath()
						+ "/OrgChart.do?controller=yes");

		HCMWebDataUtil.getNavigationSupport(sas_actionProvider,
				request.getContextPath() + "/OrgChart.do?controller=yes");

		ActionForward af = StrutsHelper.forward(mapping, request);
		return af;
	}

	/**
	 * Set up the tree treemodel so it can be used by the tag
	 * 
	 * @param request
	 * @param securityDTO
	 * @param sessionContext
	 * @return the org property of the displayed org chart
	 * @throws PermissionDeniedException
	 * @throws HCMCoreException
	 * @throws RemoteException
	 * @throws HCMConfigurationException
	 */
	public static OrgProperty setUpTreeTableModel(HttpServletRequest request,
			SecurityDTO securityDTO, SessionContextInterface sessionContext)
			throws PermissionDeniedException, HCMCoreException,
			RemoteException, HCMConfigurationException {
		// Decides between a new model instance and the cached one, validates and prunes the
		// property, then builds the display tree and headers; the returned property is the one
		// left in the session.
		boolean debugEnabled = logger.isDebugEnabled();
		HttpSession session = request.getSession();
		Locale locale = HcmWebUtil.getHCMLocale(request);

		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.PresentationView");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.PresentationData");
		// The document id comes from the docid parameter, falling back to the "guid" request
		// attribute.
		String orgGUId = request.getParameter("docid");

		session.removeAttribute("refreshScroll");
        
		if (orgGUId == null) {
			orgGUId = (String) request.getAttribute("guid");
		}
		OrgModel orgModel = (OrgModel) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
		OrgProperty orgProperty = (OrgProperty) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");

		// Registers the cached model and property with the session refresh-cache mechanism so they
		// can be invalidated from elsewhere.
		HCMSessionHelper.subscribeSessionAttributeForRefreshCache(
				"com.ralnoro.solutions.hcm.webapp.org.orgmodel", request);
		HCMSessionHelper.subscribeSessionAttributeForRefreshCache(
				"com.ralnoro.solutions.hcm.webapp.org.orgproperty", request);

		HashMap<String, String> docPerm = (HashMap<String, String>) session
				.getAttribute("DOCUMENT_OMR_PERMISSIONS");

		// Drops only the model; the property stays, so the new-instance path below rebuilds the
		// model from the same property without reloading it from the broker.
		if ("true"
				.equalsIgnoreCase((String) request
						.getAttribute("refreshEmployeeNodeCheck"))) {
			orgModel = null;// Need to refresh
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
		}
		// A full refresh clears the model, property, headers, tag model, visited-node map, search
		// state and permissions, forcing every cached piece to be rebuilt.
		if ("true".equals(request.getParameter("refresh"))) {
			orgModel = null;
			orgProperty = null;
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columtypes");
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
			session.removeAttribute("VISITED_NODE_MAP");
			session.removeAttribute("findString");
			session.removeAttribute("findTXT");
			session.removeAttribute("NODE-LIST");
			session.removeAttribute("DOCUMENT_OMR_PERMISSIONS");
			session.removeAttribute("MEASURE_FLAG");
			session.removeAttribute("found_node_org");
			session.removeAttribute("expandedtable");
			request.getAttribute("ttable_TreeView_childrenOf");
			session.removeAttribute("searchProfileMetadataModel");
			request.removeAttribute("searchString");
			session.removeAttribute("ttable");
			// Marks the scroll position for reset after the refresh.
			session.setAttribute("refreshScroll", "true");
			session.removeAttribute("OrgChart_AuthorizedColumnsList");
		}

		String colName = "";
		// check if the org model exists
		boolean newInstance = false;
		// No cached model means a new instance must be built.
		if (orgModel == null) {
			newInstance = true;
		}

		if (orgGUId != null && orgGUId.length() > 0) {
			if (newInstance) {
				// already a new instance
			} else {
				// A different document id than the cached property's discards the property and its
				// per-document caches; the cached property is expected to exist whenever a model
				// is cached.
				if (!orgGUId.equals(orgProperty.getOrgGUId())) {
					newInstance = true;
					orgProperty = null;
					session.removeAttribute("OrgChart_AuthorizedColumnsList");
					session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");
					session.removeAttribute("VISITED_NODE_MAP");
				}
			}
		}

		HashMap colMap = null;
		if (newInstance) {
			
			session.removeAttribute("findString");
			session.removeAttribute("findTXT");
			session.removeAttribute("found_node_org");
			request.removeAttribute("searchString");
			session.removeAttribute("refreshScroll");
			// Scroll is reset for a newly built chart unless the user arrived through a back
			// navigation.
			if (request.getParameter("fromBack") == null) {
				session.setAttribute("refreshScroll", "true");
			}
			if (debugEnabled) {
				logger.debug("Creating New orgModel Instance :  OrgGUID = "
						+ orgGUId);
			}
			// The property is reused when only the model was dropped, for example after
			// refreshEmployeeNodeCheck.
			if (orgProperty == null) {
			orgProperty = OrgChartBroker.getOrgDccumentProperties(orgGUId);
			}
			String measureSource = orgProperty.getMeasureSource();
			boolean tableError = false;

			// A null measure source is recorded as an error rather than dereferenced; the check
			// below short-circuits on it before any toUpperCase call.
			if (measureSource == null) {
				tableError = true;
			} else {
				// chop off library
				measureSource = measureSource.substring(measureSource
						.indexOf(".") + 1);
			}

			Map<String, TableMetaBean> tableMap = DataDictionaryService
					.getTablesMetaData();
			
			List<String> tableList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO"))
			.getAuthorizedTablesList();
			// The source must be authorized for this session, known to the data dictionary and not
			// hidden; otherwise a configuration error names the table.
			if (tableError
					|| tableList == null
					|| !tableList.contains(measureSource.toUpperCase())
					|| tableMap.get(measureSource.toUpperCase()) == null
					|| tableMap.get(measureSource.toUpperCase()).isHidden()) {
				throw new HCMConfigurationException(RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt", 
						measureSource));
			}
			
			// Columns of the source keyed by name, each entry a map that holds at least a LABEL,
			// as getPrintableStat reads it.
			colMap = OrgChartBroker
					.getAnalysisAndNonHiddenTableColumns(orgProperty
							.getMeasureSource());

			colName = ConfigurationUtility
					.getPropertyValue("Employee_Status_Cd_Column");
			if (colName == null || colName.trim().equals("")) {
				colName = "EMPLOYEE_STATUS_CD";
			}
			// For live charts whose source fails checkActiveInactiveForHidden, exactly one
			// selected employee-status filter is cleared: active=true and inactive=false gives
			// both false, while both true or both false are left as they are.
			if (!orgProperty.getIsModified().equalsIgnoreCase("true")
					&& !orgProperty.getIsStatic().equalsIgnoreCase("true")
					&& !OrgChartUtil.checkActiveInactiveForHidden(measureSource)) {
				if (orgProperty.isActiveEmployeeSelected()
						^ orgProperty.isInActiveEmployeeSelected()) {
					orgProperty.setActiveEmployeeSelected(false);
					orgProperty.setInActiveEmployeeSelected(false);
				}
			}
			
			// Prunes the session property's measures, analysis columns and rollover entries to
			// columns that still exist before anything is built from them.
			validateOrgPropertyForHiddenFields(orgProperty, colMap);
			
			// a history table must provide the "_lastrec" column
			TableMetaBean tablemetadata= tableMap.get(measureSource.toUpperCase());
			
			boolean lastrecflag = false;
			// The authorized column list includes hidden columns, is cached per session and
			// registered for refresh; a document change or refresh removes it so it is reloaded
			// for the new source.
			List<String> columnList = (List<String>) session.getAttribute("OrgChart_AuthorizedColumnsList");
			if(columnList==null){
				columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(
						measureSource.toUpperCase(), securityDTO);
				session.setAttribute("OrgChart_AuthorizedColumnsList", columnList);
				HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList", request);
			}
			
			// History tables must expose a _lastrec column, matched case-insensitively; the error
			// names the table's description, or the source name when there is none.
			if(tablemetadata!=null && tablemetadata.isHistory()){
				if (columnList != null) {
					Iterator columnIterator = columnList.iterator();
					while (columnIterator.hasNext()) {
						String col = (String) columnIterator.next();
						if ("_lastrec".equalsIgnoreCase(col)) {
							lastrecflag = true;
							break;
						}
					}
				}			
				if(!lastrecflag){
					throw new HCMConfigurationException(RB.formatString(
							"Hcm.Common.column.notfound.fmt.txt", "_lastrec", 
									(tablemetadata.getDescription()!=null?tablemetadata.getDescription():measureSource)));
				}
			}
			
			// Modified (simulated) and plain charts use different document types when fetching
			// permissions; the map is stored for executeSpecific's menu pruning.
			if (orgProperty.getIsModified().equalsIgnoreCase("true")) {
				docPerm = (HashMap<String, String>) HCMWebCustomizeUtil
						.getDocumentPermissionsMapList(request,
								orgGUId,
								"OrganizationAnalysisSimulated");
			} else {
				docPerm = (HashMap<String, String>) HCMWebCustomizeUtil
						.getDocumentPermissionsMapList(request,
								orgGUId,
								"OrganizationAnalysis");
			}
			session.setAttribute(
					
					"DOCUMENT_OMR_PERMISSIONS", docPerm);

			// A live chart (not modified, and static either "false" or empty) is built from the
			// broker with the authorized columns after a second authorization check; anything else
			// is read from its saved XML data file.
			if (orgProperty.getIsModified().equalsIgnoreCase("false")
					&& (orgProperty.getIsStatic().equalsIgnoreCase("false") || orgProperty
							.getIsStatic().equalsIgnoreCase(""))) {
				List<String> authorizedTableList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO"))
						.getAuthorizedTablesList();
				if(!authorizedTableList.contains(measureSource.toUpperCase())) {
					String errorMessage = RB.getString("OrgChart.nopermissions.txt",locale);
					throw new PermissionDeniedException(errorMessage+" table "+measureSource);
				}
				orgModel = OrgChartBroker.getSDMOrgModel(orgProperty, locale,
						securityDTO, columnList);
			} else {

				// Splits the data file path at the last slash, e.g. "/a/b/c.xml" gives path "/a/b"
				// and file "c.xml"; the name is expected to contain a slash.
				String filename = orgProperty.getDataXML();
				String fullName = filename;
				int indx = fullName.lastIndexOf("/");
				String file = fullName.substring(indx + 1);
				String path = fullName.substring(0, indx);
				String mimeType = "text/xml";

				HashMap info = new HashMap();
				info.clear();
				info.put("CONTENT_PATH", path);
				info.put("FILE_NAME", file);
				info.put("USER_HANDLE",
						HcmWebUtil.getEntityKey(request));
				info.put("DOC_TYPE", "FILE");
				info.put("MIME_TYPE", mimeType);

				String servletUrl = OrgChartBroker.getDAVServletUrl();
				servletUrl = servletUrl
						+ FrameworkHelper.appendParms(info,
								new ArrayList<String>());
				// The model is read through the static DAV service using the full data file path
				// from the property.
				orgModel = OrgChartBroker.getXMLOrgModel(orgProperty,
						orgProperty.getDataXML(), davService);
			}

			// Storing the new model and property and dropping the tag model makes the code below
			// call refreshOrgModel and rebuild the tree.
			session.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.orgmodel", orgModel);
			session.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.orgproperty", orgProperty);
			session
					.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
		} 
		else {

			// Cached path: the source is only checked to still exist in the data dictionary before
			// the property is pruned again against the current columns.
			String measureSource = orgProperty.getMeasureSource();
			// chop off library
			measureSource = measureSource.substring(measureSource.indexOf(".")+1);
			
			Map<String, TableMetaBean> authorizedTablesMap =DataDictionaryService.getTablesMetaData();
			
			if (authorizedTablesMap.get(measureSource.toUpperCase()) == null) {
				throw new HCMConfigurationException(RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt", 
						measureSource));
			}

			colMap = OrgChartBroker
					.getAnalysisAndNonHiddenTableColumns(orgProperty
							.getMeasureSource());

			colName = ConfigurationUtility
					.getPropertyValue("Employee_Status_Cd_Column");
			if (colName == null || colName.trim().equals("")) {
				colName = "EMPLOYEE_STATUS_CD";
			}
			if (!orgProperty.getIsModified().equalsIgnoreCase("true")
					&& !orgProperty.getIsStatic().equalsIgnoreCase("true")
					&& !OrgChartUtil.checkActiveInactiveForHidden(measureSource)) {
				if (orgProperty.isActiveEmployeeSelected()
						^ orgProperty.isInActiveEmployeeSelected()) {
					orgProperty.setActiveEmployeeSelected(false);
					orgProperty.setInActiveEmployeeSelected(false);
				}
			}

			colMap= OrgChartBroker
					.getAnalysisAndNonHiddenTableColumns(orgProperty.getMeasureSource());
			validateOrgPropertyForHiddenFields(orgProperty, colMap);
		}
		// Reads back the model that was just stored or was already cached, so both paths continue
		// with the session's instance.
		OrgModel rolledUpOrgModel = (OrgModel) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
		OrgActionList actionList = new OrgActionList(false, false, false);

		TreeTableNode treeTableModel = null;
		treeTableModel = (TreeTableNode) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
		// The model is refreshed only when no tree was cached, i.e. after a new instance or a
		// cleared tag model.
		if (treeTableModel == null) {
			OrgChartBroker.refreshOrgModel(sessionContext, orgProperty,
					rolledUpOrgModel, actionList);
		}
		// Session "ID" holds the trimmed document id.
		session.setAttribute("ID", orgProperty.getOrgGUId().trim());

		UserContextInterface userContextInterface = sessionContext
				.getUserContext();
		String userId = userContextInterface.getName();

		// On a fresh tree the user's last expanded node for this document is re-expanded and the
		// expandedtable flag records it; otherwise the flag is removed.
		if (treeTableModel == null) {
			// get the last expanded node
			String expandedNodeID = HcmCoreUtil.getOrgLastExpandedNode(userId,
					orgProperty.getOrgGUId());
			if (expandedNodeID != null && !"".equals(expandedNodeID)) {
				// Expand the last selected node
				OrgChartUtil.expandNode(rolledUpOrgModel, expandedNodeID);
				session.setAttribute("expandedtable", "true");
			} else {
				session.removeAttribute("expandedtable");
			}
			buildTreeTableModel(rolledUpOrgModel, orgProperty, locale, colMap,
					request, userId, orgProperty.getOrgGUId());

			treeTableModel = (TreeTableNode) rolledUpOrgModel.getRoot();
			request.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel",
					treeTableModel);
			session.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel",
					treeTableModel);
		} else {

			// A cached tree is rebuilt the same way but without restoring the saved expansion;
			// nodes already in the visited map are skipped by buildTreeTableModel.
			buildTreeTableModel(rolledUpOrgModel, orgProperty, locale, colMap,
					request, userId, orgProperty.getOrgGUId());

			treeTableModel = (TreeTableNode) rolledUpOrgModel.getRoot();
			request.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel",
					treeTableModel);
			session.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel",
					treeTableModel);
		}

		// Headers are cached per document and are removed on refresh or a document change, so they
		// are computed once per loaded chart.
		String[] columnHeadersDesc = (String[]) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");

		List<String> collist = new ArrayList<String>();
		String[] columnHeaders = null;

		if (columnHeadersDesc == null) {
			columnHeaders = getColumnHeaders(orgProperty, locale, colMap,
					session);
			// Slot 0 is the hierarchy label used as the root text; slots from 1 on become the
			// root's columns, e.g. [Dept, Head Count, Salary Sum] gives text "Dept" and columns
			// [Head Count, Salary Sum].
			columnHeadersDesc = new String[columnHeaders.length];
			columnHeadersDesc[0] = columnHeaders[0];
			String ColName = null;
			for (int i = 1; i < columnHeaders.length; i++) {
				ColName = columnHeaders[i];
				columnHeadersDesc[i] = ColName;
				collist.add(ColName);
			}
		}
		else
		{
			for (int i = 1; i < columnHeadersDesc.length; i++) {
				collist.add(columnHeadersDesc[i]);
			}
		}

		((TreeTableNode) treeTableModel.getRoot()).setText(columnHeadersDesc[0]); 
		((TreeTableNode) treeTableModel.getRoot()).setColumns(collist);
		
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders",
				columnHeadersDesc);

		// On refresh or refreshModel the "ttable" session entry is dropped and the tree is stored
		// again in request and session.
		if ("true".equals(request.getParameter("refresh"))
				|| "true".equals(request.getParameter("refreshModel"))) {
			session.removeAttribute("ttable");
			request.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel",
					treeTableModel);
			session.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel",
					treeTableModel);
		}

		return orgProperty;
	}

	/**
	 * Build the treeTable model that the treeTable jspRag will iterate over
	 * 
	 * @param orgModel
	 * @param orgProperty
	 * @param locale
	 * @param colMap
	 * @param request
	 * @param userId
	 * @param docId
	 * @throws HCMCoreException
	 */
	private static void buildTreeTableModel(OrgModel orgModel,
			OrgProperty orgProperty, Locale locale, HashMap colMap,
			HttpServletRequest request, String userId, String docId)
			throws HCMCoreException {

		// Walks the whole tree breadth first and builds each node not yet recorded in the
		// session's visited-node map; that map persists across requests until a refresh or
		// document change removes it.
		TreeTableNode root = (TreeTableNode) orgModel.getRoot();
		HttpSession session = request.getSession();

		HashMap visitedNodeMap = (HashMap) session.getAttribute("VISITED_NODE_MAP");
		if (visitedNodeMap == null) {
			visitedNodeMap = new HashMap();
			session.setAttribute("VISITED_NODE_MAP", visitedNodeMap);
		}

		Enumeration e = root.breadthFirstEnumeration();

		boolean isExpanded = false;

		// The node named by ttable_TreeView_childrenOf is saved as this user's last expanded node
		// for the document, which setUpTreeTableModel restores on a fresh tree.
		String expandedNode = request
				.getParameter("ttable_TreeView_childrenOf");
		// Save the last expanded node
		if (!HcmCoreUtil.isEmpty(expandedNode)) {
			HcmCoreUtil.saveOrgLastExpandedNode(userId, docId, expandedNode);
		}
		TreeTableNode child;
		TreeTableNode parent;
		while (e.hasMoreElements()) {
			child = (TreeTableNode) e.nextElement();
			parent = (TreeTableNode) child.getParent();
			if (parent != null && !parent.isRoot()) {
				isExpanded = parent.isExpanded();

				if (expandedNode != null
						&& parent.getName().equalsIgnoreCase(expandedNode)) {
					isExpanded = true;
				}
				if(parent.getLevel()<=3){
					isExpanded=true;
				}
			} else {
				isExpanded = true;
			}
			// buildNode adds the node's name to the map before filling it, so a name is built at
			// most once while the map lives.
			if (!visitedNodeMap.containsKey(child.getName())) {
				buildNode(child, orgModel, orgProperty, locale, colMap,
						visitedNodeMap, request);
			}

		}
	}

	/**
	 * Fills one node's column values in the order of the selected measures, with head count moved
	 * first as in the column headers, and sets its name,
	 * title, text and click URL. The node is recorded as visited first, so the breadth-first pass
	 * builds each name only once per session map.
	 */
	private static void buildNode(TreeTableNode child, OrgModel orgModel,
			OrgProperty orgProperty, Locale locale, HashMap colMap,
			HashMap visitedNodeMap, HttpServletRequest request)
			throws HCMCoreException {
		// Cell values are collected in measure order; hcntIndex remembers where the first exact
		// "HCNT" value lands so it can be moved to the front afterwards.
		HttpSession session = request.getSession();
		ArrayList treeTableArrayList = new ArrayList();
		ArrayList statSelections = getStatSelections(orgProperty);
		// Maps a measure key to the key used in the node's NODESTAT map.
		HashMap statLookup = orgModel.getStatLookUp();
		int hcntIndex = -1;

		String curName = child.getName();

		// The original node id is recorded, and curNodeId keeps it because curName may be replaced
		// by a bare employee or department id below.
		visitedNodeMap.put(curName, curName);
		String curNodeId = curName;

		boolean empNode = true;
		boolean statFlag = false;
		// object data contains the node name and description from the xml
		HashMap nameDesc = (HashMap) child.getObjectData();

		// E## nodes are single employees, so their head count is the literal "1"; D## nodes are
		// departments, for which string values yield an empty cell, while other nodes are
		// formatted like employee nodes.
		if (curName.startsWith("E##")) {
			curName = HcmCoreUtil.getEmployeeIdByNodeId(curName);
			statFlag = true;
		} else if (curName.startsWith("D##")) {
			curName = HcmCoreUtil.getDeptIdByNodeId(curName);
			empNode = false;
		}

		HashMap userObject = (HashMap) child.getUserObject();
		HashMap nodeMap = (HashMap) userObject.get("NODESTAT");

		if (statSelections != null) {
			int size = statSelections.size();
			for (int i = 0; i < size; i++) {
				// to get the actual stat name
				String thisStat = (String) statSelections.get(i);
				// HCNT is added with the other values
				if (thisStat.startsWith("HCNT")) {
					if ("HCNT".equals(thisStat) && hcntIndex < 0) {
						hcntIndex = treeTableArrayList.size();
					}
					if (statFlag) {
						treeTableArrayList.add("1");
					} else {
						Object obj = null;
						Double dbl = null;
						// String values are parsed, with unparsable text becoming 0; a Double is
						// used as is; the number is truncated, e.g. 12.7 gives "12", and a missing
						// or NaN value gives "0".
						obj = nodeMap.get("HCNT");

						if (obj instanceof String) {
							String value = (String) obj;
							try {
								dbl = new Double(value);
							} catch (Exception e) {
								dbl = new Double(0);
							}
						}
						if (obj instanceof Double) {
							dbl = (Double) obj;
						}
						if (dbl != null && (!dbl.isNaN())) {
							treeTableArrayList.add(Integer.toString(dbl
									.intValue()));
						} else {
							treeTableArrayList.add("0");
						}
					}

				} else {
					String findStat = null;
					if (statLookup != null) {
						findStat = (String) statLookup.get(thisStat);
					}
					Object obj = null;
					Double dbl = null;
					String rowValue = null;
					obj = nodeMap.get(findStat);
					// Column part of the measure, e.g. "SUM!SALARY" gives "SALARY", used to pick
					// the column's format.
					String columnName = getCol(thisStat);
					if (obj instanceof String) {
						String value = (String) obj;
						rowValue = value;

					}
					if (obj instanceof Double) {
						dbl = (Double) obj;
					}

					// An absent or NaN value still adds an empty cell so the columns stay aligned
					// with the headers.
					if (rowValue == null && (dbl == null || dbl.isNaN())) {
						treeTableArrayList.add("");

					} else {
						String Result = "";
						// Shared session map of column formats, created on first use and passed to
						// ApplyFormat on every call.
						HashMap columnformats = (HashMap) session
								.getAttribute("ORG_COLUMN_FORMATS");
						if (columnformats == null) {
							columnformats = new HashMap(1);
							session.setAttribute(
									"ORG_COLUMN_FORMATS",
									columnformats);
						}

						// Measures prefixed "N!" bypass formatting: a number is truncated to an
						// integer string and text is used unchanged; continue skips the general
						// formatting below.
						if (thisStat.startsWith("N!")) {
							if (rowValue == null
									&& (dbl == null || dbl.isNaN())) {
								treeTableArrayList.add("");

							}

							if (rowValue == null) {
								treeTableArrayList.add(Integer.toString(dbl
										.intValue()));

							} else {

								treeTableArrayList.add(rowValue);

							}
							continue;
						}

						// Numeric values are formatted through ApplyFormat with the column map,
						// column name and measure source.
						if (rowValue == null) {
							Result = HcmCoreUtil.ApplyFormat(dbl, colMap,
									columnName, locale, columnformats,
									orgProperty.getMeasureSource());
							treeTableArrayList.add(Result);
						} else {
							// i18n formatting of measures in employee nodes
							if (empNode) {
								Result = HcmCoreUtil.ApplyFormat(rowValue,
										colMap, columnName, locale,
										columnformats, orgProperty
												.getMeasureSource());

							}
							treeTableArrayList.add(Result);
						}

					}

				}
			}
		}

		// head count is shown first, matching the column headers
		if (hcntIndex > 0) {
			// Only moves the value when it is not already first, e.g. measures [SUM!SAL, HCNT]
			// give cells [sal, hc] and then [hc, sal], matching the header order from
			// getColumnHeaders.
			treeTableArrayList.add(0, treeTableArrayList.remove(hcntIndex));
		}

		// attribute text shown on the node
		String nodeAttrText = OrgChartUtil.getNodeAttributeText(orgProperty,
				nameDesc);

		// to get the TreeTableNode description
		// E## will indicate Employee Node

		String desc = OrgChartUtil.getNodeDesc(nameDesc);

		String[] tableNodeArray = new String[treeTableArrayList.size()];
		tableNodeArray = (String[]) treeTableArrayList
				.toArray(tableNodeArray);
        
		// The node's name is restored to the full prefixed id so the visited map and URLs use the
		// same key.
		child.setColumns(tableNodeArray);
        child.setName(curNodeId);
		child.setTitle(desc);
		child.setText(nodeAttrText);
		child.setDefaultImage(child.getDefaultImage());
		child.setExpanded(child.isExpanded());

		// this is used for the popup of the node
		HashMap reqParameters = new HashMap();
		HashMap idMap = new HashMap();
		// Browse receives the selected node and a back action to OrgChart.do carrying the node and
		// document id.
		idMap.put("selectNodeId", child.getName());
		idMap.put("guid", orgProperty.getOrgGUId());
		reqParameters.put("selectNodeId", child.getName());
		reqParameters.put("browsePortalBacktoAction", "OrgChart.do?"
				+ FrameworkHelper.appendParms(idMap, new ArrayList<String>()));
		// hierarchy code for the org chart drill-down
		reqParameters.put("browseHierarchyCode", orgProperty
				.getHierarchyCode());
		// The URL text opens by closing a quoted value and ends with an open quote, so it is meant
		// to be written inside a double-quoted attribute; the click action to Browse.do is added
		// only with the employee-details permission, otherwise just the mouse handlers are set.
		if (SecurityUtil.isPermitted(
				"EEPViewEmployeeDetails",
				request)) {
			
			child
					.setURL("#\""
							+ " id=\""
							+ curNodeId
							+ "\""
							+ " onmouseout='FNmouseout()' onmouseover='FNmouse(\""
							+ curNodeId
							+ "\")'"
							+ " onclick='javascript:doAction(\"Browse.do?"
							+ FrameworkHelper.appendParms(reqParameters,
									new ArrayList<String>())
							+ "\")' target= \"_self");
		} else {
			child.setURL("#\"" + " id=\"" + curNodeId + "\""
					+ " onmouseout='FNmouseout()' onmouseover='FNmouse(\""
					+ curNodeId + "\")'" + " target= \"_self");
		}
	}

	/**
	 * Get the stat key from the bundle to use as a descriptive label
	 * 
	 * @param curStat
	 * @param locale
	 * @param colMap
	 * @return printable string
	 */

	private static String getPrintableStat(String curStat, Locale locale,
			HashMap colMap) {
		// Splits "STAT!COLUMN" at the first "!", e.g. "SUM!SALARY" gives stat "SUM" and column
		// "SALARY", labeled with the column's LABEL (or "SALARY" if blank) and the bundle text for
		// "OrgChart.SUM.txt"; the column must have an entry in colMap.
		String str = null;
		String analVar = null;
		String statName = null;
		String colDesc = null;

		int delimit = curStat.indexOf("!");

		if (delimit > -1) {
			analVar = curStat.substring(delimit + 1);
			statName = curStat.substring(0, delimit);
			colDesc = (String) ((HashMap) colMap.get(analVar.toUpperCase()))
					.get("LABEL");

			if (colDesc == null || colDesc.trim().equals("")) {
				colDesc = analVar;
			}
			if (statName != null && statName.equals("CHAR")) {
				str = RB.formatString(RB_KEY_COL_LABEL_CHAR, locale, colDesc);
			} else {
				str = RB.formatString(RB_KEY_COL_LABEL, locale,
						colDesc, RB.get(RB_KEY + statName + ".txt", locale));
			}

		} else {
			// there is no analVar for count of ID
			str = RB.get(RB_KEY + curStat + ".txt", locale);
		}

		return str;
	}

	/**
	 * Returns "CHAR" when the measure's stat part is CHAR, and "NUM" for every other measure,
	 * including ones without "!".
	 */
	private static String getPrintableTypeStat(String curStat, Locale locale,
			HashMap colMap) {
		String str = null;
		String statName = null;
		int delimit = curStat.indexOf("!");

		if (delimit > -1) {
			statName = curStat.substring(0, delimit);
			if (statName != null && statName.equals("CHAR")) {
				str = "CHAR";
			} else {
				str = "NUM";

			}
		} else {
			// there is no analVar for count of ID
			str = "NUM";
		}

		return str;
	}

	/**
	 * Keeps the non-blank measures, e.g. ["HCNT", " ", "SUM!SAL"] gives [HCNT, SUM!SAL]; returns
	 * null when the measure source is empty or no measure remains, which callers treat as no stat
	 * columns.
	 */
	private static ArrayList getStatSelections(OrgProperty orgProperty) {
		ArrayList statSelections = null;
		String measureSource = orgProperty.getMeasureSource();
		ArrayList measuresList = new ArrayList();

		String[] measures = orgProperty.getMeasures();

		for (int i = 0; i < measures.length; i++) {
			if (!measures[i].trim().equals(""))
				measuresList.add(measures[i]);
		}
		if (!measureSource.equals("") && measuresList.size() != 0) {
			statSelections = measuresList;
		}
		return statSelections;
	}

	/**
	 * Extract analysis variable from the passed in string
	 * 
	 * @param curStat
	 * @return analVar
	 */
	private static String getCol(String curStat) {
		// Returns the text after the first "!", or null for a null input or a measure without "!",
		// such as "HCNT".
		String analVar = null;

		if (curStat != null) {
			int delimit = curStat
					.indexOf("!");
			if (delimit > -1) {
				analVar = curStat.substring(delimit + 1);
			}
		}
		return analVar;
	}

	/**
	 * Rewrites the property in place: measures are kept when exactly "HCNT" or when their column
	 * is in colMap, analysis columns when present in colMap, and rollover entries when their key
	 * is among the table's columns.
	 */
	private static void validateOrgPropertyForHiddenFields(
			OrgProperty orgProperty, HashMap colMap) throws HCMCoreException {

		// Handle hidden columns
		String[] measures = orgProperty.getMeasures();
		String measureColumn;
		ArrayList<String> measuresModified = new ArrayList<String>();

		// Populating the measures
		for (int i = 0; i < measures.length; i++) {
			if (measures[i].equalsIgnoreCase("HCNT")) {
				measuresModified.add(measures[i]);
			}
			measureColumn = getCol(measures[i]);
			if (checkInColMap(measureColumn, colMap)) {
				measuresModified.add(measures[i]);
			}
		}
		String[] measuresNew = new String[measuresModified.size()];
		for (int j = 0; j < measuresModified.size(); j++) {
			measuresNew[j] = measuresModified.get(j);
		}
		orgProperty.setMeasures(measuresNew);

		String[] analysis = orgProperty.getAnalysisColumns();
		ArrayList<String> analysisModified = new ArrayList<String>();

		// Populating the analysis columns
		for (int i = 0; i < analysis.length; i++) {
			if (checkInColMap(analysis[i], colMap)) {
				analysisModified.add(analysis[i]);
			}
		}
		String[] analysisNew = new String[analysisModified.size()];
		for (int j = 0; j < analysisModified.size(); j++) {
			analysisNew[j] = analysisModified.get(j);
		}
		orgProperty.setAnalysisColumns(analysisNew);

		HashMap colMapNonHiddenColumns = OrgChartBroker
				.getTableColumns(orgProperty.getMeasureSource());
		Map<String, Integer> hMap = orgProperty.getHashRollover();

		Map<String, Integer> hMapNew = new HashMap<String, Integer>();
		Iterator<String> iterator = hMap.keySet().iterator();

		// Populating the rollover hash from the table columns
		while (iterator.hasNext()) {
			String key = iterator.next();
			if (checkInColMap(key, colMapNonHiddenColumns)) {
				hMapNew.put(key, hMap.get(key));
			}
		}

		orgProperty.setHashRollover(hMapNew);
	}

	/**
	 * True when the column maps to a non-null entry.
	 */
	private static boolean checkInColMap(String measureColumn, HashMap colMap) {
		if (colMap.get(measureColumn) != null) {
			return true;
		}

		return false;
	}

	/**
	 * returns an array of strings for use as column headers
	 * 
	 * @param orgProperty
	 * @param locale
	 * @param colMap
	 * @param session
	 * @return columnHeaders[]
	 */

	private static String[] getColumnHeaders(OrgProperty orgProperty,
			Locale locale, HashMap colMap, HttpSession session) {
		// Builds one header per selected measure plus the hierarchy header at slot 0, in the same
		// order as buildNode's cells.
		String[] tableNodeArray = null;
		String[] tableNodeTypeArray = null;
		ArrayList statSelections = getStatSelections(orgProperty);

		int indx = 0;

		tableNodeArray = new String[(statSelections != null) ? statSelections
				.size() + 1 : 1];
		tableNodeTypeArray = new String[(statSelections != null) ? statSelections
				.size() + 1
				: 1];

		// The hierarchy description is used as the first header, falling back to the hierarchy
		// code when it is blank.
		if (orgProperty.getHierarchyDescription() == null
				|| orgProperty.getHierarchyDescription().trim().equals("")) {
			tableNodeArray[indx] = orgProperty.getHierarchyCode();
			tableNodeTypeArray[indx] = "CHAR";

		} else {
			tableNodeArray[indx] = orgProperty.getHierarchyDescription();
			tableNodeTypeArray[indx] = "CHAR";
		}

		// Static charts append "(<modified label> <date>)" to the first header; the date before
		// the first colon is parsed as ddMMMyyyy and reformatted in the JVM default locale's
		// MEDIUM style.
		if (orgProperty.getIsStatic().equalsIgnoreCase("TRUE")) {
			StringTokenizer objST = new StringTokenizer(orgProperty
					.getUpdateDate(),
					OrgChartViewAction.COLON_TOKENIZE_STRING);
			String strUpdateDate = null;
			// Without any token (empty date text) the raw update date is used.
			if (objST.countTokens() > 0) {
				strUpdateDate = objST.nextToken();
			} else {
				strUpdateDate = orgProperty.getUpdateDate();
			}

			try {
				SimpleDateFormat sdm = new SimpleDateFormat("ddMMMyyyy");
				Date date = sdm.parse(strUpdateDate);
				DateFormat dtfmt = java.text.DateFormat.getDateInstance(
						java.text.DateFormat.MEDIUM);
				strUpdateDate = dtfmt.format(date);
			} catch (ParseException e) {
				logger.error(e, e);
			}
			String strDate = RB.getString(
					"OrgChart.view.columnlabels.modifeddate.txt", locale)
					.concat(" ").concat(strUpdateDate);
			strDate = "(".concat(strDate).concat(")");
			tableNodeArray[indx] = tableNodeArray[indx].concat(" ").concat(
					strDate);
		}

		indx++;

		if (statSelections != null) {

			// Head count takes the first measure header when an exact "HCNT" is selected, then the
			// other measures follow in their stored order, skipping those starting with HCNT.
			if (statSelections.contains("HCNT")) {
				tableNodeArray[indx] = getPrintableStat("HCNT", locale, colMap);
				tableNodeTypeArray[indx] = getPrintableTypeStat("HCNT", locale,
						colMap);
				indx++;
			}
			int size = statSelections.size();
			for (int i = 0; i < size; i++) {
				String thisStat = (String) statSelections.get(i);
				if (!thisStat.startsWith("HCNT")
						&& !thisStat.trim().equalsIgnoreCase("")) {
					tableNodeArray[indx] = getPrintableStat(thisStat, locale,
							colMap);
					tableNodeTypeArray[indx] = getPrintableTypeStat(thisStat,
							locale, colMap);
					indx++;
				}
			}
		}

		return tableNodeArray;

	}

	/**
	 * Identifies this request as the org chart analysis view for the object security check.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_ANALYSIS_VIEW
						.toString());
	}
}
