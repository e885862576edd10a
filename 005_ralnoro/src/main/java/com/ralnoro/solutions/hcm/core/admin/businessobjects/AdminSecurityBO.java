package com.ralnoro.solutions.hcm.core.admin.businessobjects;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.access.ColumnAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.DocumentAccessControl;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.data.Authorization;
import com.ralnoro.solutions.hcm.core.security.authorization.data.AuthorizationManager;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.IdentityHelper;
import com.ralnoro.solutions.hcm.core.security.dataaccess.filter.RLSFilter;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions.ExtensionDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions.TableExtensionsManager;
import com.ralnoro.solutions.hcm.core.security.dataaccess.model.FilterDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdminSecurityBO {

	/**
	 * Read once when the class is loaded, so every column and document permission call below uses
	 * the same repository; a change to the property needs a reload.
	 */
	private static final String REPOSITORY_FOUNDATION = ConfigurationUtility.getPropertyValue("HCMRepos");

	/**
	 * Function returns list of all tables
	 */
	public List<TableMetaBean> getTablesList() throws HCMCoreException {
		return DataDictionaryService.getTablesList();
	}
	
	/**
	 * Function returns list of columns for a table 
	 * 
	 * @param table
	 */
	public List<ColMetaBean> getColumnsMetaData(String table) throws HCMCoreException {
		return DataDictionaryService.getColumnsMetaData(table);
	}

	/**
	 * Method is used to save filters in tables into database 
	 * 
	 * @param filterDTO 
	 */
	public int addRLSFilter(FilterDTO filterDTO) throws HCMCoreException {
		// A new filter helper is built on every call; no state is kept between filter calls.
		RLSFilter rlsFilter = new RLSFilter();
		int result = rlsFilter.newRLSFilter(filterDTO);
		return result;
	}

	/**
	 * Method is used to delete filters in tables from database 
	 * 
	 * @param filterDTO 
	 */
	public int deleteRLSFilter(FilterDTO filterDTO) throws HCMCoreException {
		RLSFilter rlsFilter = new RLSFilter();
		int result = rlsFilter.deleteRLSFilter(filterDTO);
		return result;
	}
	
	/**
	 * Method is used to update filters in tables into database
	 * 
	 * @param origDTO
	 * @param filterDTO
	 */
	public boolean updateRLSFilter(FilterDTO origDTO, FilterDTO filterDTO) throws HCMCoreException {
		RLSFilter rlsFilter = new RLSFilter();
		return rlsFilter.updateRLSFilter(origDTO, filterDTO);
	}

	/**
	 * Method is used to retrieve all authorized actions for a module.
	 * 
	 * @param module
	 * @param actionName
	 * @throws HCMCoreException
	 */
	public List getAllAuthorizedActionsForModule(int module, String actionName)
			throws HCMCoreException {
		// Each authorization call uses a new manager, so nothing is cached in this class between
		// requests.
		Authorization auth = new AuthorizationManager();
		List actionList = auth.getAllAuthorizedActionsForModuleNew(module,
				actionName);
		return actionList;
	}
	
	/**
	 * Method is used to get all filters from table
	 *  
	 * @param table
	 * @param type
	 */
	public FilterDTO[] getFilters(String table, String type) throws HCMCoreException {
		RLSFilter rlsFilter = new RLSFilter();
		FilterDTO[] dtos = rlsFilter.getFilters(table, type);
		return dtos;
	}

	/**
	 * Method is used to retrieve all available module actions.
	 * 
	 * @throws HCMCoreException
	 */
	public List getAllModuleActions() throws HCMCoreException {
		Authorization auth = new AuthorizationManager();
		List actionList = auth.getAllModuleActions();
		return actionList;
	}

	/**
	 * Method is used to list all available identities  
	 * @param sci
	 * @param searchStr
	 * @param userflg
	 * @param roleflg
	 * @param groupflg
	 * @throws Exception
	 */
	public List getIdentities(SessionContextInterface sci, String searchStr, boolean userflg, boolean roleflg, boolean groupflg) throws Exception {
		return IdentityHelper.getIdentities(sci, searchStr, userflg, roleflg, groupflg);
	}
	
	/**
	 * Method is used to modify the identity record
	 * 
	 * @param identityType
	 * @param name
	 * @param adto
	 * @throws HCMCoreException
	 */
	public int modifyAuthorization(String identityType, String name,
			ActionDTO adto) throws HCMCoreException {
		Authorization auth = new AuthorizationManager();
		return auth.modifyAuthorizationNew(identityType, name, adto);
	}

	/**
	 * Method is used to save identity and authorized action for that identity to database
	 * 
	 * @param identityName
	 * @param identityType
	 * @param dtos
	 * @throws HCMCoreException
	 */
	public int persistIdentityAuthorization(String identityName,
			String identityType, ActionDTO[] dtos) throws HCMCoreException {
		Authorization auth = new AuthorizationManager();
		return auth.persistIdentityAuthorization(identityName, identityType, dtos);
	}

	/**
	 * Method is used to get action objects configured for particular module
	 * 
	 * @param moduleId
	 * @throws HCMCoreException
	 */
	public List getModuleActions(int moduleId) throws HCMCoreException {
		Authorization auth = new AuthorizationManager();
		return auth.getModuleActions(moduleId);
	}

	/**
	 * Method is used to update Custom object list in database
	 * 
	 * @param objectsTobeUpdated
	 * @param objectsTobeAdded
	 * @throws HCMCoreException
	 */
	public int updateCustomObjects(List<ActionDTO> objectsTobeUpdated, List<ActionDTO> objectsTobeAdded)
			throws HCMCoreException {
		Authorization auth = new AuthorizationManager();		
		return auth.updateCustomObjects(objectsTobeUpdated, objectsTobeAdded);
	}
	
	/**
	 * Method is used to delete Custom object from database
	 * 
	 * @param actionId
	 * @throws HCMCoreException
	 */
	public int deleteCustomObject(String actionId) throws HCMCoreException {
		Authorization auth = new AuthorizationManager();		
		return auth.deleteCustomObject(actionId);
	}

	/***
	 * This function is used to walk through the tree to find a particular node.
	 *   
	 * @param model
	 * @param o
	 * @param nodeId
	 */
	public TreeNode walkTree(TreeNode model, TreeNode o, String nodeId) {
		// Depth-first search that compares names without regard to case; the node passed in is
		// checked before any of its children.
		int cc = o.getChildCount();
		TreeNode childNode = null;
		TreeNode foundNode = null;
		if(o.getName().equalsIgnoreCase(nodeId)){
			return o;
		}
		for (int i = 0; i < cc; i++) {
			childNode = (TreeNode)o.getChildAt(i);
			// A direct child that matches ends the loop at once, so among siblings the first match
			// in child order wins.
			if(childNode.getName().equalsIgnoreCase(nodeId)){
				foundNode = childNode;
				break;
			}
			// This check sees the result of the recursive call from the previous pass, so a match
			// found deeper in one subtree stops the scan of the remaining siblings.
			if(foundNode != null)
				break;
			// The recursion returns null when nothing matches below this child; the loop then goes
			// on to the next sibling.
			foundNode = walkTree(model, childNode, nodeId);
		}
		// Null when neither this node nor any node under it carries the name.
		return foundNode;
	}

	/**
	 * This function is used to find the selected node and expand all of its
	 * ancestor nodes.
	 * 
	 * @param model
	 * @param nodeId
	 */
	public TreeNode expandNode(TreeNode model, String nodeId) {
		// The search starts at the model root, so getRoot must return a TreeNode of this library
		// or the cast fails.
		TreeNode expandedNode = walkTree(model, (TreeNode)model.getRoot(), nodeId);
		if(expandedNode != null ){
			// Parents are typed as Swing tree nodes because getParent comes from that interface;
			// only ancestors that are TreeNode of this library can be expanded.
			javax.swing.tree.TreeNode parent = expandedNode.getParent();
			expandedNode.getNodeText();
			// Walks up to the root, expanding every ancestor so the found node is visible; the
			// found node itself is left as it is.
			while(parent != null){
				if(parent instanceof TreeNode){
					((TreeNode)parent).setExpanded(true);
				}
				parent = parent.getParent();
			}
		}
		// Null when no node matched, in which case nothing is expanded.
		return expandedNode;
	}
	
	
    /**
     * Function is used to get identities for a column
     * 
     * @param table
     * @param column
     * @param securityDTO
     * @throws HCMCoreException
     */
    public PermissionsViewTO getColumnPermissions(String table, String column, SecurityDTO securityDTO) throws HCMCoreException {
        ColumnAccessControl accessControl = new ColumnAccessControl();
        // The column comes before the table in this call, which is the reverse of this method's
        // own order.
        return accessControl.getPermissionsView(column, table, REPOSITORY_FOUNDATION, securityDTO);
    }

	/**
	 * Function is used to get permissions for a column for particular identities
	 *
	 * @param table
	 * @param column
	 * @param identities : Identities for which permissions are needed
	 * @param securityDTO
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO getColumnPermissionsForIdentity(String table, String column, List<IdentityDTO> identities, SecurityDTO securityDTO) throws HCMCoreException {
		ColumnAccessControl accessControl = new ColumnAccessControl();
		return accessControl.getPermissionForIdentity(column, table, REPOSITORY_FOUNDATION, identities, securityDTO);
	}

    /**
     * Function is used to remove column permissions for a identity
     * 
     * @param table
     * @param column
     * @param securityDTO
     * @param identityDTO
     * @throws HCMCoreException
     */
    public PermissionsViewTO removeColumnPermissionIdentity(String table, String column, SecurityDTO securityDTO, IdentityDTO identityDTO) throws HCMCoreException {
        ColumnAccessControl accessControl = new ColumnAccessControl();
        return accessControl.removeIdentity(column, table, REPOSITORY_FOUNDATION, securityDTO, identityDTO);
    }
    
	/**
	 * Method is used to remove authorization for 1 particular identity
	 * 
	 * @param identityName
	 * @param identityType
	 * @param module
	 * @param actionId
	 * @throws HCMCoreException
	 */
	public int removeAuthorization(String identityName, String identityType, int module, String actionId)
			throws HCMCoreException {
		Authorization authorization = new AuthorizationManager();
		return authorization.removeAuthorization(identityName, identityType, module, actionId);
	}


    /**
     * This function is used to persist permissions for a column and propagate them to the other tables
     * having a column of the same name.
     * 
     * @param table
     * @param column
     * @param securityDTO
     * @param newPermissions
     * @param currentPermissions
     * @throws HCMCoreException
     */
    public PermissionsViewTO applyAndPropagateColumnPermissions(String table, String column, SecurityDTO securityDTO, Map newPermissions,
            PermissionsViewTO currentPermissions) throws HCMCoreException {
		// The passed table always comes first in the list, followed by every other table that has
		// a column of the same name.
		AdminDataBO adminDataBO = new AdminDataBO();
    	List<HcmMetaColumn> columnList = adminDataBO.getMetaColumnListForColumnName(column);
    	List<String> propagateTableList = new ArrayList<String>();
    	propagateTableList.add(table);
    	for (HcmMetaColumn hcmMetaColumn : columnList) {
			int tableId = hcmMetaColumn.getTableId();
			// One table lookup per matching column; the table id is passed to the lookup as a
			// string.
			HcmMetaTable hcmMetaTable = adminDataBO.getTableFromTableId(String.valueOf(tableId));
			String tableName = hcmMetaTable.getHcmTableName();
			// The name compare ignores case, so the source table is not added a second time even
			// when the metadata spells it differently.
			if(! table.equalsIgnoreCase(tableName))
				propagateTableList.add(hcmMetaTable.getHcmTableName());
		}
        ColumnAccessControl accessControl = new ColumnAccessControl();
        // The same new and current permissions are applied to each table in the list, so all those
        // columns end up sharing one permission set.
        return accessControl.updateAndPropagatePermissions(column, table, REPOSITORY_FOUNDATION, securityDTO, newPermissions, currentPermissions, propagateTableList);
    }

    /**
     * This function is used to persist permissions for a column
     * 
     * @param table
     * @param column
     * @param securityDTO
     * @param newPermissions
     * @param currentPermissions
     * @throws HCMCoreException
     */
    public PermissionsViewTO updateColumnPermissions(String table, String column, SecurityDTO securityDTO, Map newPermissions,
            PermissionsViewTO currentPermissions) throws HCMCoreException {
        ColumnAccessControl accessControl = new ColumnAccessControl();
        return accessControl.updatePermissions(column, table, REPOSITORY_FOUNDATION, securityDTO, newPermissions, currentPermissions);
    }
    
	/**
	 * This function is used to update permissions for a document
	 * 
	 * @param sbip
	 * @param securityDTO
	 * @param newPermissions
	 * @param currentPermissions
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO updateDocumentPermissions(String sbip, SecurityDTO securityDTO,
			Map newPermissions, PermissionsViewTO currentPermissions) throws HCMCoreException {
		DocumentAccessControl accessControl = new DocumentAccessControl(); 
		return accessControl.updatePermissions(sbip, REPOSITORY_FOUNDATION, securityDTO,
				newPermissions, currentPermissions);
	}
    
	/**
	 * Function is used to remove document permissions for a identity
	 * 
	 * @param sbip
	 * @param securityDTO
	 * @param identityDTO
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO removeDocumentPermissionIdentity(String sbip, SecurityDTO securityDTO,
			IdentityDTO identityDTO) throws HCMCoreException {
		DocumentAccessControl accessControl = new DocumentAccessControl(); 
		return accessControl.removeIdentity(sbip, REPOSITORY_FOUNDATION, securityDTO,
				identityDTO);
	}

	/**
	 * Function is used to get permissions for a document for particular identities
	 *
	 * @param sbip
	 * @param identities
	 * @param securityDTO
	 * @throws HCMCoreException
	 */
	public PermissionsViewTO getDocumentPermissionsForIdentity(String sbip, List<IdentityDTO> identities, SecurityDTO securityDTO)
			throws HCMCoreException {
		DocumentAccessControl accessControl = new DocumentAccessControl(); 
		return accessControl.getPermissionForIdentity(sbip, REPOSITORY_FOUNDATION, identities, securityDTO);
	}

    /**
     * Function is used to get Identities for a document
     * 
     * @param sbip
     * @param securityDTO
     * @throws HCMCoreException
     */
    public PermissionsViewTO getDocumentPermissions(String sbip, SecurityDTO securityDTO) throws HCMCoreException {
        DocumentAccessControl accessControl = new DocumentAccessControl(); 
        return accessControl.getPermissionsView(sbip, REPOSITORY_FOUNDATION, securityDTO);
    }
    
	
	/**
	 * Function is used to get extension for all tables for the passed extension name
	 * 
	 * @param extensionName
	 * @param repository
	 * @param securityDTO
	 * @throws HCMCoreException
	 */
	public Map<String, ExtensionDTO> getExtensionForAllTables(String extensionName, String repository, SecurityDTO securityDTO) throws HCMCoreException {
		return new TableExtensionsManager(extensionName).getExtensionForAllTables(repository, securityDTO);
	}

	/**
	 * Function is used to update extension for all the tables
	 * 
	 * @param extensionName
	 * @param repository
	 * @param securityDTO
	 * @param inputTablesExtensionMap
	 * @throws HCMCoreException
	 */
	public List<String> updateExtensionsForAllTables(String extensionName, String repository, SecurityDTO securityDTO,
			Map<String, ExtensionDTO> inputTablesExtensionMap) throws HCMCoreException {
		return new TableExtensionsManager(extensionName)
				.updateExtensionsForTables(repository, securityDTO, inputTablesExtensionMap);
		
	}


}
