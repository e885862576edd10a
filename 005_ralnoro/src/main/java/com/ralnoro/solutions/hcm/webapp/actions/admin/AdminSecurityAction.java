/*
 * Serves the admin security page as a Struts action in two steps. getAction classifies each
 * request from the modulenode, rightContent, moduleid and command values, taking each from the
 * request or, when absent, from the session, into an ActionRequestTypes value plus an action id.
 * executeSpecific reads that type back under REQUEST_TYPE_KEY and hands off to a manage* helper,
 * which loads or saves data and stores a table model in the session. It then rebuilds the object
 * tree, sets menus and paging actions, and forwards. Session attributes such as moduleid,
 * rightContent, moduleNode and selectNodeId carry the last selection, so a request without
 * parameters reuses it.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.html.TreeView;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ModuleActionDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMAdminSecurityWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *
 * Struts Action for all operations relating to AdminSecurity for the
 * AdminSecurity Content page
 */
public class AdminSecurityAction extends HCMBaseAction {
	public static final String PAGE_TITLE = "PageTitle";
	/**
	 * Used both as a session key, which holds the logical content name, and as a request
	 * attribute, which receives the chosen forward's path.
	 */
	public static final String RIGHT_CONTENT = "rightContent";
	/**
	 * Serves both as the request parameter name and as the session key for the tree node the admin
	 * last selected.
	 */
	public static final String SELECT_NODE_ID = "selectNodeId";
	/**
	 * Fallback rightContent when neither the request nor the session has one; it is also the
	 * module argument written into tree node URLs by setURL.
	 */
	public static final String ACTION_LEVEL = "ActionLevel";
	/**
	 * Compared against both the module node and the right content, so the same text selects the
	 * table branch and then the honor-security view inside it.
	 */
	public static final String TABLES = "Tables";

	/**
	 * Session key and provider name for the paging HttpActionProvider, which is kept across
	 * requests of one session.
	 */
	private static final String ACTION_PROVIDER = "sas_actionProvider_col";
	/**
	 * Key under which getAction stores the request type in the map carried by RequestTypeDTO, and
	 * under which executeSpecific reads it back.
	 */
	private static final String REQUEST_TYPE_KEY = "REQUEST_TYPE_KEY";
	private static LoggerInterface logger = HcmCoreUtil.getLogger(AdminSecurityAction.class.getName());

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Checks run in a fixed order: module node values (Hierarchy, Tables/TableFilters,
		// CUSTOM_LIST) are tested before rightContent, so they win even when rightContent is
		// ActionLevel. Example: modulenode=Tables, rightContent=Tables, command=saveChanges gives
		// SaveHonorTableSecurity with RLS_EXTENSION_APPLY_CHANGES.
		ActionRequestTypes requestType = ActionRequestTypes.NoObjectSelected;
		// Default action id, replaced only when a save or remove command is recognised below.
		String returnActionId = HCMObjectSecurityKey.AdminSecurityConstants.DEFAULT_ADMIN_SECURITY.toString();
		// getModuleId also writes moduleid into the session, so the second call in executeSpecific
		// sees the same value.
		String rightContent = getRightContent(request);
		String moduleId = getModuleId(request);
		String moduleNode = getModuleNode(request);
		String command = request.getParameter("command");
		logger.debug("moduleId=" + moduleId);
		logger.debug("moduleNode=" + moduleNode);
		logger.debug("command=" + command);
		if (HIERARCHY.equals(moduleNode)) {
			requestType = ActionRequestTypes.Hierarchies;
		} else if (TABLES.equals(moduleNode) || "TableFilters".equals(moduleNode)) {
			if (TABLES.equals(rightContent)) {
				requestType = ActionRequestTypes.ViewHonorTableSecurity;
				if (command != null && command.equalsIgnoreCase("saveChanges")) {
					requestType = ActionRequestTypes.SaveHonorTableSecurity;
					returnActionId = HCMObjectSecurityKey.AdminSecurityConstants.RLS_EXTENSION_APPLY_CHANGES.toString();
				}
			} else {
				requestType = ActionRequestTypes.ViewTableFilters;
			}
		} else if ("CUSTOM_LIST".equals(moduleNode)) {
			requestType = ActionRequestTypes.ViewCustomObjects;
		} else if (ACTION_LEVEL.equals(rightContent)) {
			requestType = ActionRequestTypes.NoObjectSelected;
		} else {
			// With no module id in the request or the session, the type stays NoObjectSelected.
			if (moduleId != null) {
				// Compared ignoring case, unlike the exact equals checks on the other module node
				// values.
				if ("ColumnPermission".equalsIgnoreCase(moduleNode)) {
					requestType = ActionRequestTypes.ColumnViewPermissions;
					// An absent or unrecognised command leaves the view type ColumnViewPermissions
					// with the default action id.
					if (command != null && command.equalsIgnoreCase("removeIdentity")) {
						returnActionId = HCMObjectSecurityKey.AdminSecurityConstants.CLS_REMOVE_IDENTITY.toString();
						requestType = ActionRequestTypes.ColumnRemovePermissions;
					} else if (command != null && command.equalsIgnoreCase("saveChanges")) {
						returnActionId = HCMObjectSecurityKey.AdminSecurityConstants.CLS_APPLY_CHANGES.toString();
						requestType = ActionRequestTypes.ColumnSavePermissions;
					} else if (command != null && command.equalsIgnoreCase("applyAndPropagateChanges")) {
						returnActionId = HCMObjectSecurityKey.AdminSecurityConstants.CLS_APPLY_PROPAGATE_CHANGES.toString();
						requestType = ActionRequestTypes.ColumnSaveAndPropagatePermissions;
					}
				} else {
					requestType = ActionRequestTypes.ViewObjectPermissions;
				}
			}
		}
		Map<String, Object> requestTypeMap = new HashMap<String, Object>();
		requestTypeMap.put(REQUEST_TYPE_KEY, requestType);
		try {
			// Any exception from setting the back link is discarded, so classification still
			// returns its result.
			NavigationUtility.setBackLink(request, null, false);
		} catch (Exception ex) {
		}
		return new RequestTypeDTO(returnActionId, requestTypeMap);
	}

