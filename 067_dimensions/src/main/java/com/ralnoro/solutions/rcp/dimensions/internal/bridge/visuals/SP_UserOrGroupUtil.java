package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.UserOrGroupToStringTransform;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.client.ActionManagerService;
import com.ralnoro.solutions.security.client.ActionManagerWebDelegate;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.GroupActionDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.solutions.user.client.GroupManagerService;
import com.ralnoro.solutions.user.client.UserManagerService;
import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * User or group action utility methods.
 */
final class SP_UserOrGroupUtil {

	/**
	 * Filters the specified collection with a list of
	 * user or group ids to exclude.
	 * @param users collection of UserDTO or GroupDTO 
	 * @param userNamesToExclude
	 * @return a list of UserDTO or GroupDTO objects
	 */
	private static List getUsersOrGroups(Collection users, List userNamesToExclude) {
		// Keeps the input order and returns a new list; a null exclusion list excludes nothing,
		// and an empty input gives an empty list.
		List rcList = new ArrayList();
		for (Iterator iterator = users.iterator();iterator.hasNext();) {
			Object next = iterator.next();
			// Exclusion matches on the id produced by ID_TRANSFORM, so the caller must pass ids
			// rather than display names.
			String name = (String) UserOrGroupToStringTransform.ID_TRANSFORM.transform(next);
			if (userNamesToExclude != null && userNamesToExclude.contains(name)) {
				continue;
			}
			rcList.add(next);
		}
		return rcList;
	}

	/**
	 * Returns a the list of GroupDTO objects filtering out the 
	 * group names explicitly excluded by the caller.
	 * @param securityDTO
	 * @param groupsToExclude
	 * @return a List of GroupDTO objects, null if no groups found
	 */
	public static List getGroups(SecurityContext securityDTO, List groupsToExclude) {
		Collection allGroups = null;
		GroupManagerService gmd = FinanceApp.getInstance().getSessionBeanManager().getGroupManager();
		try {
			allGroups = gmd.getAllGroup(securityDTO);
			// A null or empty result from the server becomes null here, so callers must handle
			// null as well as an empty list.
			if (allGroups == null || allGroups.isEmpty()) {
				return null;
			}
		}
		catch (UserDataException ex) {
			return null;
		}
		// This can still return an empty list when every group is excluded.
		return getUsersOrGroups(allGroups, groupsToExclude);
	}

	/**
	 * Returns a the list of UserDTO objects excluding the names of all users specified in the excluded user list.
      * @param securityDTO
      * @param usersToExclude
      * @return a List of UserDTO objects, null if no users found
	 */
	public static List getUsers(SecurityContext securityDTO, List usersToExclude) {
		Collection allUsers = null;
		UserManagerService umd = FinanceApp.getInstance().getSessionBeanManager().getUserManager();
		try {
			allUsers = umd.getAllUser(securityDTO);
			if (allUsers == null || allUsers.isEmpty()) {
				return null;
			}
		}
		catch (UserDataException ex) {
			return null;
		}
		return getUsersOrGroups(allUsers, usersToExclude);
	}

	/**
	 * Converts the object array into an array of GroupDTO objects.
	 * @param objArray array of objects to cast to GroupDTO objects
	 * @return an array of GroupDTO objects
	 */
	public static GroupDTO[] toGroupDTOArray(Object[] objArray) {
		// Both null and zero-length input return null instead of an empty array.
		if (objArray != null && objArray.length != 0) {
			GroupDTO[] groups = new GroupDTO[objArray.length];
			// arraycopy checks each element's type, so any element that is not a GroupDTO raises
			// ArrayStoreException.
			System.arraycopy(objArray, 0, groups, 0, groups.length);
			return groups;
		}
		return null;
	}

	/**
	 * Converts the object array into an array of UserDTO objects.
	 * @param objArray the object array to cast to UserDTO objects.
	 * @return an array of UserDTO objects
	 */
	public static UserDTO[] toUserDTOArray(Object[] objArray) {
		if (objArray != null && objArray.length != 0) {
			UserDTO[] users = new UserDTO[objArray.length];
			// Any element that is not a UserDTO raises ArrayStoreException during the copy.
			System.arraycopy(objArray, 0, users, 0, users.length);
			return users;
		}
		return null;
	}

