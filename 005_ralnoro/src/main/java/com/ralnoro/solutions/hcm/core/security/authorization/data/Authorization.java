package com.ralnoro.solutions.hcm.core.security.authorization.data;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.List;

/**
 * Contains methods for creating, persisting, and removing permissions.
 *
 */
public interface Authorization {
	
    /**
     * Remove an Permission for an object for a given identity.
     * 
     * @param targetType TARGETTYPE target identity-type (user or role) (length 255)
     * @param targetId target identity id (length 255)
     * @param moduleID The ModuleID (length 10)
     * @param objectName object name (length 255)
     * @return error code (OK=0; ERROR!=1) of this update.
     * 
     * @throws HCMCoreException
     */
	int removeAuthorization(String targetType, String targetId, int moduleID, String objectName)
			throws HCMCoreException;
	
    /**
     * This is a method to persist permissions
     * 
     * @param targetType TARGETTYPE target identity-type (user or role) (length 255)
     * @param targetId target identity id (length 255)
     * @param actionDTO the permission to persist
     * @return return the number of objects updated
     * 
     * @throws HCMCoreException
     */
	int modifyAuthorizationNew(String targetType, String targetId, ActionDTO actionDTO)
    		throws HCMCoreException;
    
    /**
     * Get all actions in all modules.
     * 
     * @return an ArrayList of all Actions for every module, or an empty ArrayList
     * if none are found.
     * 
     * @throws HCMCoreException
     */
	List getAllModuleActions() throws HCMCoreException;
    
    /**
     * Get all actions for a specific module.
     * 
     * @param moduleId integer Unique ModuleID
     * 
     * @return an ArrayList of all Actions for a specific module, or an empty ArrayList
     * if none are found.
     * 
     * @throws HCMCoreException
     */
	List getModuleActions(int moduleId) throws HCMCoreException;
    
    /**
     * Get all persisted actions for a targetID and moduleID.
     * 
     * @param moduleId integer Unique ModuleID
     * @param roles List of groups 
     * @return an ArrayList of all actions
     * 
     * @throws HCMCoreException
     */
	List getAllAuthorizedActionsForModuleNew(int moduleId, String roles)
    		throws HCMCoreException;
    
    /**
     * Delete a custom object and associated objects.  You must always manually delete explicit
     * permissions first.
     * 
     * @param objectName unique name of object that will be deleted
     * 
     * @return error code (OK=0; ERROR!=1) of this delete.
     * 
     * @throws HCMCoreException
     */
	int deleteCustomObject(String objectName) throws HCMCoreException;

    /**
     * Updates the custom object information from the old list to the new list.
     * 
     * @param listOfActions old unchanged information for custom objects (usually ALL)
     * @param listOfNewActions updated information for custom objects (usually ALL)
     * @return updated count. Might be -1 if something failed.
     * 
     * @throws HCMCoreException
     */
    int updateCustomObjects(List<ActionDTO> listOfActions, List<ActionDTO> listOfNewActions)
            throws HCMCoreException;
    
    /**
     * Generates and returns a list of all actions this user can perform.
     * Specifically, this means while logged in, I can have permissions for users and roles.
     * This method looks at every one of these and puts each permission into an array only once.
     * The "mostSpecific" permission (DENY, GRANT, or NONE/null) is the winner.
     * Put differently, user-level permissions trump role-level permissions.
     * 
     * @param security the current logged-in user
     * @param identityinuse if in inherited mode, this contains a user whose permissions we want. Otherwise null.
     * 
     * @return NULL on error
     * @return EMPTY list, if there are no actions
     * 
     * @throws HCMCoreException
     */
	ActionDTO[] getAllActionsForIdentity(SecurityDTO security, IdentityDTO identityinuse,
			boolean loggedOnToDB) throws HCMCoreException;

    /**
     * This is a method to persist permissions for a given Identity
     * 
     * @throws HCMCoreException
     */
	int persistIdentityAuthorization(String targetType, String targetId, ActionDTO[] arrayOfActions)
			throws HCMCoreException;
}