	/**
	 * A missing or blank parameter falls back to the session value. Whatever results, even null,
	 * is written back to the session, e.g. moduleid="  " yields the stored id, which is then saved
	 * again.
	 */
	private String getModuleId(HttpServletRequest request) {
		String moduleId = request.getParameter("moduleid");
		if (moduleId == null || moduleId.trim().equalsIgnoreCase("")) {
			moduleId = (String) request.getSession().getAttribute("moduleid");
		}
		request.getSession().setAttribute("moduleid", moduleId);
		return moduleId;
	}

	/**
	 * Only a null parameter falls back to the session; an empty string is kept as given. Nothing
	 * is written to the session here; executeSpecific does that.
	 */
	private String getRightContent(HttpServletRequest request) {
		String rightContent = request.getParameter("rightContent");
		if (rightContent == null) {
			rightContent = (String) request.getSession().getAttribute(
					"rightContent");
		}
		if (rightContent == null) {
			rightContent = ACTION_LEVEL;
		}
		return rightContent;
	}

	/**
	 * The parameter is lowercase "modulenode" while the session key is "moduleNode". This method
	 * only reads; executeSpecific writes the session value.
	 */
	private String getModuleNode(HttpServletRequest request) {
		String moduleNode = request.getParameter("modulenode");
		if (moduleNode == null) {
			moduleNode = (String) request.getSession().getAttribute("moduleNode");
		}
		return moduleNode;
	}

