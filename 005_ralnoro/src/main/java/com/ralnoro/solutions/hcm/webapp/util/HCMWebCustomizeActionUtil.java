/*
 * Manages configurable external actions for a profile and module: it stores them, lists them and
 * turns each into a launchable URL or popup menu entry. On the read path, getPopupMenu calls
 * getActions, which loads the selected actions through the broker and asks getParameterLink to
 * build each link. Each parameter maps a URL name to a "TABLE.COLUMN" reference, which is checked
 * against the customize metadata and then queried for the employee key held in the request
 * attribute "VIEWKEY". On the write path, saveChanges gathers txt1_/select_ request pairs,
 * persistAction stores the action, and writeAdditionalParameters replaces its parameter rows. All
 * state lives behind the brokers and the database; the class keeps only a logger and constants.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu;
import com.ralnoro.servlet.tbeans.models.Item;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalAction;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalActionParameter;
import com.ralnoro.solutions.hcm.core.xactions.brokers.HCMExternalActionBroker;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminCustomizeActionsForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.webapp.beans.ExternalAction;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.swing.DefaultListModel;

import org.apache.commons.lang.StringEscapeUtils;

public class HCMWebCustomizeActionUtil {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMWebCustomizeActionUtil.class.getName());

	/**
	 * Action type codes. They double as list indexes in getActionTypes and as keys in getIconName,
	 * which returns an empty string for any other code, SPM_PROJECT included.
	 */
	public static final int EXTERNAL_LINK = 0;
	public static final int INFORMATION_MAP = 1;
	public static final int WEB_REPORT = 2; 
	public static final int WEB_SERVICE = 3; 
	public static final int STORED_PROCESS = 4;
	public static final int BI_DASHBOARD = 5;  
	public static final int SPM_PROJECT = 6;
	  
	/**
	 * Selector values for the type argument of getAvailableActions. Only SELECTED_ACTIONS is
	 * tested there, so every other value, ALL_ACTIONS included, loads the available list.
	 */
	public static final int SELECTED_ACTIONS = 1;
	public static final int AVAIABLE_ACTIONS = 2;
	public static final int ALL_ACTIONS = 0;
	
	/**
	 * The label list is indexed by type code, so the adds must stay in ascending code order.
	 * ArrayList.add(index, value) throws when index exceeds size; adding at index 2 when the size
	 * is 2 appends.
	 */
	public static List<String> getActionTypes(Locale locale) {
		List<String> actions = new ArrayList<String>(); 
		actions.add(EXTERNAL_LINK, RB.getString("Admin.Customize.employeeprofiledetail.types.externallink.label.txt", locale));
		actions.add(INFORMATION_MAP, RB.getString("Admin.Customize.employeeprofiledetail.types.informationmap.label.txt", locale));
		actions.add(WEB_REPORT, RB.getString("Admin.Customize.employeeprofiledetail.types.webreport.label.txt", locale)); 
		actions.add(WEB_SERVICE, RB.getString("Admin.Customize.employeeprofiledetail.types.webservice.label.txt", locale));
		actions.add(STORED_PROCESS, RB.getString("Admin.Customize.employeeprofiledetail.types.sasstoredprocess.label.txt", locale)); 
		actions.add(BI_DASHBOARD, RB.getString("Admin.Customize.employeeprofiledetail.types.bid.label.txt", locale)); 
		return actions; 
	}
	
	/**
	 * Returns the profile's selected actions for the module, each with a fully built link. A
	 * broker failure is logged and the actions gathered so far are returned, which may be an empty
	 * list, so callers never see the exception.
	 */
	public static List<ExternalAction> getActions(String profileId, int moduleId, 
			SessionContextInterface sci, ConfigurationServiceInterface csi, 
			HttpServletRequest request, boolean empNode, boolean deptNode) {
		List<ExternalAction> actions = new ArrayList<ExternalAction>(); 
		try {
			List<HCMExternalAction> externalActions = HCMExternalActionBroker
					.getSelectedExternalActions(profileId, 
						Integer.toString(moduleId));
			ExternalAction ea = null; 
			HCMExternalAction hea = null; 
			for (int i=0; i < externalActions.size(); i++) {
				ea = new ExternalAction(); 
				hea = externalActions.get(i); 
				
				int actionId = hea.getActionId(); 		
				int empLevel = hea.getActionEmpLevel(); 
				int deptLevel = hea.getActionDeptLevel(); 
				
				String link = getParameterLink(actionId, sci, csi, request); 
				
				ea.setActionId(actionId); 
				ea.setActionLink(link); 
				ea.setActionName(hea.getActionLabel()); 
				ea.setActionType(hea.getActionType()); 
				// The broker stores the level flags as ints, and only the value 1 counts as true.
				if (empLevel == 1) {
					ea.setEmployeeDetailLevel(true); 
				} else {
					ea.setEmployeeDetailLevel(false); 
				}
				if (deptLevel == 1) {
					ea.setDepartmentLevel(true); 
				} else {
					ea.setDepartmentLevel(false); 
				}
				// Module 1 keeps an action only when it matches the node being shown. For example,
				// with empNode true and deptNode false, only actions flagged for employee detail
				// level are kept. Every other module keeps all selected actions.
				if (moduleId != 1) {
					actions.add(ea); 
				} else {
					if ((empNode && ea.getEmployeeDetailLevel()) | (deptNode && ea.getDepartmentLevel())) {
						actions.add(ea); 
					}
				}
			} 
		} catch (HCMCoreException ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"HCMCoreException @HCMWebCustomizeAction:getActions()", ex);
			logger.error(hcmCoreEx);
		}
		return actions;  
	}
	
	/**
	 * Each menu entry opens its action's link in a browser window named after the action id, so
	 * choosing the same action again targets the same window. If an exception occurs before
	 * setModel runs, the returned menu has no model assigned.
	 */
	public static PopupMenu getPopupMenu(String profileId, int moduleId, 
			SessionContextInterface sci, ConfigurationServiceInterface csi, 
			HttpServletRequest request, boolean empNode, boolean deptNode) {
		PopupMenu actionPopupMenu = new PopupMenu();
		try {
			List<ExternalAction> actions = getActions(profileId, moduleId, 
									sci, csi, request, empNode, deptNode); 
	
			List<PopupMenuItem> model = new ArrayList<PopupMenuItem>(); 
			ExternalAction action;  
			PopupMenuItem item = null; 
			for (int i = 0; i < actions.size(); i++) {
				action = actions.get(i); 
				item = new PopupMenuItem(); 
		
				item.setText(action.getActionName()); 
				// The link is JavaScript-escaped because it sits inside a double-quoted literal.
				// For a link a"b and id 7 this produces window.open("a\"b", "7");
				String javaScript = "window.open(\"" + StringEscapeUtils.escapeJavaScript(action.getActionLink()) + "\", \"" 
							+ action.getActionId() + "\");";
				item.setJavascript(javaScript);
												
				item.setImage(getIconName(action.getActionType())); 
				model.add(item); 
			}
			actionPopupMenu.setModel(model);
			actionPopupMenu.setRequest(request);
			actionPopupMenu.attachTo("action_button_popup"); 
			
		} catch (Exception ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMWebCustomizeAction:getPopupMenu()", 
					ex);
			logger.error(hcmCoreEx);
		}
		return actionPopupMenu; 
	}
	
	public static String getIconName(int type) {
		if (type == EXTERNAL_LINK) {return HCMContentUtility.EXTERNAL_LINK_ICON; }
		else if (type == INFORMATION_MAP) {return HCMContentUtility.IMAP_ICON; }
		else if (type == WEB_REPORT) {return HCMContentUtility.WRS_ICON; }
		else if (type == WEB_SERVICE) {return HCMContentUtility.WEB_SERVICE_ICON; }
		else if (type == STORED_PROCESS) {return HCMContentUtility.STORED_PROCESS_ICON; }
		else if (type == BI_DASHBOARD) {return HCMContentUtility.BID_ICON; }
		else {return "";}  
	}
	
	/**
	 * Wraps the broker call, which takes the action key as a decimal string.
	 */
	public static String getLink(int actionKey) throws HCMCoreException {
		return HCMExternalActionBroker.getExternalActionLink(Integer.toString(actionKey)); 
	}
	
	/**
	 * Returns the type as a decimal string; getParameterLink parses it back to an int.
	 */
	public static String getType(int actionKey) throws HCMCoreException {
		return Integer.toString(HCMExternalActionBroker.getExternalActionType(
				Integer.toString(actionKey))); 
	}
	
	public static String getActionName(int actionKey) throws HCMCoreException {
		return HCMExternalActionBroker.getExternalActionLabel(
				Integer.toString(actionKey)); 
	}
		
	/**
	 * getParameterLink checks this first, so an unknown key yields an empty link and no further
	 * lookups run.
	 */
	private static boolean contentExists(int actionKey) throws HCMCoreException {
		return HCMExternalActionBroker.actionsExists(Integer.toString(actionKey));
	}

	
	/**
	 * Builds list-widget items that pair the label for display with the decimal action id as the
	 * value. A broker failure is logged, and the model is returned holding the items added before
	 * the failure.
	 */
	public static DefaultListModel getAvailableActions(int moduleId, String profileKey, 
										int type, HttpServletRequest request) {
		DefaultListModel model = new DefaultListModel(); 
		try {
			List<HCMExternalAction> externalActions; 
			if (type == SELECTED_ACTIONS) {
				externalActions = 
					HCMExternalActionBroker.getSelectedExternalActions(profileKey, 
							Integer.toString(moduleId)); 
			} else {
				externalActions = 
					HCMExternalActionBroker.getAvailableExternalActions(profileKey, 
							Integer.toString(moduleId)); 
			}
			HCMExternalAction ea = null;
			for(int i=0; i < externalActions.size(); i++) {
				ea = externalActions.get(i); 
				
				Item item = new Item(ea.getActionLabel(), Integer.toString(ea.getActionId()));
				model.addElement(item);
			}
		} catch (HCMCoreException ex) {
				HCMCoreException hcmCoreEx = new HCMCoreException("HCMCoreException @HCMWebCustomizeAction:getActions()", ex);
			logger.error(hcmCoreEx);
		}
		return model;
	}
	
	/**
	 * Returns an empty string when the action does not exist or when any step throws, since every
	 * exception is caught and logged here. Because getActions does not filter these out, such an
	 * entry is still listed, just with an empty link.
	 */
	private static String getParameterLink(int actionKey, SessionContextInterface sci, 
						 ConfigurationServiceInterface csi, HttpServletRequest request) {
		String parameterLink = ""; 
		try {
			if(contentExists(actionKey)) {
				String hyperLink = getLink(actionKey); 
				int actionType = Integer.parseInt(getType(actionKey)); 
				List<HashMap<String, Object>> parameters = getParameters(actionKey, request); 
				// If the attribute is absent, getFinalizedMap returns an empty map, so no column
				// values are added to the link.
				String employeeId = (String)request.getAttribute("VIEWKEY"); 
				
				if ((actionType == EXTERNAL_LINK) || (actionType == WEB_SERVICE)) {
					if (hyperLink.indexOf("?") == -1) {
						parameterLink = hyperLink + "?"; 
					} else {
						parameterLink = hyperLink;
					}
					// Add the params 
					// pre-process the column names to the actual values 
					parameterLink = setAdditionalParameters(parameterLink, 
								parameters, employeeId, request);
					
					// now setup the parameters for the user context information
					parameterLink = setUserContextParameters(parameterLink, sci);
				} else {
					// All other types go through the cross-application entry point
					// "OpenWorkspaceItem.do", which takes the resolved parameters as a map. The
					// action's own hyperlink is then appended as the sbipurl parameter, followed
					// by from=action.
					String sbip = hyperLink;
					HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility(); 
					hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
					hca.setEntryPoint("OpenWorkspaceItem.do");
					
					HashMap crossMap = getFinalizedMap(parameters, employeeId, request);
					
					hca.setParameterMap(crossMap);
					// Get the relative app URL 
					parameterLink = hca.getApplicationURLWithContext(sci, csi, request); 
						
					parameterLink += "&sbipurl=" + sbip; 
					parameterLink += "&from=" + "action";
				}
			}
		} catch (Exception ex) {
				HCMCoreException hcmCoreEx = new HCMCoreException("HCMCoreException @HCMWebCustomizeAction:getParameterLink()", ex);
			logger.error(hcmCoreEx);
		}
		return parameterLink; 
	}
	
	/**
	 * Appends each resolved pair as "&name=value" in HashMap iteration order, so the order of
	 * parameters in the URL is not fixed. A null userName returns baseUrl unchanged.
	 */
	private static String setAdditionalParameters(String baseUrl, List<HashMap<String, Object>> parameters, 
								String userName, HttpServletRequest request) {
		String paramName; 
		Object value;
		if ((userName != null) && (userName.length() >= 0)) { 
			HashMap<String, String> finalParameters = getFinalizedMap(parameters, userName, request);
			Iterator<String> params = finalParameters.keySet().iterator();
			while(params.hasNext()) {
				paramName = params.next(); 
				value = finalParameters.get(paramName); 
				baseUrl = baseUrl + "&" + paramName + "=" + value; 
			}
		} else {
			return baseUrl; 
		}
		return baseUrl; 
	}
	
	/**
	 * Each list entry maps a URL parameter name to a "TABLE.COLUMN" string, which is split at the
	 * first dot and resolved for the given employee key. Blank results are dropped, and values for
	 * a name that repeats across entries are joined with a space. For example, {name=EMP.FIRST}
	 * and {name=EMP.LAST}, resolving to Ann and Lee, give name="Ann Lee". Non-string values are
	 * ignored.
	 */
	private static HashMap<String, String> getFinalizedMap(List<HashMap<String, Object>> parameters, 
									String userName, HttpServletRequest request) {
		Object singleVal; 
		String columnValue; 
		HashMap<String, String> finalParameters = new HashMap<String, String>(); 
		if (userName == null) {return finalParameters; }
		for (int i=0; i < parameters.size(); i++) {
			HashMap<String, Object> singleMap = parameters.get(i); 
			Iterator<String> keys = singleMap.keySet().iterator(); 
			String key; 
			while (keys.hasNext()) {
				key = keys.next(); 
				singleVal = singleMap.get(key); 
				if (singleVal instanceof String) {
					String sValue = (String)singleVal; 
					// A value with no dot makes indexOf return -1, so substring throws. Through
					// getParameterLink's catch, the whole link then becomes empty.
					String table = sValue.substring(0, sValue.indexOf(".")); 
					String column = sValue.substring(sValue.indexOf(".")+1);
					columnValue = getColumnValue(table, column, userName, request); 
					if (columnValue.trim().length() != 0) {
						String currentValue = finalParameters.get(key);
						if (currentValue == null) {
							finalParameters.put(key, columnValue); 
						} else {
							currentValue += " " + columnValue; 
							finalParameters.put(key, currentValue); 
						}
					}
				}
			} // Done with each key
			
		}
		return finalParameters; 
		
	}
	
	// Adds the user context information to the URL
	private static String setUserContextParameters(String baseUrl, SessionContextInterface sci) 
						throws RemoteException {
		// Throws RemoteException to the caller. In getParameterLink that exception is caught,
		// which leaves the link empty.
		String entityKey = sci.getEntityKey(); 
		baseUrl += "&saspfs_sessionid=" + entityKey; 
		return baseUrl; 
	}
	
	/**
	 * Builds the query only after isConfiguredColumn finds both the table and the column in the
	 * customize metadata. Any other pair, or a metadata lookup error, returns an empty string. The
	 * table and column are concatenated into the SQL, while the employee key is bound to the
	 * single placeholder.
	 */
	private static String getColumnValue(String tableId, String column, String user, HttpServletRequest request) {
		try {
			if (!isConfiguredColumn(tableId, column)) {
				return ""; 
			}
		} catch (HCMCoreException ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException("HCMCoreException @HCMWebCustomizeAction:getColumnValue()", ex);
			logger.error(hcmCoreEx);
			return ""; 
		}
		String sql = "SELECT " + column + " FROM " + tableId + " WHERE " + "EMPLOYEE_ID=?;"; 
		return getActionColumnValue(sql, column, user, request); 
	}
	
	/**
	 * Only the first table returned for the name is checked, and the column must match a
	 * configured column name exactly, case included.
	 */
	private static boolean isConfiguredColumn(String tableName, String column) throws HCMCoreException {
		if (tableName == null || column == null) {
			return false; 
		}
		List<HcmMetaTable> tables = AdminCustomizeBroker.getTableIdForTable(tableName);
		if (tables == null || tables.isEmpty()) {
			return false; 
		}
		List<HcmMetaColumn> columns = AdminCustomizeBroker.getColumnsForTableId(tables.get(0).getId() + "");
		if (columns == null) {
			return false; 
		}
		for (HcmMetaColumn hcmColumn : columns) {
			if (column.equals(hcmColumn.getHcmColumnName())) {
				return true; 
			}
		}
		return false; 
	}
	
	/**
	 * Returns one single-entry map per stored parameter, mapping the URL name to the column
	 * reference that saveChanges wrote. A failure is logged and the partial list is returned.
	 */
	public static List<HashMap<String, Object>> getParameters(int actionKey, 
										HttpServletRequest request) {
		List<HashMap<String, Object>> parameters = new ArrayList<HashMap<String, Object>>(); 
		try {
			List<HCMExternalActionParameter> parms = 
							HCMExternalActionBroker.getParameters(Integer.toString(actionKey)); 
			HCMExternalActionParameter eap = null; 
			HashMap<String, Object> map = null; 
			for (int i=0; i< parms.size(); i++) {
				map = new HashMap<String, Object>(); 
				eap = parms.get(i); 
				String paramName = eap.getParamNm(); 
				String paramValue = eap.getColumnNm(); 
				map.put(paramName, paramValue); 
				parameters.add(map); 
			}
		} catch(Exception ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMWebCustomizeAction:getParameters()", ex);
			logger.error(hcmCoreEx);
		}
		return parameters; 
	}
	
	public static boolean isEmployeeDetailLevel(int actionKey) throws HCMCoreException {
		return HCMExternalActionBroker.isEmployeeDetail(Integer.toString(actionKey)); 
	}
	
	public static boolean isDepartmentLevel(int actionKey) throws HCMCoreException {
		return HCMExternalActionBroker.isDepartmentDetail(Integer.toString(actionKey));
	}
	
	/**
	 * A new action is saved with in-use 0, and its id is then read back as the broker's last
	 * created id for the same profile and module, so the two calls must stay in this order. An
	 * edit keeps actionKey and sets in-use to 1. A non-numeric linkType throws
	 * NumberFormatException before anything is saved.
	 */
	private static int persistAction(String actionName, String profileId, int moduleId, 
						String linkType, String link, boolean empDetail, boolean deptLevel, 
						boolean isEdit, int actionKey) throws HCMCoreException {
		int actionId = actionKey; 
		int empDetailInt = 0; 
		int deptLevelInt = 0; 
		if (empDetail) {empDetailInt = 1; }
		if (deptLevel) {deptLevelInt = 1; }
		
		HCMExternalAction ea = new HCMExternalAction(); 
		ea.setProfileKey(profileId); 
		ea.setModuleId(moduleId); 
		ea.setActionType(Integer.parseInt(linkType));
		ea.setActionLink(link);
		ea.setActionDeptLevel(deptLevelInt);
		ea.setActionEmpLevel(empDetailInt);
		ea.setActionLabel(actionName);
		
		if (!isEdit) {
			ea.setActionInUse(0); 
			HCMExternalActionBroker.saveExternalAction(ea, false); 
			actionId = HCMExternalActionBroker.getLastCreatedActionId(profileId, 
					Integer.toString(moduleId)); 
		} else {
			ea.setActionInUse(1); 
			ea.setActionId(actionId);
			HCMExternalActionBroker.saveExternalAction(ea, true); 
		}
		
		return actionId; 
	}
	
	/**
	 * Existing parameter rows are deleted first, so a null or empty list leaves the action with no
	 * parameters. Each key in each map becomes one new row, with the key as the parameter name and
	 * the value as the column reference.
	 */
	public static void writeAdditionalParameters(int actionKey, List<HashMap<String, Object>> parameters) throws HCMCoreException {
		HCMExternalActionBroker.deleteExternalActionParameters(Integer.toString(actionKey)); 
		if ((parameters == null) || (parameters.size() == 0)) {
			return; 
		}
		HCMExternalActionParameter eap = null; 
		for (int i = 0; i < parameters.size(); i++) {
			HashMap<String, Object> parms = parameters.get(i); 
			Iterator<String> iter = parms.keySet().iterator(); 
			while (iter.hasNext()) {
				eap = new HCMExternalActionParameter(); 
				String param = iter.next(); 
				String value = (String)parms.get(param); 
				eap.setActionId(actionKey); 
				eap.setColumnNm(value); 
				eap.setParamNm(param); 
				HCMExternalActionBroker.saveExternalActionParameter(eap, false); 
			}
				  
		}
	}
	
	
		/**
		 * Parameters are removed before the action row they belong to.
		 */
		public static void deleteAction(int actionId) throws HCMCoreException {
			HCMExternalActionBroker.deleteExternalActionParameters(Integer.toString(actionId));
			HCMExternalActionBroker.deleteExternalAction(Integer.toString(actionId));
	}
	
	
	/**
	 * Opens a connection through the JNDI name held in the DBConnJNDI property and binds user to
	 * the query's only placeholder. If several rows match, each row overwrites value, so the last
	 * row wins; no rows gives an empty string. Errors are logged and an empty string is returned.
	 * The resources are closed on success and again in finally, and JDBC treats closing an already
	 * closed object as a no-op.
	 */
	private static String getActionColumnValue(String select, 
							String column, String user, HttpServletRequest request) {
		ConnectionFactory factory = ConnectionFactoryImpl.getInstance(); 
		Connection connection = null;
		PreparedStatement stmt = null; 
		ResultSet rs = null; 
		String returnValue = ""; 
		try {
			String database = ConfigurationUtility.getPropertyValue("DBConnJNDI");
			connection = factory.getConnection(database); 
			stmt = connection.prepareStatement(select); 
			stmt.setString(1, user); 
			rs = stmt.executeQuery(); 
			Object value = null; 
			while (rs.next()) {
				value = rs.getObject(column);
				
			}
			if (value != null) {
				returnValue = value.toString(); 
			}
			rs.close(); 
			stmt.close(); 
			connection.close(); 
		}catch (Exception ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMWebCustomizeAction:getActionColumnValue()", ex);
			logger.error(hcmCoreEx);
		} finally {
			try { if (rs != null) { rs.close(); } } catch (Exception e) { logger.error(e); }
			try { if (stmt != null) { stmt.close(); } } catch (Exception e) { logger.error(e); }
			try { if (connection != null) { connection.close(); } } catch (Exception e) { logger.error(e); }
		}
		return returnValue; 
	}
	
	
	
	/**
	 * Fills the form's parallel arrays, column names as values and descriptions as display text,
	 * from the first table found for tableName. An empty table list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public static void loadCustomizeColumns(HcmAdminCustomizeActionsForm actionForm, String tableName, boolean refresh) throws HCMCoreException{
		
			String[] colValues;
			String[] colText;
			String tableId; 
			
			List<HcmMetaTable> tableIds = AdminCustomizeBroker.getTableIdForTable(tableName);
			tableId = tableIds.get(0).getId() + ""; 
			List<HcmMetaColumn> columnsList = AdminCustomizeBroker.getColumnsForTableId(tableId);
			int colSize = columnsList.size();
			colValues = new String[colSize];
			colText = new String[colSize];
			
			int columnsListSize = columnsList.size();
			HcmMetaColumn hcmColumn;
			for (int i = 0 ; i < columnsListSize ; i++ ) {
				hcmColumn = columnsList.get(i);
				colValues[i] = hcmColumn.getHcmColumnName();
				colText[i] = hcmColumn.getDescription();
			}
			actionForm.setColumnText(colText);
			actionForm.setColumnValues(colValues);
			actionForm.setTableName(tableName);
			// Saved parameters are prefixed with the form's table name, so parameters built
			// against the previous table are discarded when the table changes.
			if (refresh) {
				// clear the parameters 
				actionForm.setAdditionalParameters(new ArrayList<HashMap<String, Object>>());
			}
		}
	
	/**
	 * Rewrites the in-use flag of every action for the profile and module: 1 when its id appears
	 * in selectedIds, 0 otherwise. A null selectedIds clears them all. Ids are compared as decimal
	 * strings, so "12" matches action id 12.
	 */
	public static void setSelectedActions(String[] selectedIds, String profileId, int moduleId) throws HCMCoreException {
		List<HCMExternalAction> actions = HCMExternalActionBroker.getExternalActions(profileId, 
						Integer.toString(moduleId)); 
		if (selectedIds != null) {
			HCMExternalAction action;  
			List<String> idList = new ArrayList<String>(); 
			for(int i = 0; i < selectedIds.length; i++) {
				idList.add(selectedIds[i]); 
			}
			for (int i = 0; i < actions.size(); i++) {
				action = actions.get(i); 
				String actionId = Integer.toString(action.getActionId());
				if (idList.contains(actionId)) {
					action.setActionInUse(1); 
				} else {
					action.setActionInUse(0); 
				}
				HCMExternalActionBroker.saveExternalAction(action, true); 
			}
		} else {
			// no actions are selected 
			for (int i = 0; i < actions.size(); i++) {
				HCMExternalAction action = actions.get(i); 
				action.setActionInUse(0); 
				HCMExternalActionBroker.saveExternalAction(action, true); 
			}
		}
	}
		
	/**
	 * Request fields come in pairs: txt1_N holds a URL parameter name and select_N the chosen
	 * column. With table EMP, txt1_3="dept" and select_3="DEPT_ID" give {dept=EMP.DEPT_ID}. This
	 * method returns true whenever it returns, since failures propagate as exceptions.
	 */
	public static boolean saveChanges(HcmAdminCustomizeActionsForm form, 
			HttpServletRequest request) throws HCMCoreException {
		boolean success = true; 
		Enumeration requestParms = request.getParameterNames(); 
		List<HashMap<String, Object>> parameters = new ArrayList<HashMap<String, Object>>(); 
		String tableName = form.getTableName(); 
		while (requestParms.hasMoreElements()) {
			String parmName = (String)requestParms.nextElement(); 
			if (parmName.startsWith("txt1_")) {
				int i = 0; 
				HashMap<String, Object> parmMap = new HashMap<String, Object>();	// stores data 
				// The suffix after the first underscore links the pair: "txt1_3" gives "3".
				String parmCount = parmName.substring(parmName.indexOf("_")+1); 
				
				String selectValue = request.getParameter("select_" + parmCount); 
				String parmValue = request.getParameter(parmName);
				
				// Rows whose name field is empty are skipped.
				if (parmValue.equals("")) {continue; }
				parmMap.put(parmValue, tableName + "." + selectValue);		// set in map 
				// Because i is reset to 0 for each field, every map is inserted at the front, so
				// the list ends up in reverse of the enumeration order.
				parameters.add(i, parmMap);									// add map to list 
				i++; 
			}
		}
		
		// The action is persisted first so that a new action's id is known before its parameter
		// rows are written.
		int actionId = HCMWebCustomizeActionUtil.persistAction(form.getActionName(), form.getProfileKey(), form.getModuleId(), 
				form.getSelectedActionType(), form.getHyperlink(), form.isEmployeeDetailLevel(), form.isDepartmentLevel(),
				form.isActionEdit(), form.getActionId()); 
		
		HCMWebCustomizeActionUtil.writeAdditionalParameters(actionId, parameters); 
		
		return success; 
	} 
		
	}