	/**
	 * Determines if the specified user group contains any groups minus excluded groups explicitly 
	 * specified by the caller.
	 * 
	 * @param dto
	 * @param groupsToExclude
	 * @return true if the specified user dto contains any groups besides those explicitly excluded by the caller.
	 */
	public static boolean containsGroups(SecurityContext dto, List groupsToExclude) {
		List list = getGroups(dto, groupsToExclude);
		// Covers both null, meaning none found or lookup failed, and empty, meaning all were
		// excluded.
		return list != null && !list.isEmpty();
	}

	/**
	 * Determines if the specified user group contains any users besides those explicitly excluded caller.
	 * 
	 * @param dto
	 * @param usersToExclude
	 * @return true if the specified user group contains users.
	 */
	public static boolean containsUsers(SecurityContext dto, List usersToExclude) {
		List list = getUsers(dto, usersToExclude);
		return list != null && !list.isEmpty();
	}

	/**
	 * Retrieves the specified user or group action user or name identifier.
	 * @param action
	 * @return the user or group id.
	 */
	public static String getID(ActionDTO action) {
		// Anything that is not a GroupActionDTO is cast to UserActionDTO, so other ActionDTO
		// types, or null, raise ClassCastException.
		if (action instanceof GroupActionDTO) {
			return ((GroupActionDTO) action).getGroup();
		} 
		else {
			return ((UserActionDTO) action).getUser();
		}
	}

	/**
	 * Retrieve the name of a user or group.
	 * @param action action that contains the id to lookup.
	 * @return the name of the user or group
	 * @throws UserDataException
	 */
	public static String getName(ActionDTO action) throws UserDataException {
		String id = getID(action);
		if (action instanceof GroupActionDTO) {
			// user group lookup here.
			GroupDTO groupDTO = getGroup(id);
			// Returns null when the group lookup finds nothing, rather than falling back to the
			// id.
			return groupDTO != null ? groupDTO.getGroupName() : null;
		} else {
			UserDTO userDTO = getUser(id);
			return userDTO != null ? userDTO.getUserNm() : null;
		}
	}

	public static UserDTO getUser(String userId) throws UserDataException {
		UserManagerService userMgr = FinanceApp.getInstance().getSessionBeanManager().getUserManager();
		SecurityContext securityContext = WIPUtilities.getSecurityContext();
		return userMgr.getUser(userId, securityContext);
	}

	public static GroupDTO getGroup(String groupId) throws UserDataException {
		GroupManagerService groupMgr = FinanceApp.getInstance().getSessionBeanManager().getGroupManager();
		SecurityContext securityContext = WIPUtilities.getSecurityContext();
		return groupMgr.getGroup(groupId, securityContext);
	}

	/**
	 * Retrieves the users or groups actions for the specified object type and object id.
	 * @param objectType
	 * @param objectId
	 * @return the collection of actions, or null if there are no actions.
	 * @throws SASSolutionsException
	 */
	public static Collection getUserGroupActions(String objectType, String objectId, boolean includeUsers, boolean includeGroups) throws SASSolutionsException {
		// At least one of the two flags must be true; after this check the final return null
		// cannot be reached.
		if (!includeUsers && !includeGroups) throw new IllegalArgumentException("Either users or groups must be specified.");

		ActionManagerService actionMgr = new ActionManagerWebDelegate();
		SecurityContext securityContext = WIPUtilities.getSecurityContext();
		try {
			if (includeUsers) {
				ActionDTO userAction = new UserActionDTO();
				userAction.setObjType(objectType);
				userAction.setObjId(objectId);
				if (includeGroups) {
					// Both queries go in one batched call; index 0 holds the user actions and
					// index 1 the group actions, and the merged list keeps that order.
					ActionDTO[] dtos = new ActionDTO[2];
					dtos[0] = userAction;
					dtos[1] = new GroupActionDTO();
					dtos[1].setObjType(objectType);
					dtos[1].setObjId(objectId);
					Collection[] collections = actionMgr.getActionsByObjTypeAndObjId(dtos, securityContext);
					// Presizing assumes neither returned collection is null.
					List rc = new ArrayList(collections[0].size() + collections[1].size());
					rc.addAll(collections[0]);
					rc.addAll(collections[1]);
					return rc;
				}
				else {
					return actionMgr.getActionsByObjTypeAndObjId(userAction, securityContext);
				}
			}
			else if (includeGroups) {
				ActionDTO groupAction = new GroupActionDTO();
				groupAction.setObjType(objectType);
				groupAction.setObjId(objectId);
				return actionMgr.getActionsByObjTypeAndObjId(groupAction, securityContext);
			} 
		}
		catch (ClientException ex) {
				throw new SASSolutionsException("An error occurred while retrieving users and groups.", ex);
			}
			catch (RemoteException ex) {
				throw new SASSolutionsException("An error occurred while retrieving users and groups.", ex);
			}
		return null;
	}