	/**
	 * Action execution method. Based on different resources selected by admin
	 * user in UI, it will process that for further action.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
					throws HCMCoreException, IOException {
		Locale locale = HcmWebUtil.getHCMLocale(request);
		String rightContent = getRightContent(request);
		String moduleId = getModuleId(request);
		HttpSession session = request.getSession();
		String mappingName = null;
		String secondaryMenu = "SecondaryMenuSecurity";
		// The report value is exposed to the page and also passed through to
		// manageActionListModule for object permissions.
		String report = request.getParameter("report");
		if (report != null) {
			request.setAttribute("report", report);
		}
		// Resolved in order: request parameter, then session, then the literal "Objects", which is
		// the name of the top object folder node built in buildTree.
		String selectedNodeId = request.getParameter(SELECT_NODE_ID);
		if (selectedNodeId == null) {
			selectedNodeId = (String) request.getSession().getAttribute("selectNodeId");
		}
		if (selectedNodeId == null) {
			selectedNodeId = "Objects";
		}
		VisualsHelper.setTitleAddOn(RB.get("Admin.Security.ModuleName.txt",
				locale), request);
		request.getSession().setAttribute(RIGHT_CONTENT, rightContent);

		String moduleNode = getModuleNode(request);
		// Integer.parseInt throws NumberFormatException for a null or non-numeric id, so such ids
		// become module 0.
		int module = 0;
		try {
			module = Integer.parseInt(moduleId);
		} catch (NumberFormatException ex) {
			logger
			.debug("Setting moduleId to default to 0 ");
			module = 0;
		}
		// Default search menu mode; both table cases overwrite it with AddFilter.
		request.getSession().setAttribute("SearchUserMenu", "ShowPermission");
		Map<String, Object> requestTypeParamMap = getRequestTypeParamMap(request);
		ActionRequestTypes requestType = (ActionRequestTypes) requestTypeParamMap
				.get(REQUEST_TYPE_KEY);
		switch (requestType) {
		// The hierarchy case returns its own forward at once, so the common attributes, the
		// rightContent path and the paging setup at the end of the method are not applied.
		case Hierarchies:
			request.getSession().setAttribute("moduleNode", moduleNode);
			request.getSession().setAttribute(SELECT_NODE_ID, selectedNodeId);
			TreeNode node = buildTree(request);
			AdminSecurityBroker.expandNode(node, selectedNodeId);
			HcmWebUtil.handleAdminTreesForRefreshCache(request);
			// An existing adminSecurityTreeView in the session supplies the published model; only
			// without one is a model built over the tree just created.
			TreeView treeView = (TreeView) session.getAttribute("adminSecurityTreeView");
			TreeModel treeModel;
			if (treeView == null) {
				treeModel = new DefaultTreeModel(node);
			} else {
				treeModel = treeView.getModel();
			}
			session.setAttribute("treeModel", treeModel);
			HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuSecurity", request);
			HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "security", request);
			request.setAttribute("com.ralnoro.web.content_file", "/HCMAdminSecurity.jsp");
			return StrutsHelper.forward(mapping, "hierarchies");
		// Both honor cases share this code; manageHonorSecurityFlag saves only when the type is
		// SaveHonorTableSecurity.
		case ViewHonorTableSecurity:
		case SaveHonorTableSecurity:
			secondaryMenu = "TableFiltersSecondaryMenu";
			request.getSession().setAttribute("SearchUserMenu", "AddFilter");
			manageHonorSecurityFlag(request, response, locale, requestType);
			mappingName = "rowlevel";
			break;
		case ViewTableFilters:
			secondaryMenu = "TableFiltersSecondaryMenu";
			manageTableFilters(selectedNodeId, request, locale, response);
			request.getSession().setAttribute("SearchUserMenu", "AddFilter");
			mappingName = "filterlist";
			break;
		case ViewCustomObjects:
			mappingName = "customlist";
			manageCustomActions(module, request);
			break;
		// All four column types share setup; manageColumnPermissionsModule switches on the exact
		// type. The selected node id must have the form table:column, e.g. EMP:SALARY gives table
		// EMP and column SALARY; without a colon the second element does not exist and indexing it
		// throws.
		case ColumnRemovePermissions:
		case ColumnSaveAndPropagatePermissions:
		case ColumnSavePermissions:
		case ColumnViewPermissions:
			mappingName = "columnpermissions";
			String[] tableColumnNames = selectedNodeId.split(":");
			String selectedTableName = tableColumnNames[0];
			String selectedColumnName = tableColumnNames[1];
			logger.debug("selectedTableName = " + selectedTableName);
			logger.debug("selectedColumnName = " + selectedColumnName);
			manageColumnPermissionsModule(request, response, selectedTableName, selectedColumnName, requestType);
			secondaryMenu = "ColumnPermissionsSecondaryMenu";
			break;
		// The action id falls back from the request to the session and is then written to both, so
		// later paging requests without it still address the same action.
		case ViewObjectPermissions:
			String actionId = request.getParameter("actionid");
			if (actionId == null) {
				logger.error("action in request is null, getting it from session");
				actionId = (String) request.getSession().getAttribute("actionid");
			}
			request.getSession().setAttribute("actionid", actionId);
			request.setAttribute("actionid", actionId);
			logger.debug("actionId = " + actionId);
			String selectedActionName = request.getParameter("selectedActionName");
			if (selectedActionName == null) {
				selectedActionName = (String) session.getAttribute("selectedActionName");
			}
			request.setAttribute("selectedActionName", selectedActionName);
			session.setAttribute("selectedActionName",selectedActionName);
			manageActionListModule(request, response, module, actionId, report);
			mappingName = "actionlist";
			break;
		// No selection and any unmatched type both show the action level view.
		case NoObjectSelected:
			mappingName = "actionlevel";
			break;
		default:
			mappingName = "actionlevel";
			break;
		}
		// The forward is used here only for its path, which is stored as a request attribute under
		// rightContent. The session keeps the logical name set earlier.
		ActionForward af = StrutsHelper.forward(mapping, mappingName);
		request.setAttribute(RIGHT_CONTENT, af.getPath());
		request.getSession().setAttribute("moduleNode", moduleNode);
		request.getSession().setAttribute("FilterToScreen", "tableViewAction");
		request.getSession().setAttribute("DeleteToScreen", "tableViewAction");
		request.getSession().setAttribute("PropertiesToScreen", "tableViewAction");
		request.getSession().setAttribute(SELECT_NODE_ID, selectedNodeId);
		request.setAttribute("SelectedNodeId", selectedNodeId);
		request.setAttribute("moduleId", moduleId);

		// The tree is rebuilt from the broker on every request, then the selected node is
		// expanded.
		TreeNode node = buildTree(request);
		AdminSecurityBroker.expandNode(node, selectedNodeId);
		HcmWebUtil.handleAdminTreesForRefreshCache(request);
		TreeView treeView = (TreeView) request.getSession().getAttribute("adminSecurityTreeView");
		TreeModel treeModel;
		if (treeView == null) {
			treeModel = new DefaultTreeModel(node);
		} else {
			treeModel = treeView.getModel();
		}
		session.setAttribute("treeModel", treeModel);

		HCMMenuHelper.setMenus("HCMAdminMenu", secondaryMenu, request);
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu", "security", request);
		// Runs after the menus are set; when paging is requested it may write to the response
		// through the stored provider.
		managePageNavigation(request, response);
		request.setAttribute("com.ralnoro.web.content_file", "/HCMAdminSecurity.jsp");
		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * Builds the custom object table for the given module id, 0 when the id was not numeric, and
	 * keeps it in the session for the custom list view.
	 */
	private void manageCustomActions(int customModuleId, HttpServletRequest request) throws HCMCoreException {
		Locale locale = HcmWebUtil.getHCMLocale(request);
		DefaultTableModel tableModel = HCMAdminSecurityWebUtil.getCustomObjectModel(customModuleId, request, locale);
		request.getSession().setAttribute("ADMIN_SECURITY_CUSTOM_OBJECTS_TABLE_MODEL", tableModel);
	}

