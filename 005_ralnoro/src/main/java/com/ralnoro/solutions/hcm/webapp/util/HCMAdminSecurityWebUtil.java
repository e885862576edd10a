package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.menus.menubar.html.SimpleMenuBar;
import com.ralnoro.servlet.tbeans.menus.model.MenuBarItem;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionDTO;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions.ExtensionDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.model.FilterDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.DefaultTableModel;

/**
 * 
 * HCMAdminSecurityWebUtil :
 * 
 * This class provides multiple static utility methods for implementing Admin
 * Security pages.
 * 
 * 
 */

public class HCMAdminSecurityWebUtil {

	/**
	 * Empty string constant for creating rows for drop down menus.
	 */
	private static final String EMPTY_STRING = "";

	/**
	 * logger instance
	 */
	private final static LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMAdminSecurityWebUtil.class);

	/**
	 * This method creates a tree of root node which contains all the tables of
	 * HCM, which are made available to HCM users. The root node is inserted
	 * on top of a tree and the tree is returned.
	 * 
	 * @param locale
	 *            - Locale object, which tells the user's locale
	 * @param request
	 *            - HttpServletRequest object
	 * @return TreeNode - root node of the tree, which contains all the tables
	 *         of HCM.
	 * @throws HCMCoreException
	 *             in case of errors.
	 */
	public static TreeNode getTableTreeNode(Locale locale,
			HttpServletRequest request) throws HCMCoreException {
		String nodeText = RB.getString("Admin.Security.ObjectTree.Tables.txt",
				locale);
		String nodeTitle = RB.getString(
				"Admin.Security.ObjectTree.Tables.Desc.txt", locale);

		// Create Parent Node and Add Child Nodes
		TreeNode tableNode = new TreeNode("Tables", nodeText,
				"javascript:setModuleNode(\"Tables\",\"Tables\")");
		tableNode.setTitle(nodeTitle);
		// set the folder image for the root node
		tableNode.setDefaultImage("Folder.gif");
		
		List<HcmMetaTable> tablesList = getHCMMetaTables(request);
		
		String tableName = null;
		TreeNode node = null;
		
		// iterating over every table and creating child node for that table
		for (HcmMetaTable hcmMetaTable : tablesList) {
			tableName = hcmMetaTable.getHcmTableName();

			node = new TreeNode(tableName, tableName);
			
			// it its a history table set the history table image
			if(hcmMetaTable.getIsHistory() == 1){
				node.setDefaultImage("HistoryTable.gif");
			}else{
			// if its not a history table sets the normal table image
				node.setDefaultImage("NormalTable.gif");
			}
			
			node.setURL("javascript:setModuleNode(\""
					+ tableName + "\",\"" + "TableFilters" + "\")");
			node.setTitle(hcmMetaTable.getDescription());
			attachColumnNode(locale, Integer.toString(hcmMetaTable.getId()), tableName, node);
			tableNode.add(node);
		}
		
		return tableNode; 
	}
	
	/**
	 *
	 * This method gives the list of HcmMetaTable objects for all the tables in database
	 * 
	 *
	 * @param request : http servlet Request object 
	 * @return List<HcmMetaTable> : list of HcmMetaTable object for every table in database
	 */
	public static List<HcmMetaTable> getHCMMetaTables(HttpServletRequest request)throws HCMCoreException {
		List<HcmMetaTable> tablesList = 
			(List<HcmMetaTable>)request.getAttribute( "HCM_MEtA_TABLES" );
		if ( tablesList == null ) {
			tablesList = AdminDataBroker.getHCMMetaTables( );
			request.setAttribute("HCM_MEtA_TABLES", tablesList );
		}
		return tablesList;
	}

	/**
	 * This method attaches child node of Column to given Table node.
	 * 
	 * @param locale
	 *            - Locale object which tells the locale.
	 * @param tableId
	 *            - id of the table whose columns are attached.
	 * @param tableName
	 *            - table name as inter table reference key.
	 * @param tableNode
	 *            - node of Table to which child node of Column is to be
	 *            attached.
	 * @throws HCMCoreException
	 *             in case of errors.
	 */
	private static void attachColumnNode(Locale locale, String tableId, String tableName,
			TreeNode tableNode) throws HCMCoreException {
		
		List<HcmMetaColumn> columnList = AdminDataBroker.getTableDetailsList(tableId);
		
		String columnName = null;
		String tableColumnUniqueKey = null;
		TreeNode node = null;
		logger.debug("@attachColumnNode Creating table node from columnList");
		// iterating each HcmMetaColumn object in list
		for (HcmMetaColumn hcmMetaColumn : columnList) {
			columnName = hcmMetaColumn.getHcmColumnName();
			tableColumnUniqueKey = tableName + ":" + columnName;

			node = new TreeNode(tableColumnUniqueKey, columnName,
					"javascript:setModuleNode(\"" + tableColumnUniqueKey
							+ "\",\"" + "ColumnPermission" + "\")");
			node.setDefaultImage("Column.gif");
			node.setTitle(hcmMetaColumn.getColumnLabel());
			tableNode.add(node);
		}
	}

	/**
	 * Returns a vector to be added to default table model. This vector
	 * represents one row in table model.
	 * 
	 * @param isNewRowFlag
	 *            - flag to identify whether the row is newly added in table.
	 * @param menuOptionColumn
	 *            - menu option column which contains flag to show whether
	 *            current identity is for group/role or for user
	 * @param groupRoleFlag
	 *            - flag showing current identity is group/role.
	 * @param nameColumn
	 *            - identity name
	 * @param descriptionColumn
	 *            - description of identity.
	 * @param readMetadataColumn
	 *            - flag showing whether identity has read metadata permission
	 * @param writeMetadataColumn
	 *            - flag showing whether identity has write metadata permission
	 * @param readDataColumn
	 *            - flag showing whether identity has read data permission
	 * @param writeDataColumn
	 *            - flag showing whether identity has write data permission
	 * @param deleteColumn
	 *            - flag showing whether identity has delete permission
	 * @param isReadMetadataInherited whether read metadata permission is inherited
	 * @param isWriteMetadataInherited whether write metadata permission is inherited
	 * @param isReadDataInherited whether read data permission is inherited
	 * @param isWriteDataInherited whether write data permission is inherited
	 * @param isDeleteInherited whether delete permission is inherited
	 * @param isAdministerInherited whether administer permission is inherited
	 * @return Vector - a vector containing the values to be displayed in table
	 *         model for one row.
	 */
	private static Vector<String> getPermissionTableVectorRow(String isNewRowFlag,String menuOptionColumn,
			String groupRoleFlag, String nameColumn, String descriptionColumn,
			String readMetadataColumn, String isReadMetadataInherited, String writeMetadataColumn, 
			String isWriteMetadataInherited, String readDataColumn, 
			String isReadDataInherited, String writeDataColumn, String isWriteDataInherited, 
			String deleteColumn, String isDeleteInherited, String administerColumn, 
			String isAdministerInherited) {

		// Column order of every permission row: menu option, identity-type flag, name,
		// description, the five permission checkboxes, the new-row flag, the five inherited flags,
		// then administer and its inherited flag. The new-row flag sits at index 9 although it is
		// the first parameter, so rows and headers built here must stay in this order together.
		Vector<String> rowVector = new Vector<String>();
		rowVector.add(menuOptionColumn);
		rowVector.add(groupRoleFlag);
		rowVector.add(nameColumn);
		rowVector.add(descriptionColumn);
		rowVector.add(readMetadataColumn);
		rowVector.add(writeMetadataColumn);
		rowVector.add(readDataColumn);
		rowVector.add(writeDataColumn);
		rowVector.add(deleteColumn);
		rowVector.add(isNewRowFlag);
		rowVector.add(isReadMetadataInherited);
		rowVector.add(isWriteMetadataInherited);
		rowVector.add(isReadDataInherited);
		rowVector.add(isWriteDataInherited);
		rowVector.add(isDeleteInherited);
	
		// Administer and its inherited flag come last, after the other inherited flags, rather
		// than next to delete; moving them shifts every index after 9.
		rowVector.add(administerColumn);
		rowVector.add(isAdministerInherited);
		return rowVector;
	}

	/**
	 * This method constructs headers and data for default table model for
	 * individual column permissions table and returns the DefaultTableModel
	 * object.
	 * 
	 * @param table table name
	 * @param column column name
	 * @param securityDTO security details of the current user
	 * @param locale
	 *            - Locale object
	 * @param request
	 *            - HttpServletRequest object
	 * @return DefaultTableModel - object for display table
	 * @throws HCMCoreException
	 *             in case of errors
	 */
	@SuppressWarnings("unchecked")
	public static DefaultTableModel getColumnPermissionModel(String table, String column, SecurityDTO securityDTO, 
			Locale locale, HttpServletRequest request)
			throws HCMCoreException {
		Vector<String> columnHeaderVector = getColumnPermissionModelHeader(locale);		
		Vector<Vector<String>> rowVector = null;
        try {
            rowVector = getPermissionsDataVector(table, column, securityDTO, request);
        } catch (PermissionDeniedException e) {
        	logger.error("Exception @ getColumnPermissionModel() :" + e);
            rowVector = new Vector<Vector<String>>();
            Messages message = VisualsHelper.getMessages(request);
            message.addInfo(RB.get("Admin.Security.ColumnPermissions.PermissionsDenied.txt", locale));
        }
		DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(),
				columnHeaderVector.size());
		tablesTableModel.setDataVector(rowVector, columnHeaderVector);

		return tablesTableModel;
	}
	
    /**
     * This method constructs headers and data for default table model for individual document permissions table and returns the DefaultTableModel
     * object.
     *
     * @param sbip path of the document
     * @param securityDTO security details of the current user
     * @param locale Locale object
     * @param request HttpServletRequest object
     * @return DefaultTableModel - object for display table
     * @throws HCMCoreException in case of errors
     */
	@SuppressWarnings("unchecked")
	public static DefaultTableModel getDocumentPermissionModel(String sbip, SecurityDTO securityDTO, 
			Locale locale, HttpServletRequest request)
			throws HCMCoreException {
        Vector<String> columnHeaderVector = getColumnPermissionModelHeader(locale);
        Vector<Vector<String>> rowVector = null;
        try {
            rowVector = getDocumentPermissionsDataVector(sbip, securityDTO, request);
        } catch (PermissionDeniedException e) {
            logger.error("Exception @ getDocumentPermissionModel() :" + e);
            rowVector = new Vector<Vector<String>>();
            Messages message = VisualsHelper.getMessages(request);
			message.addInfo(RB.get("hcm.workspace.properties.update.message.failure.PermissionsDenied.txt", locale));

        }
        DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(), columnHeaderVector.size());
        tablesTableModel.setDataVector(rowVector, columnHeaderVector);
        return tablesTableModel;
    }	


	
	/**
	 * Creates table headers for column permissions list off column permissions page.
	 *
	 * @param locale
	 * @return Vector<String>
	 */
	private static Vector<String> getColumnPermissionModelHeader(Locale locale) {
    	
    	String menuOptionHeader = EMPTY_STRING;
		String imageOptionHeader = EMPTY_STRING;
		String nameColumnHeader = RB.getString(
				"Admin.Security.ColumnPermissions.Name.txt", locale);
		String descColumnHeader = RB.getString(
				"Admin.Security.ColumnPermissions.Description.txt", locale);
		String readMetadataColumnHeader = RB
				.getString(
						"Admin.Security.ColumnPermissions.ReadMetadata.txt",
						locale);
		String writeMetadataColumnHeader = RB.getString(
				"Admin.Security.ColumnPermissions.WriteMetadata.txt", locale);
		String readDataColumnHeader = RB.getString(
				"Admin.Security.ColumnPermissions.ReadData.txt", locale);
		String writeDataColumnHeader = RB.getString(
				"Admin.Security.ColumnPermissions.WriteData.txt", locale);
		String deleteColumnHeader = RB.getString(
				"Admin.Security.ColumnPermissions.Delete.txt", locale);
		
		String adminsterColumnHeader = RB.getString(
				"Admin.Security.ColumnPermissions.Administer.txt", locale);

		// The header row goes through the same row builder as the data rows, so header count and
		// data column count always match; the inherited slots get empty headers and the new-row
		// slot gets "false".
		Vector<String> columnHeaderVector = getPermissionTableVectorRow(Boolean
				.toString(false), menuOptionHeader, imageOptionHeader,
				nameColumnHeader, descColumnHeader, readMetadataColumnHeader, EMPTY_STRING, 
				writeMetadataColumnHeader,EMPTY_STRING, readDataColumnHeader,EMPTY_STRING, 
				writeDataColumnHeader,EMPTY_STRING, deleteColumnHeader, EMPTY_STRING,
				adminsterColumnHeader, EMPTY_STRING);		
		return columnHeaderVector;
	}	

	/**
	 * This method call Admin security broker object to get all identities of column in given table. 
	 * Seperates direct and inherited Identities and constructs data vector after doing setting them.
	 *
	 * @param table table name
	 * @param column column name
	 * @param securityDTO security details of the current user
	 * @param request HttpServletRequest object
	 * @return Vector<Vector<String>>
	 * @throws HCMCoreException
	 */
	private static Vector<Vector<String>> getPermissionsDataVector(String table, String column,
			SecurityDTO securityDTO, HttpServletRequest request)
			throws HCMCoreException {		 
        PermissionsViewTO permissionView = AdminSecurityBroker.getColumnPermissions(table, column, securityDTO);		
        return getPermissionsDataVector(permissionView, request);        
	}
	

	
    private static Vector<Vector<String>> getDocumentPermissionsDataVector(String sbip, SecurityDTO securityDTO, 
            HttpServletRequest request) throws HCMCoreException {        
        PermissionsViewTO permissionView = AdminSecurityBroker.getDocumentPermissions(sbip, securityDTO);
        return getPermissionsDataVector(permissionView, request);
    }  
    
	/**
	 * Constructs data vector with PermissionsViewTO object passed to it.
	 *
	 * @param permissionView - PermissionsViewTO object
	 * @param request HttpServletRequest object
	 * @return Vector<Vector<String>> object containing Table data
	 */
	private static Vector<Vector<String>> getPermissionsDataVector(PermissionsViewTO permissionView, HttpServletRequest request) {
        // The view is kept in the session under this key so that adding identities, applying and
        // removing can later read back what the page was built from; every model builder that
        // passes through here overwrites it.
        request.getSession().setAttribute("ADMIN_SECURITY_COLUMN_PERMISSIONS_VIEW", permissionView);
        Map<IdentityDTO, Set<PermissionDTO>> directPermissionsMap = permissionView.getDirectPermissions();
		Map<IdentityDTO, Set<PermissionDTO>> inheritedPermissionsMap = permissionView.getInheritedPermissions();		
		Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
		
		// Both calls pass false, so direct rows come first and inherited rows follow, each
		// appended in map iteration order; neither set is marked as newly added.
		convertPermissionMapToRowVector(directPermissionsMap,rowVector,false);
		convertPermissionMapToRowVector(inheritedPermissionsMap,rowVector,false);
        // The session's own security details are used here, not the ones the caller passed to the
        // broker.
        SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
		// Inherited permissions are checked only when the user has no direct entry, so a direct
		// entry that does not deny write metadata hides an inherited denial.
		boolean found = checkSelfPermissions(directPermissionsMap, securityDTO, request);
		if(!found){
			checkSelfPermissions(inheritedPermissionsMap, securityDTO, request);
		}
        return rowVector;
	}
	
	/**
	 * Checks whether the current user is denied write metadata permission and, if so,
	 * flags the request to restrict editing.
	 *
	 * @param permissionsMap map of identities and their permissions
	 * @param securityDTO security details of the current user
	 * @param request HttpServletRequest object
	 * @return boolean true if the current user is denied write metadata permission
	 */
	private static boolean checkSelfPermissions(
			Map<IdentityDTO, Set<PermissionDTO>> permissionsMap, SecurityDTO securityDTO, HttpServletRequest request) {
		Set<IdentityDTO> identityDTOSet = permissionsMap.keySet();
		Set<PermissionDTO> permissionDTOSet = null;
		boolean found = false;
		logger.debug("@checkSelfPermissions checking permission in identityDTO of permissionsMap");
		for(IdentityDTO identityDTO : identityDTOSet){
			// Matching is by name only and ignores case and identity type, so a group or role with
			// the same name as the user also matches.
			if(identityDTO.getName().equalsIgnoreCase(securityDTO.getUserName())){
				permissionDTOSet = permissionsMap.get(identityDTO);
				Iterator permissionIterator = permissionDTOSet.iterator();
				PermissionDTO permissionDTO =  null;
				while(permissionIterator.hasNext()){
					permissionDTO = (PermissionDTO) permissionIterator.next();
					if(permissionDTO.getAction().equalsIgnoreCase("WriteMetadata") && permissionDTO.isGranted() == false){
						request.setAttribute("ADMIN_SECURITY_CLS_RESTRICT_EDITING", true);
						found =  true;
						break;
					}
				}
				// Returns after the first identity whose name matches, whether or not a denial was
				// found; later matching entries are never looked at.
				return found;
			}
		}
		return found;
	}
	
	/**
	 * Constructs Vector<String> from identity permission map and adds them to rowVector.
	 *
	 * @param permissionsMap - Map of identityDTO and Set of PermissionDTO
	 * @param rowVector - Vector<Vector<String>> object
	 * @param newIdentities whether the identities are newly added; such rows are inserted at the top
	 */
	private static void convertPermissionMapToRowVector(
			Map<IdentityDTO, Set<PermissionDTO>> permissionsMap,
			Vector<Vector<String>> rowVector, boolean newIdentities) {
		// A null map or target adds nothing, which lets callers pass maps that may be missing.
		if(permissionsMap == null || rowVector == null){
			return;
		}
		// Counts insert positions for new identities so they land at the top in the order they
		// come, for example two new rows go to indices 0 and 1 above all existing rows.
		int i=0;
		Set<IdentityDTO> identityDTOCollection = permissionsMap.keySet();
		Map<String, PermissionDTO> identityPermissionsMap = null;
		String menuOption;
		String groupRoleUserFlag;
		String nameColumn;
		String descColumn;
		String readMetadataColumn;
		String writeMetadataColumn;
		String readDataColumn;
		String writeDataColumn;
		String deleteColumn;
		String adminsterColumn;
		String isReadMetadataInheritedColumn;
		String isWriteMetadataInheritedColumn;
		String isReadDataInheritedColumn;
		String isWriteDataInheritedColumn;
		String isDeleteInheritedColumn;
		String isAdministerInheritedColumn;
		Vector<String> columnDataVector = null;
		logger.debug("@convertPermissionMapToRowVector Reading identityDTO from identityDTOCollection");
		for(IdentityDTO identityDTO : identityDTOCollection){
			Set<PermissionDTO> permissionDTOCollection = permissionsMap.get(identityDTO);
			
			// Keyed by action name, so with two permissions for the same action the last one read
			// wins.
			identityPermissionsMap = new HashMap<String, PermissionDTO>();
			for(PermissionDTO permissionDTO : permissionDTOCollection){
				identityPermissionsMap.put(permissionDTO.getAction(), permissionDTO);
			} 
			// The identity-type flag defaults to user; role is tested before group, so an identity
			// marked as both is shown as a role.
			menuOption = EMPTY_STRING;
			// flag the identity as user, role or group
			groupRoleUserFlag = "ADMIN_SECURITY_OMR_USER_FLAG";
			if(identityDTO.isRole()){
				groupRoleUserFlag = "ADMIN_SECURITY_OMR_ROLE_FLAG";
			}
			else if(identityDTO.isGroup()){
				groupRoleUserFlag = "ADMIN_SECURITY_OMR_GROUP_FLAG";
			}
			nameColumn = identityDTO.getName();
			descColumn = identityDTO.getDesc();			
			// Each of the six actions must be present in the identity's set; a missing action
			// makes get return null and throws a NullPointerException.
			readMetadataColumn = HcmWebUtil
					.booleanToCheckboxConverter(identityPermissionsMap.get(
							"ReadMetadata").isGranted());
			isReadMetadataInheritedColumn = Boolean.toString(
					identityPermissionsMap
					.get("ReadMetadata").isInherited());
			writeMetadataColumn = HcmWebUtil
					.booleanToCheckboxConverter(identityPermissionsMap.get(
							"WriteMetadata").isGranted());
			isWriteMetadataInheritedColumn = Boolean.toString(
					identityPermissionsMap
					.get("WriteMetadata").isInherited());
			readDataColumn = HcmWebUtil.booleanToCheckboxConverter(identityPermissionsMap
						.get("Read").isGranted());
			isReadDataInheritedColumn = Boolean.toString(
					identityPermissionsMap.get("Read").isInherited());
			writeDataColumn = HcmWebUtil
					.booleanToCheckboxConverter(identityPermissionsMap.get(
							"Write").isGranted());
			isWriteDataInheritedColumn = Boolean.toString(
					identityPermissionsMap
					.get("Write").isInherited());
			deleteColumn = HcmWebUtil.booleanToCheckboxConverter(identityPermissionsMap
					.get("Delete").isGranted());
			isDeleteInheritedColumn = Boolean.toString(
					identityPermissionsMap
					.get("Delete").isInherited());
			adminsterColumn = HcmWebUtil
					.booleanToCheckboxConverter(identityPermissionsMap.get(
							"Administer").isGranted());
			isAdministerInheritedColumn = Boolean.toString(
					identityPermissionsMap.get("Administer").isInherited());
			columnDataVector = getPermissionTableVectorRow(Boolean.toString(newIdentities),menuOption,
					groupRoleUserFlag, nameColumn, descColumn,
					readMetadataColumn, isReadMetadataInheritedColumn,
					writeMetadataColumn, isWriteMetadataInheritedColumn, 
					readDataColumn, isReadDataInheritedColumn,
					writeDataColumn, isWriteDataInheritedColumn,
					deleteColumn, isDeleteInheritedColumn,
					adminsterColumn, isAdministerInheritedColumn
					);	
			// New identities are inserted in front, others appended at the end.
			if(newIdentities == true){
				rowVector.add(i,columnDataVector);
				i++;
			}
			else{
				rowVector.add(columnDataVector);
			}
		}
		
	}

	/**
	 * Adds new identity to the rowVector to be added to table model.
	 *
	 * @param request - HttpServletRequest object
	 * @param table table name
	 * @param column column name
	 * @param securityDTO security details of the current user
	 * @param newIdentities - Set<String> new identities to be added
	 * @param rowVector - current data vector
	 * @throws HCMCoreException
	 */
	public static void addNewIdentityToRowVector(HttpServletRequest request, String table, String column,
			SecurityDTO securityDTO, Set<String> newIdentities, Vector<Vector<String>> rowVector) throws HCMCoreException {
		
		Locale locale = HcmWebUtil.getHCMLocale(request);
		
		//created in order to validate incoming new identities with existing one
		Map<String, Vector<String>> existingIdentitiesMap = new HashMap<String, Vector<String>>(); 
		List<IdentityDTO> identityDTOList = null;
		String identityName;
		String groupRoleOrUserFlag;
		IdentityDTO identityDTO;
		/**
		 * Create map of existing identities, with key as identity name and value
		 *  as vector of row.
		 */
		for(Vector<String> row1 : rowVector){
			
			// Only rows with a name column at index 2 are indexed; shorter rows are skipped.
			if(row1.size() > 2){
				identityName  = row1.get(2 );
				existingIdentitiesMap.put(identityName , row1);
			}
		}
		
		identityDTOList = new ArrayList<IdentityDTO>(newIdentities.size());
		identityName = null;
		String[] newlyAddedIdenties;
		String role;
		logger.debug("Adding newIdentities to identityDTOList");
		for(String identity : newIdentities){
			// Each entry is expected as "name;;type"; an entry without ";;" has no second element
			// and throws ArrayIndexOutOfBoundsException.
			newlyAddedIdenties = identity.split(";;");
			identityName = newlyAddedIdenties[0];
			role = newlyAddedIdenties[1];
			//checks for existing identity row, adds newIdentity in list if it does not exists
			if(existingIdentitiesMap.get(identityName) == null){
				identityDTO = new IdentityDTO();
				identityDTO.setName(identityName);
				// Type matching ignores case; any type other than role or group becomes a person.
				if(role.equalsIgnoreCase("role")){
					identityDTO.setRole(true);
				}
				else if(role.equalsIgnoreCase("group")){
					identityDTO.setGroup(true);
				}
				else{
					identityDTO.setPerson(true);
				}
				identityDTOList.add(identityDTO);
			}
		}
		
        try {
            PermissionsViewTO permissionsViewTO = AdminSecurityBroker.getColumnPermissionsForIdentity(table, column, identityDTOList, securityDTO);
            // Read metadata is first marked not inherited so the newly added identities enter the
            // session view and the table as direct grants.
            permissionsViewTO = changeReadMetaData(permissionsViewTO, false);
            
            PermissionsViewTO existingPermissionsViewTO = (PermissionsViewTO) request.getSession().getAttribute("ADMIN_SECURITY_COLUMN_PERMISSIONS_VIEW");
            if (existingPermissionsViewTO != null) {
            // The new identities come back under the inherited map but are merged into the stored
            // view's direct map, so a later apply treats them as direct; with no view in the
            // session this merge is skipped.
            existingPermissionsViewTO.getDirectPermissions().putAll(
						permissionsViewTO.getInheritedPermissions());
            }
            
            //set new identitiesFlag to true to make sure, new identities gets added to its
    		//storage collection as well as to table model row vector.
			convertPermissionMapToRowVector(permissionsViewTO.getInheritedPermissions(), rowVector, true);
            // The flag is then set back to inherited on the same permission objects. Whether the
            // stored view and the rows see this depends on whether the merge shared those objects,
            // so the two calls must stay in this order around the merge and row build.
            permissionsViewTO = changeReadMetaData(permissionsViewTO, true);
            Messages message = VisualsHelper.getMessages(request);
            // The info message reminds the user that added identities still have to be saved.
            message.addInfo(RB.get("Admin.Security.ColumnPermissions.AddUserSaveAlert.txt", locale));

        } catch (PermissionDeniedException e){
            logger.error("Exception @ addNewIdentityToRowVector() :" + e);
            Messages message = VisualsHelper.getMessages(request);
            // On denial no rows are added and the page only shows the message.
            message.addInfo(RB.get("Admin.Security.ColumnPermissions.AddUserPermissionsDenied.txt", locale));           	

        }
	}

    /**
     * Adds new identity to the rowVector to be added to table model.
     *
     * @param request HttpServletRequest object
     * @param sbip path of the document
     * @param securityDTO security details of the current user
     * @param newIdentities Set<String> new identities to be added
     * @param rowVector current data vector
     * @throws HCMCoreException
     */
    public static void addNewIdentityToDocumentRowVector(HttpServletRequest request, String sbip,
            SecurityDTO securityDTO, Set<String> newIdentities, Vector<Vector<String>> rowVector) throws HCMCoreException {

        //created in order to validate incoming new identities with existing one
        Map<String, Vector<String>> existingIdentitiesMap = new HashMap<String, Vector<String>>();
        String identityName = null;
        for (Vector<String> row : rowVector) {
            if (row.size() > 2) {
                identityName = row.get(2);
                existingIdentitiesMap.put(identityName, row);
            }
        }

        List<IdentityDTO> identityDTOList = new ArrayList<IdentityDTO>(newIdentities.size());
        String[] newlyAddedIdenties;
        for (String identity : newIdentities) {
            // Same "name;;type" format and skip rule as for column permissions; this variant does
            // not catch PermissionDeniedException, so a denial goes to the caller.
            newlyAddedIdenties = identity.split(";;");
            identityName = newlyAddedIdenties[0];
            String role = newlyAddedIdenties[1];
            //checks for existing identity row, adds newIdentity in list if it doesn't exists
            if (existingIdentitiesMap.get(identityName) == null) {
                IdentityDTO identityDTO = new IdentityDTO();
                identityDTO.setName(identityName);
                if (role.equalsIgnoreCase("role")) {
                    identityDTO.setRole(true);
                } else if (role.equalsIgnoreCase("group")) {
                    identityDTO.setGroup(true);
                } else {
                    identityDTO.setPerson(true);
                }
                identityDTOList.add(identityDTO);
            }
        }

        PermissionsViewTO permissionsViewTO = AdminSecurityBroker.getDocumentPermissionsForIdentity(sbip, identityDTOList, securityDTO);
        // Same not-inherited, merge, build rows, then inherited order as in the column variant.
        permissionsViewTO = changeReadMetaData(permissionsViewTO, false);

        PermissionsViewTO existingPermissionsViewTO = (PermissionsViewTO) request.getSession().getAttribute("ADMIN_SECURITY_COLUMN_PERMISSIONS_VIEW");
        if (existingPermissionsViewTO != null) {
        	existingPermissionsViewTO.getDirectPermissions().putAll(
        			permissionsViewTO.getInheritedPermissions());
        }

        //set newIdentitiesFlag to true to make sure, new identities gets added to its storage collection as well as to table model row vector.
        convertPermissionMapToRowVector(permissionsViewTO.getInheritedPermissions(), rowVector, true);
        permissionsViewTO = changeReadMetaData(permissionsViewTO, true);
    }
        
	/**
	 * Sets the inherited flag of the read metadata permission of every identity.
	 *
	 * @param permissionsViewTO
	 * @param isInherited
	 * @return PermissionsViewTO
	 */
	private static PermissionsViewTO changeReadMetaData(
			PermissionsViewTO permissionsViewTO, boolean isInherited) {
		
		// Only the inherited map is touched; only the first read metadata entry per identity is
		// changed, because of the break.
		Map<IdentityDTO, Set<PermissionDTO>> permissionsMap = permissionsViewTO.getInheritedPermissions();
		Set<IdentityDTO> identitySet = permissionsMap.keySet();
		Set<PermissionDTO> permissionDTOCollection = null;
		logger.debug("identityDTO from identitySet for readmetadata permission");
		for(IdentityDTO identityDTO : identitySet){
			permissionDTOCollection = permissionsMap.get(identityDTO);
			for(PermissionDTO permissionDTO : permissionDTOCollection){
				if("ReadMetadata".equalsIgnoreCase(permissionDTO.getAction())){
					permissionDTO.setInherited(isInherited);
					break;
				}
			}
		}		
		return permissionsViewTO;
	}

	/**
	 * Creates dropdown menu for Column Permissions Page.
	 *
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 * @param locale Locale object
	 * @return SimpleMenuBar object containing dropdown menu
	 * @throws HCMCoreException
	 */
	public static SimpleMenuBar getColumnPermissionsDropDownMenu(HttpServletRequest request,
			HttpServletResponse response, Locale locale) throws HCMCoreException{
		// Menu items come from the secured context menu with this id, filtered for the requester.
		// The request and response must be set before rendering, which the inline note marks as
		// important.
		SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu("AdminSecurityColSecContextMenu", request);
        mb1.setRequest(request);  // this is important
        mb1.setResponse(response);
       
        return mb1;
	}

	/**
	 * Creates dropdown menu for Table Filter named filter list.
	 *
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 * @param locale Locale object
	 * @return SimpleMenuBar object containing dropdown menu
	 * @throws HCMCoreException
	 */	
	public static SimpleMenuBar getFilterListDropDownMenu(HttpServletRequest request,
			HttpServletResponse response, Locale locale) throws HCMCoreException{
		SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu("AdminSecurityTableFilterContextMenu", request);
        mb1.setRequest(request);  // this is important
        mb1.setResponse(response);
       
        return mb1;
	}
	
	/**
	 * Creates dropdown menu for Table Filter for search user.
	 *
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 * @param locale Locale object
	 * @return SimpleMenuBar object containing dropdown menu
	 * @throws HCMCoreException
	 */	
	public static SimpleMenuBar getFilterListDropDownMenuForSearchUser(HttpServletRequest request,
			HttpServletResponse response, Locale locale) throws HCMCoreException{
		SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu("AdminSecuritySearchUserFiltersContextMenu", request);
        mb1.setRequest(request);  // this is important
        mb1.setResponse(response);
       
        return mb1;
	}

	/**
	 * Creates dropdown menu for Table Filter for User, named Filter list.
	 *
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 * @param locale Locale object
	 * @return SimpleMenuBar object containing dropdown menu
	 * @throws HCMCoreException
	 */
	public static SimpleMenuBar getUserFilterListDropDownMenu(HttpServletRequest request,
			HttpServletResponse response, Locale locale) throws HCMCoreException{
		SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu("AdminSecurityTableUserFiltersContextMenu", request);
        mb1.setRequest(request);  // this is important
        mb1.setResponse(response);
       
        return mb1;
	}

	/**
	 * Creates dropdown menu for Object permissions list.
	 *
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 * @param locale Locale object
	 * @return SimpleMenuBar object containing dropdown menu
	 * @throws HCMCoreException
	 */
	public static SimpleMenuBar getObjectPermissionDropDownMenu(HttpServletRequest request,
			HttpServletResponse response, Locale locale) throws HCMCoreException{
		SimpleMenuBar mb1 = HCMMenuHelper.getSecuredContextMenu("AdminSecurityObjectPermissionContextMenu", request);
        mb1.setRequest(request);  // this is important
        mb1.setResponse(response);
       
        return mb1;
	}
	
	/**
	 * Removes given identity from permission identity list and returns the new permissions list model.
	 *
	 * @param table table name
	 * @param column column name
	 * @param securityDTO security details of the current user
	 * @param identityName Name of the identity to be removed
	 * @param groupRoleUserFlag flag for group/role or user identity
	 * @param locale Locale object
	 * @param request HttpServletRequest object
	 * @return DefaultTableModel object, or null if permission was denied
	 * @throws HCMCoreException
	 */
	@SuppressWarnings("unchecked")
	public static DefaultTableModel removeIdentity(String table, String column, SecurityDTO securityDTO,
			String identityName, String groupRoleUserFlag, Locale locale, HttpServletRequest request) throws HCMCoreException {
		
        Messages message = VisualsHelper.getMessages(request);
		IdentityDTO identityDTO = createIdentityDTO(identityName, groupRoleUserFlag);
		PermissionsViewTO permissionView = null;
		try {
		permissionView = AdminSecurityBroker.removeColumnPermissionIdentity(table,
				column, securityDTO, identityDTO);
        // The success message is added only when the broker returns without a denial.
        message.addInfo(RB.getString("Admin.Security.ColumnPermissions.PermissionsRemove.txt", locale));

        } catch (PermissionDeniedException e) {
        	logger.error("Exception @ removeIdentity() :" + e);
            PermissionDeniedException.PermissionExcpetionType exceptionType = e.getExceptionType();

            // Each denial kind maps to its own message; unknown kinds fall back to the
            // not-writable text.
            switch (exceptionType) {
			case NO_WRITE_ACCESS:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.NotWritable.txt", locale));
				break;
			case SELF_DENY_DISALLOWED:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.DisallowSelfRemove.txt", locale));
				break;
			case PARENT_UPDATE_WITHOUT_SELF_DISALLOWED:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.DisallowGroupRemove.txt", locale));
				break;
			default:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.NotWritable.txt", locale));

			}
            // On denial null is returned instead of a model, so callers must handle null; the
            // session view is not refreshed.
            return null;
        }
		Vector<String> columnHeaderVector = getColumnPermissionModelHeader(locale);
		Vector<Vector<String>> rowVector = getPermissionsDataVector(permissionView, request);
		DefaultTableModel tablesTableModel = new DefaultTableModel(
				rowVector.size(), columnHeaderVector.size());
		tablesTableModel.setDataVector(rowVector, columnHeaderVector);

		return tablesTableModel;
	}

    /**
     * Removes given identity from permission identity list and returns the new permissions list model.
     *
     * @param sbip path of the document
     * @param securityDTO security details of the current user
     * @param identityName Name of the identity to be removed
     * @param groupRoleUserFlag flag for group/role or user identity
     * @param locale Locale object
     * @param request HttpServletRequest object
     * @return DefaultTableModel object
     * @throws HCMCoreException
     */
    public static DefaultTableModel removeDocumentIdentity(String sbip, SecurityDTO securityDTO,
            String identityName, String groupRoleUserFlag, Locale locale, HttpServletRequest request) throws HCMCoreException {
        IdentityDTO identityDTO = createIdentityDTO(identityName, groupRoleUserFlag);
        // Unlike the column variant, denials here are not caught and no message is added.
        PermissionsViewTO permissionView = AdminSecurityBroker.removeDocumentPermissionIdentity(sbip, securityDTO, identityDTO);

        Vector<String> columnHeaderVector = getColumnPermissionModelHeader(locale);
        Vector<Vector<String>> rowVector = getPermissionsDataVector(permissionView, request);
        DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(), columnHeaderVector.size());
        tablesTableModel.setDataVector(rowVector, columnHeaderVector);
        return tablesTableModel;
    }

    /**
     * Creates an IdentityDTO of role, group or person type from the given flag.
     *
     * @param identityName
     * 
     * @param groupRoleUserFlag
     * 
     * @return IdentityDTO
     */
	private static IdentityDTO createIdentityDTO(String identityName,
			String groupRoleUserFlag) {
		IdentityDTO identityDTO = new IdentityDTO();
		identityDTO.setName(identityName);
		// Flag strings are compared ignoring case; any other value, including null, makes a person
		// identity.
		if("ADMIN_SECURITY_OMR_ROLE_FLAG".equalsIgnoreCase(groupRoleUserFlag)){
			identityDTO.setRole(true);
		}
		else if("ADMIN_SECURITY_OMR_GROUP_FLAG".equalsIgnoreCase(groupRoleUserFlag)){
			identityDTO.setGroup(true);
		}
		else{
			identityDTO.setPerson(true);
		}
		return identityDTO;
	}

	/**
	 * Applies new modifications to column permissions and give table model for same.
	 *
	 * @param table table name
	 * @param column column name
	 * @param securityDTO security details of the current user
	 * @param locale Locale object
	 * @param request HttpServletRequest object
	 * @param propagatePermissions boolean value, propagate permissions or not
	 * @return DefaultTableModel object
	 * @throws HCMCoreException
	 */
	@SuppressWarnings("unchecked")
	public static DefaultTableModel applyColumnPermissions(String table, String column, SecurityDTO securityDTO, Locale locale,
			HttpServletRequest request, boolean propagatePermissions)
			throws HCMCoreException {
		// Needs the view stored when the page was built; with none in the session, extraction
		// fails with a NullPointerException.
		PermissionsViewTO currentPermissions = (PermissionsViewTO) request.getSession().getAttribute("ADMIN_SECURITY_COLUMN_PERMISSIONS_VIEW");
		Map<IdentityDTO, Set<PermissionDTO>> newPermissions = extractSavedPermissionsData(request, currentPermissions);
		PermissionsViewTO permissionView = null;
		//sets different messages according to exception 
		Messages message = VisualsHelper.getMessages(request);
        try {
		if(propagatePermissions){
			permissionView = AdminSecurityBroker.applyAndPropagateColumnPermissions(table, column, securityDTO,
			                newPermissions,currentPermissions );
            message.addInfo(RB.getString("Admin.Security.ColumnPermissions.PermissionsPropagated.txt", locale));

		}
		else{
			permissionView = AdminSecurityBroker.updateColumnPermissions(table, column, securityDTO,
					newPermissions, currentPermissions);
            message.addInfo(RB.getString("Admin.Security.ColumnPermissions.PermissionsSaved.txt", locale));
		}
        }catch(PermissionDeniedException e){
        	logger.error("Exception @ applyColumnPermissions() :" + e);
            PermissionDeniedException.PermissionExcpetionType exceptionType = e.getExceptionType();
            
            // Example: table "EMP" and column "SALARY" give "EMP.SALARY" for the propagate-failure
            // message.
            String tableColumn = table + "." + column;
            logger.debug("exceptionType " + exceptionType);
			switch (exceptionType) {
			case NO_WRITE_ACCESS:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.NotWritable.txt", locale));
				if(propagatePermissions){
					message.addError(RB.formatString("Admin.Security.ColumnPermissions.ApplyAndPropagate.Failure.txt",locale,tableColumn));
				}
				break;
			case SELF_DENY_DISALLOWED:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.DisallowSelfDeny.txt", locale));
				if(propagatePermissions){
					message.addError(RB.formatString("Admin.Security.ColumnPermissions.ApplyAndPropagate.Failure.txt",locale,tableColumn));
				}
				break;
			case PARENT_UPDATE_WITHOUT_SELF_DISALLOWED:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.DisallowGroupDeny.txt", locale));
				if(propagatePermissions){
					message.addError(RB.formatString("Admin.Security.ColumnPermissions.ApplyAndPropagate.Failure.txt",locale,tableColumn));
				}
				break;
			// With propagation several objects can fail; failures are grouped by kind so each kind
			// gives one message listing the object names, and the HashSet removes duplicates.
			case MULTIPLE_PERMISSION_ERRORS:
				message.addWarning(RB.get("Admin.Security.ColumnPermissions.Propagate.Failure.txt", locale));
				List<PermissionDeniedException> allExceptions = e.getAllExceptions();
				PermissionDeniedException.PermissionExcpetionType individualExceptionType;
				Map<PermissionDeniedException.PermissionExcpetionType, Set<String>> messageMap = new HashMap<PermissionDeniedException.PermissionExcpetionType, Set<String>>();
				Set<String> objects;
				for(PermissionDeniedException exception : allExceptions){
					individualExceptionType = exception.getExceptionType();
					objects = messageMap.get(individualExceptionType);
					if(objects == null){
						objects = new HashSet<String>();
						messageMap.put(individualExceptionType, objects);
					}
					objects.add(exception.getObjectDeniedOn());
				}
				
				Map.Entry<PermissionDeniedException.PermissionExcpetionType, Set<String>> messageObject;
				for (Map.Entry<PermissionDeniedException.PermissionExcpetionType, Set<String>> messageObject1 : messageMap
						.entrySet()) {
					messageObject = messageObject1;
					individualExceptionType = messageObject.getKey();
					objects = messageObject.getValue();
					switch (individualExceptionType) {
					case NO_WRITE_ACCESS:
						message.addError(RB
								.formatString(
										"Admin.Security.ColumnPermissions.Propagate.NotWritable.txt",
										locale, objects));
						break;
					// The self-deny message has no object list, so this kind shows a fixed text
					// once.
					case SELF_DENY_DISALLOWED:
						message
								.addError(RB
										.get(
												"Admin.Security.ColumnPermissions.Update.DisallowSelfDeny.txt",
												locale));
						break;
					case PARENT_UPDATE_WITHOUT_SELF_DISALLOWED:
						message
								.addError(RB
										.formatString(
												"Admin.Security.ColumnPermissions.Propagate.DisallowGroupDeny.txt",
												locale, objects));
						break;
					default:
						message
								.addError(RB
										.formatString(
												"Admin.Security.ColumnPermissions.Propagate.NotWritable.txt",
												locale, objects));

					}
				}
				break;
			default:
				message.addError(RB.get("Admin.Security.ColumnPermissions.Update.NotWritable.txt", locale));
				if(propagatePermissions){
					message.addError(RB.formatString("Admin.Security.ColumnPermissions.ApplyAndPropagate.Failure.txt",locale,tableColumn));
				}
			}
			// After any denial the view is read again so the table shows the stored state, not the
			// rejected edits.
			if(permissionView == null){
				permissionView = AdminSecurityBroker.getColumnPermissions(table,
						column, securityDTO);
			}
        }
		
		Vector<String> columnHeaderVector = getColumnPermissionModelHeader(locale);
		Vector<Vector<String>> rowVector = getPermissionsDataVector(permissionView, request);
		DefaultTableModel tablesTableModel = new DefaultTableModel(
				rowVector.size(), columnHeaderVector.size());
		tablesTableModel.setDataVector(rowVector, columnHeaderVector);

		return tablesTableModel;
	}

    /**
     * Applies new modifications to document permissions.
     *
     * @param sbip path of the document
     * @param securityDTO security details of the current user
     * @param locale Locale object
     * @param request HttpServletRequest object
     * @throws HCMCoreException
     */
	public static void applyDocumentPermissions(String sbip, SecurityDTO securityDTO, Locale locale,
            HttpServletRequest request) throws HCMCoreException {
        PermissionsViewTO currentPermissions = (PermissionsViewTO) request.getSession().getAttribute("ADMIN_SECURITY_COLUMN_PERMISSIONS_VIEW");
        Map<IdentityDTO, Set<PermissionDTO>> newPermissions = extractSavedPermissionsData(request, currentPermissions);
        AdminSecurityBroker.updateDocumentPermissions(sbip, securityDTO, newPermissions, currentPermissions);
	}

	/**
	 * Extracts data out of column permissions page and forms permissions View TO object to be send to Admin Security Broker
	 * for updating permissions.
	 *
	 * @param request HttpServletRequest object
	 * @param currentPermissionsViewTO permissions currently shown on the page
	 * @return Map<IdentityDTO, Set<PermissionDTO>>
	 */
	@SuppressWarnings("unchecked")
	private static Map<IdentityDTO, Set<PermissionDTO>> extractSavedPermissionsData(HttpServletRequest request, PermissionsViewTO currentPermissionsViewTO) {
		Map<IdentityDTO, Set<PermissionDTO>> currentDirectPermissions = currentPermissionsViewTO.getDirectPermissions();
		Map<IdentityDTO, Set<PermissionDTO>> currentInheritedPermissions = currentPermissionsViewTO.getInheritedPermissions();
		Map<IdentityDTO, Set<PermissionDTO>> newPermissionsMap = new HashMap<IdentityDTO, Set<PermissionDTO>>();
		// With no row count posted, an empty map is sent, meaning no changes.
		String rowCountParam = request.getParameter("ADMIN_SECURITY_COLUMN_PERM_ROWCOUNT");
		
		if(rowCountParam != null){
			try {
				// A non-numeric count is logged and gives an empty map; rows read before the error
				// stay in it.
				int rowCount = Integer.parseInt(rowCountParam);
				String readMetaDataPerm;
				String writeMetaDataPerm;
				String readDataPerm;
				String writeDataPerm;
				String deletePerm;
				String adminsterPerm;
				String userName, identityType;
				String newlyAddedIdentity;
				Map<String, PermissionDTO> currentPermissionsMap = null;
				Set<PermissionDTO> currentPermissionDTOSet = null;
				logger.debug("extractSavedPermissionsData rowCount: " + rowCount );
				// Form rows are numbered from 1 to the count inclusive; missing rows (no user
				// name) are skipped.
				for(int i = 1; i <= rowCount; i++){
					userName = request.getParameter("COLUMN_PERM_USERNAME" + i);
					if(userName != null){
						// The parameter name includes a space before the index, so the page must
						// post it in that exact form.
						identityType = request.getParameter("ADMIN_SECURITY_COLUMN_PERM_IDENTITY_TYPE_SUFFIX "+i);
						readMetaDataPerm = request.getParameter("READ_METADATA"+i);
						writeMetaDataPerm = request.getParameter("WRITE_METADATA"+i);
						readDataPerm = request.getParameter("READ_DATA"+i);
						writeDataPerm = request.getParameter("WRITE_DATA"+i);
						deletePerm = request.getParameter("DELETE"+i);
						adminsterPerm = request.getParameter("ADMINISTER"+i);
						newlyAddedIdentity = request.getParameter("COLUMN_PERM_NEW_IDENTITY"+i);
						boolean isIdentityNewlyAdded = Boolean.parseBoolean(newlyAddedIdentity);
						IdentityDTO identityDTO = createIdentityDTO(userName,identityType);
						currentPermissionsMap = new HashMap<String, PermissionDTO>();
						// Direct permissions are looked up first, then inherited ones. Lookup
						// depends on IdentityDTO equality on the fields createIdentityDTO sets.
						currentPermissionDTOSet = currentDirectPermissions.get(identityDTO);
						if(currentPermissionDTOSet == null){
							currentPermissionDTOSet = currentInheritedPermissions.get(identityDTO);
						}
						// identityDTO currentPermissionDTOSet will be null for newly added identities
						if(currentPermissionDTOSet != null){
							for(PermissionDTO permissionDTO : currentPermissionDTOSet){
								currentPermissionsMap.put(permissionDTO.getAction(), permissionDTO);
							}
						}
						// A later row with an equal identity replaces the earlier one in the map.
						newPermissionsMap.put(identityDTO, createPermissionDTOCollection(isIdentityNewlyAdded, readMetaDataPerm, 
								writeMetaDataPerm, readDataPerm, 
								writeDataPerm, deletePerm, 
								adminsterPerm, currentPermissionsMap));
						//if identity is newly added, then that are direct permissions, remove entry from current direct 
						if(isIdentityNewlyAdded){
							// Removing it from the stored direct map changes the session view that
							// is also passed to the broker as current permissions, so a new
							// identity appears only among the new permissions.
							currentDirectPermissions.remove(identityDTO);
						}
					}
				}
			} catch (NumberFormatException e) {
				logger.error("Exception @ extractSavedPermissionsData() :" + e);
			}
		}
		
		return newPermissionsMap;
	}

	/**
	 * Gives a set of PermissionDTO object from given individual permission values.
	 *
	 * @param isIdentityNewlyAdded
	 * @param readMetaDataPerm value of read metadata permission
	 * @param writeMetaDataPerm value of write metadata permission
	 * @param readDataPerm value of read data permission
	 * @param writeDataPerm value of write data permission
	 * @param deletePerm value of delete permission
	 * @param administerPerm value of administer permission
	 * @param currentPermissionMap current permissions of the identity keyed by action
	 * @return Set<PermissionDTO> object from given values of permissions.
	 */
	private static Set<PermissionDTO> createPermissionDTOCollection(
			boolean isIdentityNewlyAdded, String readMetaDataPerm, String writeMetaDataPerm, String readDataPerm, 
			String writeDataPerm, String deletePerm, String administerPerm, Map<String, PermissionDTO> currentPermissionMap) {
		Set<PermissionDTO> permissionDTOCollection = new HashSet<PermissionDTO>();
		// Missing current permissions give null entries, which createPermissionDTO treats as not
		// inherited.
		PermissionDTO readMetadataDTO = createPermissionDTO("ReadMetadata", readMetaDataPerm, currentPermissionMap.get("ReadMetadata"));
		//for a newly added identity the read metadata permission is always direct
		if(isIdentityNewlyAdded){
			readMetadataDTO.setInherited(false);
		}
		permissionDTOCollection.add(readMetadataDTO);
		permissionDTOCollection.add(
				createPermissionDTO("WriteMetadata", writeMetaDataPerm, currentPermissionMap.get("WriteMetadata")));
		permissionDTOCollection.add(
				createPermissionDTO("Read", readDataPerm, currentPermissionMap.get("Read")));
		permissionDTOCollection.add(
				createPermissionDTO("Write", writeDataPerm, currentPermissionMap.get("Write")));
		permissionDTOCollection.add(
				createPermissionDTO("Delete", deletePerm, currentPermissionMap.get("Delete")));
		permissionDTOCollection.add(
				createPermissionDTO("Administer", administerPerm, currentPermissionMap.get("Administer")));
		return permissionDTOCollection;
	}

	/**
	 * Creates PermissionDTO objects for given set of permissions.
	 *
	 * @param permissionName
	 * @param permissionValue
	 * @param currentPermissionDTO current permission, or null if there is none
	 * @return PermissionDTO created from given permission data.
	 */
	private static PermissionDTO createPermissionDTO(String permissionName,
			String permissionValue, PermissionDTO currentPermissionDTO) {
		PermissionDTO newPermissionDTO = new PermissionDTO();
		newPermissionDTO.setAction(permissionName);
		newPermissionDTO.setGranted(HcmWebUtil.checkboxValueToBooleanConverter(permissionValue));
		boolean isPermissionInherited = false;
		if(currentPermissionDTO != null){
			isPermissionInherited =currentPermissionDTO.isInherited();
			// A changed grant becomes a direct setting. An unchanged one keeps its old inherited
			// state, so for example an inherited grant left checked stays inherited.
			if(newPermissionDTO.isGranted() != currentPermissionDTO.isGranted()){
				isPermissionInherited = false;
			}
		}
		newPermissionDTO.setInherited(isPermissionInherited);
		return newPermissionDTO;
	}

	
	/**
	 * Vector of strings representing the one row for Action Permissions 
	 * to be added to table model.
	 *
	 * @param menuOptionColumn
	 * @param groupRoleFlag
	 * @param nameColumn
	 * @param descriptionColumn
	 * @param permissionColumn
	 * @return Vector<String>
	 */
	private static Vector<String> getActionPermissionTableRow(String menuOptionColumn,
			String groupRoleFlag, String nameColumn, String descriptionColumn,
			String permissionColumn) {

		Vector<String> rowVector = new Vector<String>();
		rowVector.add(menuOptionColumn);
		rowVector.add(groupRoleFlag);
		rowVector.add(nameColumn);
		rowVector.add(descriptionColumn);
		rowVector.add(permissionColumn);
		return rowVector;
	}
	
	/**
	 * Creates headers for Action permissions table.
	 *
	 * @param locale Locale object
	 * @return Vector<String> object containing header properties.
	 */
	private static Vector<String> getActionPermissionModelHeader(Locale locale) {
		String menuOptionHeader = EMPTY_STRING;
		String imageOptionHeader = EMPTY_STRING;
		String nameColumnHeader = RB.getString(
				"Admin.Security.ActionPermissions.Name.txt", locale);
		String descColumnHeader = RB.getString(
				"Admin.Security.ActionPermissions.Description.txt", locale);
		String permitColumnHeader = RB
				.getString(
						"Admin.Security.ActionPermissions.Permit.txt",
						locale);

		Vector<String> columnHeaderVector = getActionPermissionTableRow(menuOptionHeader, imageOptionHeader,
				nameColumnHeader, descColumnHeader, permitColumnHeader);
		return columnHeaderVector;
	}

	/**
	 * The return list based on the reportType.
	 *
	 * @param actionPermissions - list of IdentityDTO objects
	 * @param reportType - reportType object
	 * @return List<IdentityDTO> object
	 */
	private static List filterActionPermissionsBasedOnReportType(
			List actionPermissions, String reportType) {
		logger.debug("filterActionPermissionsBasedOnReportType reportType: " + reportType);
		// A null report type returns the list unfiltered; a null list with a non-null type that is
		// not "All" returns null.
		if(reportType == null){
			return actionPermissions;
		}
		List<IdentityDTO> reportList = null;
		if(actionPermissions != null){
			if("All".equals(reportType)){
				//if report type is All, then return the same list 
				return actionPermissions;
			}
			reportList = new ArrayList<IdentityDTO>();
			//others reportType, lets create reportList in respect of reportType
			IdentityDTO idto = null;
			ActionDTO adto = null;
			Iterator iterator = actionPermissions.iterator();
			while(iterator.hasNext()){
				idto = (IdentityDTO) iterator.next();
				adto = idto.getActionDTO();
				
				// Groups and persons only; roles never pass a filter other than "All". Each
				// identity's action must be non-null.
				if("AssignedGroups".equals(reportType) && 
						idto.isGroup() == true && adto.isGranted()){
					reportList.add(idto);
				}
				
				if("AssignedUsers".equals(reportType) && 
						idto.isPerson() == true && adto.isGranted()){
					reportList.add(idto);
				}
				
				if("UnassignedGroups".equals(reportType) && 
						idto.isGroup() == true && !adto.isGranted()){
					reportList.add(idto);
				}
				
				if("UnassignedUsers".equals(reportType) && 
						idto.isPerson() == true && !adto.isGranted()){
					reportList.add(idto);
				}
			}
		}
		return reportList;
	}


	/**
	 * Constructs Vector<Vector<String>> data of identity names with permit condition.
	 *
	 * @param module - module id
	 * @param actionId - action id
	 * @param reportType - report type
	 * @param request - user's request
	 * @return Vector<Vector<String>> object
	 * @throws HCMCoreException - thrown for errors
	 */
	private static Vector<Vector<String>> getActionPermissionsDataVector(
			int module, String actionId, String reportType, HttpServletRequest request) throws HCMCoreException {
		List actionPermissions = AdminSecurityBroker.getAllAuthorizedActionsForModule(module, actionId);
		actionPermissions = filterActionPermissionsBasedOnReportType(actionPermissions, reportType);
		
		//set action permission list into session to be used on save of action permissions
		request.getSession().setAttribute("ActionList", actionPermissions);
		Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
		IdentityDTO identityDTO = null;
		String menuOption;
		String groupRoleUserFlag;
		String name;
		String desc;
		String permit;
		Vector<String> dataRow = null;
		logger.debug("@getActionPermissionsDataVector Before creating dataVector");
		// A null list from the broker or the filter throws a NullPointerException here.
		Iterator iterator = actionPermissions.iterator();
		while(iterator.hasNext()){
			identityDTO = (IdentityDTO) iterator.next();
			menuOption = EMPTY_STRING;
			groupRoleUserFlag = "ADMIN_SECURITY_OMR_USER_FLAG";
			if(identityDTO.isRole()){
				groupRoleUserFlag = "ADMIN_SECURITY_OMR_ROLE_FLAG";
			}
			else if(identityDTO.isGroup()){
				groupRoleUserFlag = "ADMIN_SECURITY_OMR_GROUP_FLAG";
			}
			name = identityDTO.getName();
			desc = identityDTO.getDesc();
			permit = HcmWebUtil.booleanToCheckboxConverter(identityDTO.getActionDTO().isGranted());
			dataRow = getActionPermissionTableRow(menuOption, groupRoleUserFlag,
					name, desc, permit);
			dataVector.add(dataRow);
		}
		return dataVector;
	}
	

	
	/**
	 * Construct the model for Action Permissions.
	 *
	 * @param locale - Locale object
	 * @param module - module id
	 * @param actionId - action id
	 * @param reportType - type of report
	 * @param request - User's request
	 * @return DefaultTableModel - object for the table widget, with filled model
	 * @throws HCMCoreException - thrown for any error
	 */
	public static DefaultTableModel getActionPermissionModel(Locale locale,int module, String actionId, String reportType, HttpServletRequest request)
			throws HCMCoreException {
		Vector<String> columnHeaderVector = getActionPermissionModelHeader(locale);
		Vector<Vector<String>> rowVector = getActionPermissionsDataVector(module, actionId, reportType,request);
		DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(),
				columnHeaderVector.size());
		tablesTableModel.setDataVector(rowVector, columnHeaderVector);

		return tablesTableModel;
	}
	
	/**
	 * Construct the model for Table Filters.
	 *
	 * @param tableName name of the table whose filters are shown
	 * @param request HttpServletRequest object
	 * @param locale - Locale object
	 * @return DefaultTableModel - object for the table widget, with filled model
	 * @throws HCMCoreException - thrown for any error
	 */
	public static DefaultTableModel getTableFilterModel(String tableName,HttpServletRequest request,Locale locale)
			throws HCMCoreException {
		Vector<String> columnHeaderVector = getTableFilterModelHeader(locale);
		Vector<Vector<String>> rowVector = getTableFilterModelDataVector(tableName,request,locale);
		DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(),
				columnHeaderVector.size());
		tablesTableModel.setDataVector(rowVector, columnHeaderVector);

		return tablesTableModel;
	}

	/**
	 * Construct the model for Table Filters for User to be searched for.
	 *
	 * @param user name of the identity
	 * @param identityType type of the identity
	 * @param request - Hit coming from user
	 * @param locale - Locale object
	 * @return DefaultTableModel - object for the table widget, with filled model
	 * @throws HCMCoreException - thrown for any error
	 */
	public static DefaultTableModel getFilterModelForUser(String user, String identityType, HttpServletRequest request, Locale locale)
			throws HCMCoreException {
		Vector<String> columnHeaderVector = getTableFilterModelHeader(locale);
		Vector<Vector<String>> rowVector = getFilterModelDataVectorForUser(user,identityType,request,locale);
		DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(),
				columnHeaderVector.size());
		tablesTableModel.setDataVector(rowVector, columnHeaderVector);

		return tablesTableModel;
	}

	/**
	 * Creates headers for the filters table.
	 *
	 * @param locale
	 * @return Vector<String>
	 */
	private static Vector<String> getTableFilterModelHeader(Locale locale) {
		String menuOptionHeader = RB.getString("Admin.Security.Filters.TableFilter.MenuOption.txt", locale);
		String imageOptionHeader = EMPTY_STRING;
		String scopeColumnHeader = RB.getString("Admin.Security.Filters.TableFilter.Scope.txt", locale);
		String nameColumnHeader = RB.getString("Admin.Security.Filters.TableFilter.Name.txt", locale);
		String columnColumnHeader = RB.getString("Admin.Security.Filters.TableFilter.Column.txt", locale);
		String operatorColumnHeader = RB.getString("Admin.Security.Filters.TableFilter.Operator.txt", locale);
		String valueColumnHeader = RB.getString("Admin.Security.Filters.TableFilter.Value.txt", locale);
		String filterType = EMPTY_STRING;
		String tableNameColumnHeader = RB.getString("Admin.Security.Filters.TableFilter.TableName.txt", locale);

		Vector<String> columnHeaderVector = 
			getTableFilterModelTableRow(menuOptionHeader, imageOptionHeader,
				scopeColumnHeader, nameColumnHeader, columnColumnHeader, 
				operatorColumnHeader, valueColumnHeader, filterType, tableNameColumnHeader);
		return columnHeaderVector;
	}

	/**
	 * Vector of strings representing one row of the filters table.
	 *
	 * @param menuOptionColumn
	 * @param groupRoleFlag
	 * @param scopeColumn
	 * @param nameColumn
	 * @param columnNameColumn
	 * @param operatorColumn
	 * @param valueColumn
	 * @param filterTypeColumn
	 * @param tableNameColumn
	 * @return Vector<String>
	 */
	private static Vector<String> getTableFilterModelTableRow(String menuOptionColumn,
		String groupRoleFlag,String scopeColumn, String nameColumn,
		String columnNameColumn, String operatorColumn, String valueColumn,
		String filterTypeColumn, String tableNameColumn) {

		Vector<String> rowVector = new Vector<String>();
		rowVector.add(menuOptionColumn);
		rowVector.add(groupRoleFlag);
		rowVector.add(scopeColumn);
		rowVector.add(nameColumn);
		rowVector.add(columnNameColumn);
		rowVector.add(operatorColumn);
		rowVector.add(valueColumn);
		rowVector.add(filterTypeColumn);
		rowVector.add(tableNameColumn);
		return rowVector;
	}


	/**
	 * Gives data vector of the filters defined on the given table.
	 *
	 * @param tableName name of the table
	 * @param request HttpServletRequest object
	 * @param locale
	 * @return Vector<Vector<String>>
	 * @throws HCMCoreException
	 */
	private static Vector<Vector<String>> getTableFilterModelDataVector(
			String tableName, HttpServletRequest request,Locale locale) throws HCMCoreException {
		
		// "T" asks for filters by table, while the user variant passes the identity type in the
		// same position.
		FilterDTO[] dtos = AdminSecurityBroker.getFilters(tableName, "T");

		return convertFilterDTOtoModel(dtos, locale);
	}
	
	/**
	 * Gives data vector of the filters defined for the given identity.
	 *
	 * @param user
	 * @param identityType
	 * @param request
	 * @param locale
	 * @return Vector<Vector<String>>
	 * @throws HCMCoreException
	 */
	
	private static Vector<Vector<String>> getFilterModelDataVectorForUser(
			String user, String identityType, HttpServletRequest request,Locale locale) throws HCMCoreException {
		FilterDTO[] dtos = AdminSecurityBroker.getFilters(user, identityType);
		return convertFilterDTOtoModel(dtos, locale);
	}

	/**
	 * Return vector of Strings from list of filter DTO objects.
	 *
	 * @param dtos - array of FilterDTO objects
	 * @param locale Locale object
	 * @return Vector<Vector<String>> object containing vector of String objects for the model.
	 */
	private static Vector<Vector<String>> convertFilterDTOtoModel(FilterDTO[] dtos, Locale locale) {
		Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
		
		if(dtos != null){
			FilterDTO filterDTO = null;
			String menuOption;
			String groupRoleUserFlag;
			String name;
			String column;
			String operator;
			String value;
			String filterType;
			String tableName;
			String identityType;
			String scope;
			Vector<String> dataRow = null;
			logger.debug("@convertFilterDTOtoModel Before creating dataVector" + dtos.length);

			for(int i=0;i<dtos.length;i++){
				
				filterDTO = dtos[i];
				menuOption = EMPTY_STRING;
				// flag and scope of the identity: user, role or group
				identityType = filterDTO.getIdentityType();
				// Identity types other than U, R or G leave the flag and scope null in the row.
				groupRoleUserFlag = null;
				scope = null; 
				
				if("U".equalsIgnoreCase(identityType)){
					groupRoleUserFlag = "ADMIN_SECURITY_OMR_USER_FLAG";
					scope = RB.getString("Admin.Security.IdentityType.User.txt", locale);
				}
				else if("R".equalsIgnoreCase(identityType)){
					groupRoleUserFlag = "ADMIN_SECURITY_OMR_ROLE_FLAG";
					scope = RB.getString("Admin.Security.IdentityType.Role.txt", locale);
				}
				else if("G".equalsIgnoreCase(identityType)){
					groupRoleUserFlag = "ADMIN_SECURITY_OMR_GROUP_FLAG";
					scope = RB.getString("Admin.Security.IdentityType.Group.txt", locale);
				}
				name = filterDTO.getName();
				column = filterDTO.getColumnName();
				operator = filterDTO.getOperator();
				value = filterDTO.getValue();
				filterType = filterDTO.getFilterType();
				tableName = filterDTO.getTableName();
				dataRow = getTableFilterModelTableRow(menuOption, groupRoleUserFlag,
						scope , name, column, operator, value, filterType, tableName);
				dataVector.add(dataRow);
				
				
			}
		}
		return dataVector;
	}


	/**
	 * Construct the model for the custom objects of a module.
	 *
	 * @param moduleId module id
	 * @param request HttpServletRequest object
	 * @param locale
	 * @return DefaultTableModel object
	 * @throws HCMCoreException
	 */
	public static DefaultTableModel getCustomObjectModel(int moduleId, HttpServletRequest request, Locale locale)
		throws HCMCoreException {
		
		Vector<String> columnHeaderVector = getCustomObjectModelHeader(locale);
		Vector<Vector<String>> rowVector = getCustomObjectModelDataVector(moduleId, request);
		DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(),
				columnHeaderVector.size());
		tablesTableModel.setDataVector(rowVector, columnHeaderVector);

		return tablesTableModel;
	}

	/**
	 * Creates headers for the custom objects table.
	 *
	 * @param locale
	 * @return Vector<String>
	 */
	private static Vector<String> getCustomObjectModelHeader(Locale locale) {
		
		String objectIdColumnHeader = RB.getString("Admin.Security.Custom.ObjectId.txt", locale);
		String objectNameColumnHeader = RB.getString("Admin.Security.Custom.ObjectName.txt", locale);
		String imageNameColumnHeader = RB.getString("Admin.Security.Custom.Actions.txt", locale);
		
		Vector<String> columnHeaderVector = getCustomObjectModelTableRow(objectIdColumnHeader, 
				objectNameColumnHeader, imageNameColumnHeader);
			
		return columnHeaderVector;
	}


	/**
	 * Vector of strings representing one row of the custom objects table;
	 * the name comes before the id.
	 *
	 * @param objectIdColumn
	 * @param objectNameColumn
	 * @param imageNameColumn
	 * @return Vector<String>
	 */
	private static Vector<String> getCustomObjectModelTableRow(
		String objectIdColumn, String objectNameColumn,
		String imageNameColumn) {

		Vector<String> rowVector = new Vector<String>();
		// The name is stored before the id, which is the reverse of the parameter order; the
		// header uses the same builder, so they stay aligned.
		rowVector.add(objectNameColumn);
		rowVector.add(objectIdColumn);		
		rowVector.add(imageNameColumn);
		return rowVector;
	}

	/**
	 * Gives data vector of the actions of the given module.
	 *
	 * @param moduleId module id
	 * @param request
	 * @return Vector<Vector<String>>
	 * @throws HCMCoreException
	 */
	private static Vector<Vector<String>> getCustomObjectModelDataVector(int moduleId , HttpServletRequest request) throws HCMCoreException{
		
		List actionsList = AdminSecurityBroker.getModuleActions(moduleId);
		
		//set actions list into the session to be used while saving custom object
		request.getSession().setAttribute("ACTIONS_LIST", actionsList);
		Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
		
		String objectId;
		String objectName;
		String image;
		int i=0;
		
		if(actionsList != null){
			ActionDTO dto = null;
			Vector<String> dataRow = null;
			logger.debug("@getCustomObjectModelDataVector Before creating dataVector from actionsList");

			Iterator iterator = actionsList.iterator();
			while(iterator.hasNext()){
				dto = (ActionDTO) iterator.next();
				objectId = dto.getActionId();
				objectName = dto.getActionName();
				image = EMPTY_STRING;
			
				dataRow = getCustomObjectModelTableRow(objectId, objectName, image);
				dataVector.add(dataRow);
				i++;
			}
		}
		/**
		 * pad the custom object table with empty rows so that
		 * at least 5 rows are shown
		 */
		int rowsToDisplay = i>5 ? i : 5;
		Vector<String> dataRow = null;
		for(int j = i+1; j<=rowsToDisplay; j++){
			dataRow = getCustomObjectModelTableRow(EMPTY_STRING, EMPTY_STRING, EMPTY_STRING);
			dataVector.add(dataRow);
		}
		
		return dataVector;
	}

	/**
	 * Construct the model for the honor table security extension.
	 *
	 * @param request
	 * @param locale
	 * @return DefaultTableModel object
	 * @throws HCMCoreException 
	 */
	public static DefaultTableModel getHonorSecurityModel(HttpServletRequest request, Locale locale)
			throws HCMCoreException {
			Vector<String> columnHeaderVector = getHonorSecurityModelHeader(locale);
			Vector<Vector<String>> rowVector = getHonorSecurityModelDataVector(request);
			DefaultTableModel tablesTableModel = new DefaultTableModel(rowVector.size(),
					columnHeaderVector.size());
			tablesTableModel.setDataVector(rowVector, columnHeaderVector);

			return tablesTableModel;
		
	}

	/**
	 * Creates headers for the honor table security table.
	 *
	 * @param locale
	 * @return Vector<String>
	 */
	private static Vector<String> getHonorSecurityModelHeader(Locale locale) {
		
		String imageColumnHeader = RB.getString("Admin.Security.TableExtension.HonorTableSecurity.Image.txt", locale);
		String tableNameColumnHeader = RB.getString("Admin.Security.TableExtension.HonorTableSecurity.TableName.txt", locale);
		String extensionValueColumnHeader = RB.getString("Admin.Security.TableExtension.HonorTableSecurity.ExtensionValue.txt", locale);
		
		Vector<String> columnHeaderVector = getHonorSecurityModelTableRow(imageColumnHeader, 
				tableNameColumnHeader, extensionValueColumnHeader);
			
		return columnHeaderVector;
	}


	/**
	 * Vector of strings representing one row of the honor table security table.
	 *
	 * @param isHistoryColumn
	 * @param tableNameColumn
	 * @param extensionValueColumn
	 * @return Vector<String>
	 */
	private static Vector<String> getHonorSecurityModelTableRow(
			String isHistoryColumn, String tableNameColumn, String extensionValueColumn) {

		Vector<String> rowVector = new Vector<String>();
		rowVector.add(isHistoryColumn);
		rowVector.add(tableNameColumn);
		rowVector.add(extensionValueColumn);
		
		return rowVector;
	}
	
	/**
	 * Gives data vector for honor table security extension.
	 *
	 * @param request HttpServletRequest object
	 * @return Vector<Vector<String>>
	 * @throws HCMCoreException
	 */
	private static Vector<Vector<String>> getHonorSecurityModelDataVector(HttpServletRequest request) throws HCMCoreException{
		
		Vector<Vector<String>> rowVector = new Vector<Vector<String>>();
		SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
		Map<String, ExtensionDTO> extensionMap = 
			AdminSecurityBroker.getExtensionForAllTables(
				"HonorTableSecurity", PersistenceConstants.REPOSITORY_FOUNDATION, securityDTO);
		String tableName;
		int isHistoryTable;
		String isHistoryStr;
		ExtensionDTO extensionDTO = null;
		
		List<HcmMetaTable> allHCMTables = getHCMMetaTables( request );

		Vector<String> columnDataVector = null;
		logger.debug("@getHonorSecurityModelDataVector Before creating rowVector from allHCMTables");
		for (HcmMetaTable hcmMetaTable : allHCMTables) {
			
			tableName = hcmMetaTable.getHcmTableName();
			isHistoryTable = hcmMetaTable.getIsHistory();
			isHistoryStr = isHistoryTable == 1 ? Boolean.toString(true) : Boolean.toString(false);
			// Extension keys are looked up in upper case; tables without an entry show "N".
			extensionDTO = extensionMap.get(tableName.toUpperCase());
			String extensionValue = "N";
			if(extensionDTO != null){
				extensionValue = extensionDTO.getValue();
			}
			columnDataVector = getHonorSecurityModelTableRow(isHistoryStr , tableName, extensionValue);
			rowVector.add(columnDataVector);
		}
		return rowVector;
	}
	
	/**
	 * Saves the honor table security flags set by the user in the Table Security extension.
	 *
	 * @param request HttpServletRequest object
	 * @throws HCMCoreException
	 */
	public static void saveHonorTableSecurity(HttpServletRequest request) throws HCMCoreException{
		
		Map<String, ExtensionDTO> tableExtensionMap = new HashMap<String, ExtensionDTO>();
		Locale locale = HcmWebUtil.getHCMLocale(request);
		// Every listed table starts at "N", so tables left unchecked are saved as "N"; with no
		// list, nothing is saved and no message is shown.
		String[] allTables = request.getParameterValues("ADMIN_SECURITY_TABLESECURITY_EXTENSION_TABLESLIST");
		String tableName;
		ExtensionDTO extensionDTO = null;
		if(allTables != null){
			for(int i = 0 ; i < allTables.length; i++){
				tableName = allTables[i];
				extensionDTO = new ExtensionDTO();
				extensionDTO.setName("HonorTableSecurity");
				extensionDTO.setValue("N");
				tableExtensionMap.put(tableName, extensionDTO);
			}
			SecurityDTO securityDTO = (SecurityDTO) request.getSession().getAttribute("HCMSecurityDTO");
			String[] tablesWithHonorSecurityChecked = request.getParameterValues("ADMIN_SECURITY_APPLY_RLS_CHECKBOX");
			if(tablesWithHonorSecurityChecked != null){
				for(int i = 0; i < tablesWithHonorSecurityChecked.length; i++){
					String table = tablesWithHonorSecurityChecked[i];
					// A checked table must also be in the tables list, or get returns null and
					// this throws.
					tableExtensionMap.get(table).setValue("Y");
				}
			}
			List<String> unsuccessfulTables = AdminSecurityBroker.updateExtensionsForAllTables("HonorTableSecurity", PersistenceConstants.REPOSITORY_FOUNDATION, securityDTO,
					tableExtensionMap);
	        Messages message = VisualsHelper.getMessages(request);
			// Tables the broker could not update are listed in one error; otherwise one success
			// message is shown.
			if(unsuccessfulTables != null && unsuccessfulTables.size() > 0){
				message.addError(RB.formatString("Admin.Security.TableExtension.HonorTableSecurity.SaveFailureConfirmation.txt", locale, unsuccessfulTables));
			}
			else{
				message.addInfo(RB.getString("Admin.Security.TableExtension.HonorTableSecurity.SaveSuccessConfirmation.txt", locale));
			}
		}
	}
	
	/**
	 * Returns action identifier to be put to show View Permissions page from various different pages.
	 *
	 * @param actionId - action id
	 * @param moduleId - module id
	 * @return String action identifier
	 */
	public static String getActionIdentifierForViewPermissions(String actionId, String moduleId){
		// Example: module "3" and action "7" give "3_7".
		return moduleId+"_"+actionId;
	}
	
	/**
	 * Returns map of direct permissions submitted from view permissions page against each action. 
	 *
	 * @param request
	 * @return Map containing action id as key and boolean value corresponding to make it granted to that particular action id.
	 */
	public static Map<String, Boolean> getSubmittedDirectPermissions(HttpServletRequest request)
	{
		Map<String, Boolean> submittedDirectPermissionMap = new HashMap<String, Boolean>();
		String[] submittedModuleActionsIds = request.getParameterValues("ADMIN_IDENTITY_DIRECT_PERMISSION_ACTIONS");
		if(submittedModuleActionsIds != null && submittedModuleActionsIds.length > 0)
		{
			for(int i = 0; i < submittedModuleActionsIds.length; i++)
			{
				// Only a value of "true", in any case, grants; a missing or other value maps to
				// false.
				String submittedValue = request.getParameter("ACTIONPREFIX"+submittedModuleActionsIds[i]);
				boolean isActionGranted = Boolean.parseBoolean(submittedValue);
				submittedDirectPermissionMap.put(submittedModuleActionsIds[i], isActionGranted);
			}
		}
		return submittedDirectPermissionMap;
	}


	/**
	 * Creates a dropdown menu that is not secured by menu permissions.
	 *
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 * @param locale
	 * @return SimpleMenuBar object containing dropdown menu
	 */
	public static SimpleMenuBar getUnsecuredDropDownMenu(
		HttpServletRequest request, HttpServletResponse response, Locale locale) {

		List<MenuBarItem> menuModel = new ArrayList<MenuBarItem>();
		MenuBarItem item = new MenuBarItem();
		
		item.setSubMenu(getPopupModel(locale));
		menuModel.add(item);
		// This menu is built directly and is not filtered by menu permissions; its single item
		// only shows an alert.
		SimpleMenuBar mb = new SimpleMenuBar( "usmb" );
        mb.setModel(menuModel);

		return mb;
	}
	
	/**
	 * Creates the popup menu items for the unsecured dropdown menu.
	 *
	 * @param locale
	 * @return List<PopupMenuItem>
	 */
	private static List<PopupMenuItem> getPopupModel(Locale locale) {
		
		List<PopupMenuItem> model = new ArrayList<PopupMenuItem>();
		PopupMenuItem item1 = new PopupMenuItem();
		item1.setText(RB.getString("Admin.Security.ColumnPermissions.MenuItem.Remove.txt", locale));
		item1.setImage("DeleteRed.gif");
		item1.setJavascript("alert(\""+RB.getString("Admin.Security.ColumnPermissions.Delete.txt", locale)+"\");");
		model.add(item1);
		return model;
	}



}