	/**
	 * Inserts or updates the specified list of abstract user objects of the specified object at.
	 * @param abstractUsers
	 * @param objectId
	 * @param objectType
	 * @return true if any security actions were created or updated.
	 * @throws SASSolutionsException
	 */
	public static boolean setUserGroupActions(List abstractUsers, String objectId, String objectType) throws SASSolutionsException {
		ActionManagerService amd = new ActionManagerWebDelegate();
		SecurityContext securityContext = WIPUtilities.getSecurityContext();

		// Only modified entries are sent; entries with an existing action are updated and the rest
		// get a newly built action.
		List creates = new ArrayList(abstractUsers.size());
		List updates = new ArrayList(abstractUsers.size());
		int cnt = abstractUsers.size();
		for (int i = 0;i < cnt;i++) {
			SP_AbstractUser user = (SP_AbstractUser) abstractUsers.get(i);
			if (user.isModified()) {
				ActionDTO action = user.getAction();
				if (action != null){
					updates.add(action);
				}
				else {
					creates.add(user.newAction(objectId, objectType));
				}
			}
		}

		boolean modified = false;
		try {
			// Creates are sent before updates; if the create call fails, updates are not
			// attempted.
			if (!creates.isEmpty()) {
				ActionDTO[] actionDTOs = new ActionDTO[creates.size()];
				actionDTOs = (ActionDTO[]) creates.toArray(actionDTOs);
				amd.createAction(actionDTOs, securityContext);
				modified = true;
			}
			if (!updates.isEmpty()) {
				ActionDTO[] actionDTOs = new ActionDTO[updates.size()];
				actionDTOs = (ActionDTO[]) updates.toArray(actionDTOs);
				amd.updateAction(actionDTOs, securityContext);
				modified = true;
			}
			// False means nothing was modified, so no server call was made.
			return modified;
		}
		catch(SASSolutionsException ex){
			throw new SASSolutionsException("An error occurred setting the user and groups actions.", ex);
		}
		catch(RemoteException ex) {
			throw new SASSolutionsException("An error occurred setting the user and groups actions.", ex);
		}
	}

	/**
	 * Removes actions for the specified list of abstract user objects.
	 * @param abstractUsers
	 * @throws SASSolutionsException
	 */
	public static void removeUserGroupActions(List abstractUsers) throws SASSolutionsException {
		List actions = new ArrayList(abstractUsers.size());
		int cnt = abstractUsers.size();
		for (int i = 0;i < cnt;i++) {
			SP_AbstractUser user = (SP_AbstractUser) abstractUsers.get(i);
			// Adds getAction() without a null check, so every entry passed in is expected to
			// already have a stored action.
			actions.add(user.getAction());
		}
		ActionManagerService amd = new ActionManagerWebDelegate();
		// An empty input list still makes one removeAction call with an empty array.
		ActionDTO[] actionDTOs = new ActionDTO[actions.size()];
		actionDTOs = (ActionDTO[]) actions.toArray(actionDTOs);
		try {
			amd.removeAction(actionDTOs, WIPUtilities.getSecurityContext());
		}
		catch(SecurityDataException ex){
			throw new SASSolutionsException("An error occurred removing the user and groups actions.", ex);
		}
		catch(RemoteException ex) {
			throw new SASSolutionsException("An error occurred removing the user and groups actions.", ex);
		}
	}

	public static String getObjectId(Object context) {
		if (context instanceof ObjectIdentityInterface) {
			return ((ObjectIdentityInterface) context).getObjectId();
		}
		else if (context instanceof FiscalCalendarDTO) {
			// Only reached when the context is not an ObjectIdentityInterface; each branch
			// converts the id to a String with toString().
			return ((FiscalCalendarDTO)context).getFiscalCalendarId().toString();
		}
		else if (context instanceof ExchangeRateSetDTO) {
			return ((ExchangeRateSetDTO)context).getID().toString();
		}
		// Any other context is cast to MetadataEntityInterface, so an unsupported type raises
		// ClassCastException.
		return OLAPUtilities.getId((MetadataEntityInterface) context).toString();
	}
}