	/**
	 * @param selectedTable
	 * @param request
	 * @param locale
	 * @param response

	 * @throws HCMCoreException
	 */
	private void manageTableFilters(String selectedTable,
			HttpServletRequest request, Locale locale, HttpServletResponse response) throws HCMCoreException {

		// The selected node id is passed as the table name, so the filter list follows the tree
		// node the admin clicked.
		DefaultTableModel filterTableModel = HCMAdminSecurityWebUtil
				.getTableFilterModel(selectedTable, request, locale);
		request.getSession().setAttribute("ADMIN_SECURITY_TABLE_FILTERS_TABLE_MODEL",
				filterTableModel);
		request.setAttribute("TABLE_FILTERS_MENUBAR_MODEL",HCMAdminSecurityWebUtil.getFilterListDropDownMenu(request, response, locale));
	}

	/**
	 * Rowlevel security checkbox management
	 * @param request
	 * @param locale
	 * @param requestType
	 * @throws HCMCoreException
	 */
	private void manageHonorSecurityFlag(HttpServletRequest request,
			HttpServletResponse response,
			Locale locale,ActionRequestTypes requestType) throws HCMCoreException {
		// Any save happens before the model is reloaded, so the stored table reflects the saved
		// flags.
		VisualsHelper.getMessages(request);
		if(requestType == ActionRequestTypes.SaveHonorTableSecurity){
			HCMAdminSecurityWebUtil.saveHonorTableSecurity(request);
		}
		DefaultTableModel filterTableModel =
			HCMAdminSecurityWebUtil.getHonorSecurityModel(request, locale);
		request.getSession().setAttribute("ADMIN_SECURITY_TABLESECURITY_EXTENSION_TABLEMODEL", filterTableModel);
	}

