package com.ralnoro.solutions.hcm.core.admin.brokers;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.businessobjects.AdminSecurityBO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.access.model.PermissionsViewTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.extensions.ExtensionDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.model.FilterDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.util.List;
import java.util.Map;

/**
 * The Class AdminSecurityBroker. This will act as a broker between ADMIN JSPs and Core BOs
 */
public class AdminSecurityBroker {

    /**
     * Gets the list of tables from security schema
     * 
     * @return  List<TableMetaBean> list of table name & parent group
     * @throws  HCMCoreException
     */
    public static List<TableMetaBean> getTablesList() throws HCMCoreException {
        // A fresh AdminSecurityBO is created for each call, here and in every method below, so no
        // state is shared between calls.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getTablesList();
    }

    /**
     * Gets the column meta data for a specific table
     * 
     * @return List<ColMetaBean> list of column meta bean
     * @param String table name
     * @throws HCMCoreException
     */
    public static List<ColMetaBean> getColumnsMetaData(String table) throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getColumnsMetaData(table);
    }

    /**
     * Add specified filter to security schema
     * 
     * @param filterDTO FilterDTO
     * @return int count records modified by insert
     * @throws HCMCoreException
     */
    public static int addRLSFilter(FilterDTO filterDTO) throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.addRLSFilter(filterDTO);
    }

    /**
     * Delete specified filter from security schema
     * 
     * @param filterDTO
     * @return count records modified by delete
     * @throws HCMCoreException
     */
    public static int deleteRLSFilter(FilterDTO filterDTO) throws HCMCoreException {
        // The delete count is passed back exactly as the business object returns it.
        AdminSecurityBO secBO = new AdminSecurityBO();
        int result = secBO.deleteRLSFilter(filterDTO);
        return result;
    }

    /**
     * Method updateRLSFilter.
     * 
     * @param origDTO
     *            FilterDTO
     * @param filterDTO
     *            FilterDTO
     * 
     * @return boolean
     * 
     * @throws HCMCoreException
     *             if any.
     */
    public static boolean updateRLSFilter(FilterDTO origDTO, FilterDTO filterDTO) throws HCMCoreException  {
        // Both the original filter and the new filter go through, so the business object can
        // locate the existing record from origDTO.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.updateRLSFilter(origDTO, filterDTO);
    }

    /**
     * Gets the authorized actions for specified module
     * 
     * @param moduleId
     * @param userName
     * @return list of actions authorized for module
     * @throws HCMCoreException
     */
    public static List getAllAuthorizedActionsForModule(int moduleId, String userName) throws HCMCoreException {
        // This returns a raw List, so callers must cast the elements themselves.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getAllAuthorizedActionsForModule(moduleId, userName);
    }

    /**
     * Gets the filters for specified table
     * 
     * @param tblname table name
     * @param colname
     * @return list select/list of security filters
     * @throws HCMCoreException
     */
    public static FilterDTO[] getFilters(String tblname, String colname) throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getFilters(tblname, colname);
    }

    /**
     * Gets all the authorized actions configured in security schema & deployed as application
     * 
     * @return list of all authorized action available
     * @throws HCMCoreException
     */
    public static List getAllModuleActions() throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getAllModuleActions();
    }

    /**
     * Gets the identities based on searchStr and other specified criterias
     * 
     * @param SessionContextInterface sci
     * @param String searchStr search string entered by user
     * @param boolean userFlg flag for users required/not
     * @param boolean roleFlg flag for roles required/not
     * @param boolean groupFlg flag for groups required/not
     * @return list of identities
     * @throws Exception
     */
    public static List getIdentities(SessionContextInterface sci, String searchStr, boolean userFlg, boolean roleFlg,
            boolean groupFlg) throws Exception {
        // This declares a plain Exception rather than HCMCoreException, so callers must handle the
        // broader type.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getIdentities(sci, searchStr, userFlg, roleFlg, groupFlg);
    }

    /**
     * Modifies the authorized actions for specifiec identity (user/role/group)
     * 
     * @param String idType identity type user/role/group
     * @param String identityName  
     * @param ActionDTO adto
     * @return integer value count of records modified
     * @throws HCMCoreException
     */
    public static int modifyAuthorization(String idType, String identityName, ActionDTO adto) throws HCMCoreException {
        // The idType argument comes before identityName here, while persistIdentityAuthorization
        // takes them the other way round, name first and then type.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.modifyAuthorization(idType, identityName, adto);
    }

    /**
     * Create new authorized action for identity (modify if identity already has ACL)
     * 
     * @param String identityName Identity name
     * @param String identityType Identity type user/role/group
     * @param ActionDTO[] dtos 
     * @return  integer value count of records modified
     * @throws HCMCoreException
     */
    public static int persistIdentityAuthorization(String identityName, String identityType, ActionDTO[] dtos) throws HCMCoreException {
        // The name comes first and the type second, which is the reverse of modifyAuthorization.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.persistIdentityAuthorization(identityName, identityType, dtos);
    }

    /**
     * Gets all the authorized actions for a module (irrespective of identity)
     * 
     * @param int moduleid
     * @return list of actions
     * @throws HCMCoreException
     */
    public static List getModuleActions(int moduleid) throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getModuleActions(moduleid);
    }

    /**
     * Update custom additional actions added by admin (resource level)
     * 
     * @param List<ActionDTO> lstRemove List of actions to be updated
     * @param List<ActionDTO> lstAdd List of actions to be added
     * @return integer count of records modified
     * @throws HCMCoreException
     */
    public static int updateCustomObjects(List<ActionDTO> lstRemove, List<ActionDTO> lstAdd) throws HCMCoreException  {
        // Both lists are handed over in a single call, removals first and additions second.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.updateCustomObjects(lstRemove, lstAdd);
    }

    /**
     * Delete custom additional actions added by admin (resource level)
     * 
     * @param String actionId action to be deleted
     * @return integer count of records modified
     * @throws HCMCoreException
     */
    public static int deleteCustomObject(String actionId) throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.deleteCustomObject(actionId);
    }

    /**
     * method walkTree.
     * 
     * @param TreeNode
     *            currentTree
     * @param TreeNode
     *            newNode
     * @param String
     *            nodeId
     * 
     * @return TreeNode
     */
    public static TreeNode walkTree(TreeNode currentTree, TreeNode newNode, String nodeId) {
        // This declares no checked exception, unlike most of the methods in this class.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.walkTree(currentTree, newNode, nodeId);
    }

    /**
     * Method expandNode.
     * 
     * @param menuModel
     *            TreeNode
     * @param nodeId
     *            String
     * 
     * @return TreeNode
     */
    public static TreeNode expandNode(TreeNode menuModel, String nodeId) {
        // Like walkTree, this declares no checked exception.
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.expandNode(menuModel, nodeId);
    }

    /**
     * Method getColumnPermissions.
     * 
     * @param tblname
     *            String
     * @param colname
     *            String
     * @param securityDTO
     *            SecurityDTO
     * 
     * @return PermissionsViewTO
     * 
     * @throws HCMCoreException
     */
    public static PermissionsViewTO getColumnPermissions(String tblname, String colname, SecurityDTO securityDTO)
            throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getColumnPermissions(tblname, colname, securityDTO);
    }

    public static PermissionsViewTO getColumnPermissionsForIdentity(String tblname, String colname,
            List<IdentityDTO> identityDTO, SecurityDTO securityDTO)
            throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getColumnPermissionsForIdentity(tblname, colname, identityDTO, securityDTO);
    }

    public static PermissionsViewTO removeColumnPermissionIdentity(String table, String column,
            SecurityDTO securityDTO, IdentityDTO identityDTO)
            throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.removeColumnPermissionIdentity(table, column, securityDTO, identityDTO);
    }

    /**
     * The isDelete argument is an int and is passed through as is; its meaning belongs to the
     * business object.
     */
    public static int removeAuthorization(String moduleName, String idtype, int isDelete, String idkey) throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.removeAuthorization(moduleName, idtype, isDelete, idkey);
    }

    /**
     * Takes the same arguments as updateColumnPermissions but calls the apply-and-propagate path,
     * so the two must not be swapped.
     */
    public static PermissionsViewTO applyAndPropagateColumnPermissions(String tblname,
            String colname, SecurityDTO securityDTO, Map newRowRecord, PermissionsViewTO permsView)
            throws HCMCoreException  {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.applyAndPropagateColumnPermissions(tblname, colname, securityDTO, newRowRecord, permsView);
    }

    public static PermissionsViewTO updateColumnPermissions(String tblname,
            String colname, SecurityDTO securityDTO, Map newRowRecord, PermissionsViewTO permsView)
            throws HCMCoreException  {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.updateColumnPermissions(tblname, colname, securityDTO, newRowRecord, permsView);
    }

    /**
     * Document permissions are keyed by the sbip string in place of the table and column pair.
     */
    public static PermissionsViewTO updateDocumentPermissions(String sbip,
            SecurityDTO securityDTO, Map newRowRecord, PermissionsViewTO permsView)
            throws HCMCoreException  {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.updateDocumentPermissions(sbip, securityDTO, newRowRecord, permsView);
    }

    public static PermissionsViewTO getDocumentPermissions(String sbip,
            SecurityDTO securityDTO)
            throws HCMCoreException  {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getDocumentPermissions(sbip, securityDTO);
    }

    public static PermissionsViewTO getDocumentPermissionsForIdentity(String sbip, List<IdentityDTO> identityDTO,
            SecurityDTO securityDTO)
            throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.getDocumentPermissionsForIdentity(sbip, identityDTO, securityDTO);
    }

    /**
     * Method removeDocumentPermissionIdentity.
     * @param sbip String
     * @param securityDTO SecurityDTO
     * @param identityDTO IdentityDTO
     * @return PermissionsViewTO
     * @throws HCMCoreException
     */
    public static PermissionsViewTO removeDocumentPermissionIdentity(String sbip,
            SecurityDTO securityDTO, IdentityDTO identityDTO) throws HCMCoreException {
        AdminSecurityBO secBO = new AdminSecurityBO();
        return secBO.removeDocumentPermissionIdentity(sbip, securityDTO, identityDTO);
    }

    /**
     * Method getExtensionForAllTables.
     * 
     * @param xtnAttrName
     *            String
     * @param value
     *            String
     * @param securityDTO
     *            SecurityDTO
     * 
     * @throws HCMCoreException
     */

    public static Map<String, ExtensionDTO> getExtensionForAllTables(String xtnAttrName, String value, SecurityDTO securityDTO)
            throws HCMCoreException{
        // Builds a new AdminSecurityBO inline; the result maps each key to its ExtensionDTO.
        return new AdminSecurityBO().getExtensionForAllTables(xtnAttrName, value, securityDTO);
    }

    /**
     * Method updateExtensionsForAllTables.
     * 
     * @param xtnAttrName
     *            String
     * @param value
     *            String
     * @param securityDTO
     *            SecurityDTO
     * 
     * @throws HCMCoreException
     */

    public static List<String> updateExtensionsForAllTables(String xtnAttrName, String value, SecurityDTO securityDTO,
            Map<String, ExtensionDTO>  tblXtnMap) throws HCMCoreException{
        // Expects tblXtnMap in the form that getExtensionForAllTables returns, and sends it back
        // along with the same attribute name and value.
        return new AdminSecurityBO().updateExtensionsForAllTables(xtnAttrName, value, securityDTO, tblXtnMap);
    }

}