	/**
	 * @param request
	 */
	private void manageActionListModule(HttpServletRequest request,
			HttpServletResponse response, int module, String actionId, String report) throws HCMCoreException{
		Locale locale = HcmWebUtil.getHCMLocale(request);
		// Loads permissions for one action within the module. The model goes to the session and
		// the drop-down menu model only to this request.
		DefaultTableModel actionPermissionTableModel = HCMAdminSecurityWebUtil.getActionPermissionModel(locale,module,actionId,report,request);
		request.getSession().setAttribute("ADMIN_SECURITY_ACTION_PERMISSIONS_TABLE_MODEL", actionPermissionTableModel);
		request.setAttribute("OBJECT_PERMISSIONS_MENUBAR_MODEL",HCMAdminSecurityWebUtil.getObjectPermissionDropDownMenu(request, response, locale));
	}

	/**
	 * Method defined to implement controlLevel security admin module.
	 * @param request
	 * @param response
	 * @throws HCMCoreException
	 */
	private void manageColumnPermissionsModule(HttpServletRequest request,
			HttpServletResponse response, String selectedTableName, String selectedColumnName,ActionRequestTypes requestType) throws HCMCoreException {
		// Each change type returns a table model from its helper; view requests, and helpers that
		// return null, fall through to a fresh load. Identities queued in the session are then
		// appended to that model's data vector. The queue is removed afterwards, so each queued
		// identity is added once.
		HttpSession httpSession = request.getSession();
		Locale locale = HcmWebUtil.getHCMLocale(request);
		request.setAttribute("COLUMN_PERMISSIONS_MENUBAR_MODEL", HCMAdminSecurityWebUtil.getColumnPermissionsDropDownMenu(request, response, locale));
		SecurityDTO securityDTO = (SecurityDTO) httpSession
				.getAttribute("HCMSecurityDTO");
		request.setAttribute("ADMIN_SECURITY_SELECTED_COLUMN",
				selectedColumnName);
		request.setAttribute("ADMIN_SECURITY_SELECTED_COLUMN_TABLE",
				selectedTableName);
		DefaultTableModel columnPermissionsTableModel = null;
		VisualsHelper.getMessages(request);
		// Only the three change types are handled; ColumnViewPermissions takes the default branch
		// and is loaded below.
		switch (requestType) {
		case ColumnRemovePermissions:
			columnPermissionsTableModel = removeIdentity(request,
					selectedTableName, selectedColumnName, securityDTO,
					HcmWebUtil.getHCMLocale(request));
			break;
		case ColumnSaveAndPropagatePermissions:
			columnPermissionsTableModel = applyAndPropagateColumnPermissions(
					selectedTableName, selectedColumnName, securityDTO,
					HcmWebUtil.getHCMLocale(request), request);
			break;
		case ColumnSavePermissions:
			columnPermissionsTableModel = savePermissions(selectedTableName,
					selectedColumnName, securityDTO, HcmWebUtil
					.getHCMLocale(request), request);
			break;
		default:
			break;
		}
		if (columnPermissionsTableModel == null) {
			columnPermissionsTableModel = HCMAdminSecurityWebUtil
					.getColumnPermissionModel(selectedTableName,
							selectedColumnName, securityDTO, HcmWebUtil
							.getHCMLocale(request), request);
		}
		logger.debug("Base columnPermissionsTableModel row count = " +
				columnPermissionsTableModel.getRowCount());

		// Unchecked cast; the session attribute is expected to hold a set of identity strings when
		// present.
		Set<String> newlyAddedIdentities = (Set<String>) httpSession
				.getAttribute("ADMIN_SECURITY_NEWLY_ADDED_IDENTITIES");

		if (newlyAddedIdentities != null) {
			HCMAdminSecurityWebUtil.addNewIdentityToRowVector(request, selectedTableName, selectedColumnName, securityDTO, newlyAddedIdentities,
					(java.util.Vector) columnPermissionsTableModel.getDataVector());
			httpSession.removeAttribute("ADMIN_SECURITY_NEWLY_ADDED_IDENTITIES");
			logger.debug("columnPermissionsTableModel row count with new rows = " + columnPermissionsTableModel.getRowCount());
		}
		//set the row count for page navigation implementation
		request.setAttribute("ADMIN_SECURITY_COLUMN_PERM_ROWCOUNT", columnPermissionsTableModel.getDataVector().size());
		// The final model, including any appended identities, is kept in the session for the
		// column permissions view and its paging.
		httpSession.setAttribute("columnpermissionsdatamodel",columnPermissionsTableModel);
	}

	/**
	 * manage page navigation
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws HCMCoreException
	 */
	private void managePageNavigation(HttpServletRequest request,HttpServletResponse response) throws IOException, HCMCoreException {
		// Access to the session's provider is synchronized on the session, so concurrent requests
		// of one session do not read and replace it at the same time.
		HttpSession session = request.getSession();
		HttpActionProvider sas_actionProvider = null;
		// Boolean.parseBoolean yields false for a missing parameter, so an ordinary request always
		// gets a fresh provider.
		boolean isRequestForNavigation = Boolean.parseBoolean(request.getParameter("pageNavigation"));
		synchronized (session) {
			sas_actionProvider = (HttpActionProvider)session.getAttribute(ACTION_PROVIDER);
			// Only a paging request with an existing provider runs its command, which writes to
			// the response writer. Any other request replaces the provider and drops earlier
			// paging state.
			if(isRequestForNavigation && sas_actionProvider != null){
				sas_actionProvider.executeCommand(request, response, response.getWriter());
			} else {
				sas_actionProvider = new HttpActionProvider();
				sas_actionProvider.setLocale(HcmWebUtil.getHCMLocale(request));
				sas_actionProvider.setName(ACTION_PROVIDER);
				session.setAttribute(ACTION_PROVIDER, sas_actionProvider);
			}
			// The flag is the negation of the paging parameter: true on ordinary requests and
			// false on paging requests, including one whose provider had to be recreated.
			request.setAttribute("ADMIN_SECURITY_NEW_ACTION_PROVIDER_FLAG", !isRequestForNavigation);

			HttpAction forwardAction,backwardAction,firstPageAction,lastPageAction;
			// Each of the four default navigation actions gets a URL base back to this action with
			// pageNavigation=true, so paging links re-enter the branch that runs executeCommand.
			forwardAction = (HttpAction)sas_actionProvider.getDefaultAction("NAVIGATIONBAR_SUPPORT",
					"ROW_SCROLL_FORWARD_AREA",
			"PAGE_FORWARD_ROWS_ACTION");
			forwardAction.setURLBase(request.getContextPath() + "/AdminSecurity.do?pageNavigation=true");
			backwardAction = (HttpAction)sas_actionProvider.getDefaultAction("NAVIGATIONBAR_SUPPORT",
					"ROW_SCROLL_BACKWARD_AREA",
			"PAGE_BACKWARD_ROWS_ACTION");
			backwardAction.setURLBase(request.getContextPath() + "/AdminSecurity.do?pageNavigation=true");

			firstPageAction = (HttpAction)sas_actionProvider.getDefaultAction("NAVIGATIONBAR_SUPPORT",
					"ROW_SCROLL_BACKWARD_AREA",
									"FIRST_ROW_ACTION");
			firstPageAction.setURLBase(request.getContextPath() + "/AdminSecurity.do?pageNavigation=true");
			lastPageAction = (HttpAction)sas_actionProvider.getDefaultAction("NAVIGATIONBAR_SUPPORT",
					"ROW_SCROLL_FORWARD_AREA",
									"LAST_ROW_ACTION");
			lastPageAction.setURLBase(request.getContextPath() + "/AdminSecurity.do?pageNavigation=true");
		}

	}


	/**
	 * Method defined to save column permissions.
	 * @param table
	 * @param column
	 * @param securityDTO
	 * @param locale
	 * @param request
	 * @return
	 * @throws HCMCoreException
	 */
	private DefaultTableModel savePermissions(String table, String column,
			SecurityDTO securityDTO, Locale locale, HttpServletRequest request) throws HCMCoreException {

		// The final false argument applies the column permissions without propagation;
		// applyAndPropagateColumnPermissions passes true instead.
		return HCMAdminSecurityWebUtil.applyColumnPermissions(table, column, securityDTO, locale, request, false);

	}

	/**
	 * Method defined to apply column permissions
	 * @param table
	 * @param column
	 * @param securityDTO
	 * @param locale
	 * @param request
	 * @return
	 * @throws HCMCoreException
	 */
	private DefaultTableModel applyAndPropagateColumnPermissions(String table,
			String column, SecurityDTO securityDTO, Locale locale, HttpServletRequest request) throws HCMCoreException {

		// Same call as savePermissions but with the propagate flag set to true.
		return HCMAdminSecurityWebUtil.applyColumnPermissions(table, column, securityDTO, locale, request, true);
	}

	/**
	 * Method to remove the identity from the column permissions view for
	 * selected column
	 *
	 * @param request
	 * @param table
	 * @param column
	 * @param securityDTO
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 */
	private DefaultTableModel removeIdentity(HttpServletRequest request,
			String table, String column, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

		// The identity to remove and its group/role/user flag come straight from request
		// parameters.
		String tobeRemovedIdentity = request.getParameter("removeIdentity");
		String tobeRemovedIdentityGroupRoleFlag = request.getParameter("identityGroupRoleUserFlag");
		return HCMAdminSecurityWebUtil.removeIdentity(table, column, securityDTO, tobeRemovedIdentity, tobeRemovedIdentityGroupRoleFlag, locale, request);

	}

	/**
	 * Method to build tree
	 * @param request
	 * @return TreeNode
	 */
	private TreeNode buildTree(HttpServletRequest request) throws HCMCoreException {
		// Builds a root node "Main" with three children in this order: the object folder with
		// module and action nodes, the table node from the utility class, and the hierarchy node.
		Locale locale = HcmWebUtil.getHCMLocale(request);
		String objectNodeTxt 	= RB.get("Admin.Security.ObjectTree.Objects.txt", locale);
		String objectNodeDesc	= RB.get("Admin.Security.ObjectTree.Objects.Desc.txt", locale);
		TreeNode objectsNode = createNode("Objects", objectNodeTxt, objectNodeDesc, "Folder.gif");
		setURL(objectsNode, "Objects", ACTION_LEVEL);
		objectsNode.setTabIndex(0);
		objectsNode.setExpanded(true);
		// The broker returns a raw list that processActionList treats as ModuleActionDTO items.
		List actionList = AdminSecurityBroker.getAllModuleActions();
		if (actionList != null) {
			processActionList(actionList, objectsNode);
		}
		TreeNode rootNode = createNode("Main", "", "", "Folder.gif");
		String hierarchyNodeText = RB.get("Admin.Security.ObjectTree.Hierarchies.txt", locale);
		String hierarchyNodeTitle = RB.get("Admin.Security.ObjectTree.Hierarchies.Desc.txt", locale);
		TreeNode hierarchyNode = createNode("Hierarchies", hierarchyNodeText, hierarchyNodeTitle, "orgImg.gif");
		// This direct link sends modulenode=Hierarchy, which equals HIERARCHY, so getAction
		// classifies the request as Hierarchies.
		hierarchyNode.setURL("AdminSecurity.do?modulenode=Hierarchy&selectNodeId=Hierarchies");
		rootNode.add(objectsNode);
		rootNode.add(HCMAdminSecurityWebUtil.getTableTreeNode(locale,request));
		rootNode.add(hierarchyNode);
		return rootNode;
	}

	/**
	 * The list must be grouped by module: a new module node is created only when a row's module id
	 * differs from the previous row's. Example: rows (root 1, action a), (root 1, action b), (sub
	 * 5 under 1, action c) give node 1 with a and b, and node 5 with c. Node 5 is attached under
	 * node 1 after the loop. Each root's sub-modules therefore follow its own action nodes.
	 */
	private void processActionList(List<ModuleActionDTO> actionList, TreeNode folderNode) {
		int moduleId = 0;
		TreeNode moduleNode = null;
		TreeNode actionNode = null;
		Map<Integer,TreeNode> allRootModules = new HashMap<Integer,TreeNode>();
		Map<Integer,List<TreeNode>> subModuleMap = new HashMap<Integer,List<TreeNode>>();

		for (int i = 0; i < actionList.size(); i++) {
			ModuleActionDTO dto = actionList.get(i);
			int parentNodeId = dto.getParentModule();
			if (dto.isRootModule()) {
				// Root modules go straight under the object folder and are indexed by id, so
				// sub-modules can find their parent later.
				if (moduleId != dto.getModuleId()) {
					logger.debug("Creating a module Node for Root module");
					moduleId = dto.getModuleId();
					moduleNode = createModuleNode(moduleId, dto.getModuleName(),dto.getIsCustom(),dto.getModuleDesc());
					allRootModules.put(moduleId, moduleNode);
					folderNode.add(moduleNode);
				}
			} else if (moduleId != dto.getModuleId()) {
				logger.debug("Creating a module Node for sub-module");
				moduleId = dto.getModuleId();
				moduleNode = createModuleNode(moduleId, dto.getModuleName(),dto.getIsCustom(),dto.getModuleDesc());
				// Sub-modules are gathered per parent id; the parent id must be a root module seen
				// in the list for the attachment loop to find it.
				List<TreeNode> subModuleList = subModuleMap.get(parentNodeId);
				if (subModuleList == null) {
					subModuleList = new ArrayList<TreeNode>();
					subModuleMap.put(parentNodeId, subModuleList);
				}
				subModuleList.add(moduleNode);
			}

			// Rows without an action id only create or continue a module node. Rows with one add a
			// leaf to the current module node, which defaults to the leaf image when the image is
			// blank.
			if (dto.getActionId() != null) {
				String img = dto.getImage();
				if (img == null || "".equals(img.trim())) {
					img = "TreeViewLeafNode.gif";
				}
				logger.debug("Creating an action node for moduleId= " + dto.getModuleId() + ", actionId = " + dto.getActionId());
				actionNode = createActionNode(String.valueOf(dto.getModuleId()), dto.getActionName(), dto.getActionId(), img, dto.getActionDesc());
				moduleNode.add(actionNode);
			}
		}

		Set<Integer> subModuleMapKeys = subModuleMap.keySet();
		//Get root module reference for the module which is having sub module
		for (Integer rootModuleId : subModuleMapKeys) {
			TreeNode rootModuleNode = allRootModules.get(rootModuleId);
			List<TreeNode> subModuleNodesList = subModuleMap.get(rootModuleId);
			for (TreeNode subModuleNode : subModuleNodesList) {
				rootModuleNode.add(subModuleNode);
			}
		}
	}

	/**
	 * @param moduleId
	 * @param moduleName
	 * @param isCustom
	 * @param moduleDesc
	 * @return
	 */
	private TreeNode createModuleNode(int moduleId, String moduleName,
			int isCustom,String moduleDesc) {
		// The node id joins the number and name as text, e.g. 12 and "Payroll" give "12Payroll".
		TreeNode moduleNode = createActionNode(
				String.valueOf(moduleId), moduleName, (moduleId+moduleName),
				"Folder.gif",moduleDesc);
		// Custom modules get a URL passing CUSTOM_LIST and the module id; CUSTOM_LIST is the
		// module node value getAction maps to ViewCustomObjects. Other modules link with
		// ActionLevel.
		if (isCustom == 1) {
			moduleNode.setURL("javascript:setModuleNode(\"" + moduleName
					+ "\",\"CUSTOM_LIST\",\"" + moduleId + "\")");
		} else {
			setURL(moduleNode, moduleName, ACTION_LEVEL);
		}
		moduleNode.setExpanded(false);
		return moduleNode;
	}

	private TreeNode createNode(String nodeName, String nodeText, String nodeTitle,
			String img) {
		// Plain nodes link to setTreeNode with their node name, which also serves as the node id.
		TreeNode node = new TreeNode(nodeName, nodeText);
		node.setDefaultImage(img);
		node.setExpanded(false);
		node.setURL("javascript:setTreeNode(\"" + nodeName + "\")");
		node.setTitle(nodeTitle);
		return node;
	}

	private TreeNode createActionNode(String id, String name, String actionId, String img, String actionDesc) {
		// The node is keyed by the action id and shows the name. Its URL passes module id, name
		// and action id to setActionTreeNode.
		TreeNode node = new TreeNode(actionId, name);
		node.setDefaultImage(img);
		node.setExpanded(false);
		node.setURL("javascript:setActionTreeNode(\"" + id + "\",\"" + name + "\",\"" + actionId+ "\")");
		node.setTitle(actionDesc);
		return node;
	}

	/**
	 * @param node
	 * @param name
	 * @param module
	 */
	private void setURL(TreeNode node, String name, String module) {
		// Builds a setModuleNode link with the given name and module value, here the object folder
		// or a non-custom module.
		node.setURL("javascript:setModuleNode(\"" + name + "\",\"" + module
				+ "\")");
	}

	/**
	 * Request types chosen by getAction and dispatched on in executeSpecific; the four Column
	 * values are switched on again in manageColumnPermissionsModule.
	 */
	enum ActionRequestTypes {
		ColumnViewPermissions,
		ColumnSavePermissions,
		ColumnSaveAndPropagatePermissions,
		ColumnRemovePermissions, Hierarchies,
		ViewHonorTableSecurity,
		SaveHonorTableSecurity,
		ViewTableFilters,
		ViewCustomObjects, ViewObjectPermissions,
		NoObjectSelected
	}

	/**
	 * Module node value for the hierarchy view; it matches the modulenode=Hierarchy parameter in
	 * the hierarchy tree node's URL.
	 */
	public static final String HIERARCHY = "Hierarchy";
}
