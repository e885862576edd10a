package com.ralnoro.solutions.hcm.core.security.authorization.util;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.RoleInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionCacheDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class gets identities. In the returned object, each identity
 * carries the names of its immediate parent roles and parent groups.
 */
public class IdentityHelper {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(IdentityHelper.class);

	/**
	 * @param sci
	 * @param name
	 * @param personflag
	 * @param roleflag
	 * @param groupflag
	 * @return
	 * @throws Exception
	 * 
	 *             This method returns the Identities that are found based on the
	 *             incoming search name. For each search found, the roles and
	 *             groups associated to the search will be extracted and
	 *             populated into the returned IdentityDTO. This is so that the
	 *             roles and groups associated with a particular identity can be
	 *             directly accessed from the IdentityDTO object returned.
	 */

	public static List<IdentityDTO> getIdentities(SessionContextInterface sci,
			String name, boolean personflag, boolean roleflag, boolean groupflag)
			throws Exception {
		InformationServiceInterface is = ServicesFacade
				.getInformationService();

		List<IdentityDTO> identityList = new ArrayList<IdentityDTO>();

		// Groups and roles come from one search of type IdentityGroup. The type check further down
		// splits them by the flags.
		if (roleflag || groupflag) {
			Filter filter = new Filter();
			FilterComponent fc1 = new FilterComponent("Name",
					1, name);
			FilterComponent fc2 = new FilterComponent("DisplayName",
					1, name);
			// Name and DisplayName are joined as two components of one filter, so a match on
			// either field can return the identity.
			fc1.setAggregation(1);
			fc1.addComponent(fc2);
			filter.setFilterComponent(fc1);
			filter.setType("IdentityGroup");
			logger.debug(filter.getFilterString());

			List identities = is.search(sci.getUserContext(), filter);
			IdentityInterface ii = null;
			// This code iterates through all identities found based on
			// the
			// search and populates the IdentityDTO object with related
			// role/group
			// information associated with the identity.
			if (identities != null) {
				for (Iterator it = identities.iterator(); it.hasNext();) {
					ii = (IdentityInterface) it.next();
					// Refreshed before its group memberships are read.
					ii.refresh();

					List roles = new ArrayList();
					String[] rolesa = null;
					List groups = new ArrayList();
					String[] groupsa = null;

					if (ii != null) {
						List list = ii.getIdentityGroups();
						if (list != null && list.size() > 0) {
							Iterator itg = list.iterator();
							IdentityGroupInterface igi;
							while (itg.hasNext()) {
								igi = (IdentityGroupInterface) itg.next();
								// Direct memberships are split by type: RoleInterface instances
								// become roles, and every other group becomes a group.
								if (igi instanceof RoleInterface) {
									roles.add(igi.getName());
								} else {
									groups.add(igi.getName());
								}
							}
						}
					}

					// The arrays stay null when there are no memberships, not empty. Callers test
					// for null before walking parents.
					if (roles != null && roles.size() > 0) {
						rolesa = new String[roles.size()];
						rolesa = (String[]) roles.toArray(rolesa);
					}

					if (groups != null && groups.size() > 0) {
						groupsa = new String[groups.size()];
						groupsa = (String[]) groups.toArray(groupsa);
					}

					String type = ii.getType();

					// Results are filtered by type so that groups and roles
					// do not overlap when both flags are set.
					if (!"ROLE".equalsIgnoreCase(type)
							&& groupflag) {

						IdentityDTO dto = new IdentityDTO();
						dto.setName(ii.getName());
						dto.setDisplayName(ii.getDisplayName());
						dto.setDesc(ii.getDescription());
						dto.setGroup(true);
						dto.setRoles(rolesa);
						dto.setGroups(groupsa);
						logger.debug(dto.toString());

						identityList.add(dto);
					} else if ("ROLE"
							.equalsIgnoreCase(type) && roleflag) {

						IdentityDTO dto = new IdentityDTO();
						dto.setName(ii.getName());
						dto.setDisplayName(ii.getDisplayName());
						dto.setDesc(ii.getDescription());
						dto.setRole(true);
						dto.setRoles(rolesa);
						dto.setGroups(groupsa);
						logger.debug(dto.toString());

						identityList.add(dto);
					}

				}
			}
		}

		// Persons need their own search, because the search above covers only IdentityGroup.
		// Results are appended after the groups and roles.
		if (personflag) {
			Filter filter = new Filter();
			FilterComponent fc1 = new FilterComponent("Name",
					1, name);
			FilterComponent fc2 = new FilterComponent("DisplayName",
					1, name);

			fc1.setAggregation(1);
			fc1.addComponent(fc2);

			filter.setFilterComponent(fc1);
			filter.setType("Person");
			logger.debug(filter.getFilterString());

			List identities = is.search(sci.getUserContext(), filter);
			IdentityInterface ii = null;

			if (identities != null) {
				for (Iterator it = identities.iterator(); it.hasNext();) {
					ii = (IdentityInterface) it.next();
					ii.refresh();

					List roles = new ArrayList();
					String[] rolesa = null;
					List groups = new ArrayList();
					String[] groupsa = null;

					if (ii != null) {
						List list = ii.getIdentityGroups();
						if (list != null && list.size() > 0) {
							Iterator itg = list.iterator();
							IdentityGroupInterface igi;
							while (itg.hasNext()) {
								igi = (IdentityGroupInterface) itg.next();
								if (igi instanceof RoleInterface) {
									roles.add(igi.getName());
								} else {
									groups.add(igi.getName());
								}
							}
						}
					}

					if (roles != null && roles.size() > 0) {
						rolesa = new String[roles.size()];
						rolesa = (String[]) roles.toArray(rolesa);
					}

					if (groups != null && groups.size() > 0) {
						groupsa = new String[groups.size()];
						groupsa = (String[]) groups.toArray(groupsa);
					}

					IdentityDTO dto = new IdentityDTO();
					dto.setName(ii.getName());
					dto.setDisplayName(ii.getDisplayName());
					dto.setDesc(ii.getDescription());
					dto.setPerson(true);
					dto.setRoles(rolesa);
					dto.setGroups(groupsa);
					logger.debug(dto.toString());

					identityList.add(dto);
				}
			}
		}

		return identityList;

	}

	/**
	 * @param sci
	 * @param identityDTO
	 * @param useCache
	 * @return
	 * @throws HCMCoreException
	 * 
	 *             This method check if there is any cyclic dependency for the
	 *             incoming identity DTO (identity passed in) and populates
	 *             direct and inherited permissions for a given identity DTO.
	 */
	public static Map<String, ActionDTO> getPermissions(
			SessionContextInterface sci, IdentityDTO identityDTO,
			boolean useCache) throws HCMCoreException {

		Map<String, ActionDTO> permissionMap = new HashMap<String, ActionDTO>();
		// A null identity gives an empty map rather than an exception.
		if (null != identityDTO) {
			Map<String, IdentityDTO> identityDTOMap = new HashMap<String, IdentityDTO>();
			// Builds the name-and-type map that the permission walk below uses to resolve parent
			// group and role names into DTOs. That walk looks names up only in this map.
			identityDTOMap = getAllDtosInIdentityHierarchy(sci, identityDTO,
					identityDTOMap, new ArrayList<IdentityDTO>(),
					new ArrayList<IdentityDTO>());
			
			// Loads the action entries once and passes them down, so each identity in the
			// hierarchy is matched against the same set whether useCache is true or false.
			Map<Integer, ActionCacheDTO[]> allPermissionsMap = PermissionHelper
					.getActions(useCache);
			// Holds the permissions already worked out per IdentityDTO so an identity reached
			// through several parents is computed only once. Lookups depend on IdentityDTO equals
			// and hashCode.
			Map<IdentityDTO, Map<String, ActionDTO>> identityPermissionsMap = new HashMap<IdentityDTO, Map<String, ActionDTO>>();
			permissionMap.putAll(getIdentityPermissionsHierarchy(identityDTO,
					allPermissionsMap, new ArrayList<IdentityDTO>(),
					new ArrayList<IdentityDTO>(), identityPermissionsMap, identityDTOMap, useCache));
		}
		return permissionMap;
	}

	/**
	 * @param sci
	 * @param identityDTO
	 * @param identityDTOMap
	 * @param curMultiLevelGrpHierarchy
	 * @param curMultiLevelRoleHierarchy
	 * @return
	 * @throws HCMCoreException
	 * 
	 *             This method populates the IdentityDTOs in a map of Identity
	 *             key & Identity DTO for an incoming identityDTO.These
	 *             IdentityDTOs are the ones that are needed in the hierarchy of
	 *             a given IdentityDTO.
	 */
	private static Map<String, IdentityDTO> getAllDtosInIdentityHierarchy(
			SessionContextInterface sci, IdentityDTO identityDTO,
			Map<String, IdentityDTO> identityDTOMap,
			List<IdentityDTO> curMultiLevelGrpHierarchy,
			List<IdentityDTO> curMultiLevelRoleHierarchy)
			throws HCMCoreException {

		// Recursion stops when a group reappears in its own ancestor chain, so cyclic memberships
		// do not recurse forever.
		if ((identityDTO.isGroup())
				&& isParentRelationshipCyclic(curMultiLevelGrpHierarchy,
						identityDTO)) {
			return identityDTOMap;
		}

		if ((identityDTO.isRole())
				&& isParentRelationshipCyclic(curMultiLevelRoleHierarchy,
						identityDTO)) {
			return identityDTOMap;
		}

		// An identity already in the map was resolved earlier, so it is not fetched or walked
		// again.
		IdentityDTO idtoInMap = getIdentityDTOFromMap(identityDTO.getName(),
				identityDTO.isPerson(), identityDTO.isGroup(),
				identityDTO.isRole(), identityDTOMap);
		if (idtoInMap != null) {
			return identityDTOMap;
		}

		// The identity goes into the map before its parents are walked, so a parent that leads
		// back to it finds it there.
		putIdentityDTOInMap(identityDTO, identityDTOMap);
		String[] parentGroups = identityDTO.getGroups();
		Map<String, IdentityDTO> idm = new HashMap<String, IdentityDTO>();
		String groupName;
		if (null != parentGroups) {
			if(identityDTO.isGroup()){
				// Added only while its parents are processed and removed at the end of the loop,
				// so the list always holds the current chain of ancestors.
				curMultiLevelGrpHierarchy.add(identityDTO);
			}
			for (int i = 0; i < parentGroups.length; i++) {
				groupName = parentGroups[i];
				idtoInMap = getIdentityDTOFromMap(groupName, false, true, false,
						identityDTOMap);

				if (idtoInMap == null) {
					// Each unresolved parent group costs a metadata search. If no group with that
					// exact name, ignoring case, comes back, an HCMCoreException stops the walk.
					IdentityDTO groupDTO = getGroupIdentityDTO(sci, groupName);
					String[] grandParentGroups = groupDTO.getGroups();
					// Only parents that have parent groups of their own are walked further. The
					// rest are just added to the map.
					if (null != grandParentGroups && grandParentGroups.length > 0)
					{
						idm = getAllDtosInIdentityHierarchy(sci, groupDTO,
							identityDTOMap, curMultiLevelGrpHierarchy, curMultiLevelRoleHierarchy);
					}
					else{
						idm = putIdentityDTOInMap(groupDTO, identityDTOMap);
					}
				}
			}
			if(identityDTO.isGroup()){
				curMultiLevelGrpHierarchy.remove(identityDTO);
			}	
		}
		String[] parentRoles = identityDTO.getRoles();
		if (null != parentRoles) {
			Map<String, IdentityDTO> idm2 = new HashMap<String, IdentityDTO>();
			String roleName;
			if(identityDTO.isRole()){
				curMultiLevelRoleHierarchy.add(identityDTO);
			}
			for (int i = 0; i < parentRoles.length; i++) {
				roleName = parentRoles[i];
				idtoInMap = getIdentityDTOFromMap(roleName, false, false, true, identityDTOMap);
				
				if (idtoInMap == null) {
					IdentityDTO roleDTO = getRoleIdentityDTO(sci, roleName);
					String[] grandParentRoles = roleDTO.getRoles();
					if (null != grandParentRoles && grandParentRoles.length > 0)
					{
						idm2 = getAllDtosInIdentityHierarchy(sci, roleDTO,
							identityDTOMap, curMultiLevelGrpHierarchy, curMultiLevelRoleHierarchy);
					}
					else{
						idm2 = putIdentityDTOInMap(roleDTO, identityDTOMap);
					}
				}
			}
			if(identityDTO.isRole()){
				curMultiLevelRoleHierarchy.remove(identityDTO);
			}
			return identityDTOMap;
		}
		if (idm.size() > 0)
			return idm;
		return identityDTOMap;
	}

	/**
	 * @param identityDTO
	 * @param identityDTOMap
	 * @return
	 * 
	 *         This method creates a key combining identity name and type (G, R,
	 *         U) and puts the identityDTO in the map under that key.
	 */
	private static Map<String, IdentityDTO> putIdentityDTOInMap(
			IdentityDTO identityDTO, Map<String, IdentityDTO> identityDTOMap) {

		// The key is the name, an underscore and one letter, for example group "Admins" becomes
		// "Admins_G". Group is tested before role, so a DTO flagged as both is keyed as a group.
		// Anything that is neither is keyed with "U".
		StringBuffer identityKeyBuffer = new StringBuffer(identityDTO.getName())
				.append('_');
		String identityType = null;
		if (identityDTO.isGroup()) {
			identityType = "G";
		} else if (identityDTO.isRole()) {
			identityType = "R";
		} else {
			identityType = "U";
		}

		identityDTOMap.put(identityKeyBuffer.append(identityType).toString(),
				identityDTO);
		return identityDTOMap;
	}

	/**
	 * @param identityName
	 * @param isUser
	 * @param isGroup
	 * @param isRole
	 * @param identityDTOMap
	 * @return
	 * 
	 *         This method checks if an IdentityDTO already exists in the
	 *         IdentityDTOMap.
	 */
	private static IdentityDTO getIdentityDTOFromMap(String identityName,
			boolean isUser, boolean isGroup, boolean isRole,
			Map<String, IdentityDTO> identityDTOMap) {
		// The key must be built exactly as in putIdentityDTOInMap, or lookups miss. The isUser
		// flag has no effect beyond falling through to "U".
		StringBuffer identityKeyBuffer = new StringBuffer(identityName)
				.append('_');
		String identityType = null;
		if (isGroup) {
			identityType = "G";
		} else if (isRole) {
			identityType = "R";
		} else {
			identityType = "U";
		}
		return identityDTOMap.get(identityKeyBuffer.append(identityType).toString());

	}

	/**
	 * @param sci
	 * @param groupName
	 * @return
	 * @throws HCMCoreException
	 * 
	 *             This method calls the getIdentities method with groupflag as
	 *             true and returns the IdentityDTO for the group name passed in
	 *             as parameter.
	 */
	private static IdentityDTO getGroupIdentityDTO(SessionContextInterface sci,
			String groupName) throws HCMCoreException {
		IdentityDTO groupDto = null;
		try {
			// The search also matches display names and partial hits, so only an entry whose name
			// equals groupName, ignoring case, is accepted. The first such entry wins.
			List identityList = getIdentities(sci, groupName, false, false,
					true);
			Iterator iterator = identityList.iterator();
			IdentityDTO idto;
			while (iterator.hasNext()) {
				idto = (IdentityDTO) iterator.next();
				if (idto != null && idto.getName().equalsIgnoreCase(groupName)) {
					groupDto = idto;
					break;
				}
			}
			if (groupDto != null) {
				return groupDto;
			} else {
				throw new HCMCoreException("Error getting the Identity DTO for identity "
						+ groupName);
			}
		} catch (Exception e) {
			throw new HCMCoreException(e.getMessage(), e);
		}

	}

	/**
	 * @param sci
	 * @param roleName
	 * @return
	 * @throws HCMCoreException
	 * 
	 *             This method calls the getIdentities method with roleflag as
	 *             true and returns the IdentityDTO for the role name passed in
	 *             as parameter.
	 */
	private static IdentityDTO getRoleIdentityDTO(SessionContextInterface sci,
			String roleName) throws HCMCoreException {
		IdentityDTO roleDto = null;
		try {
			List identityList = getIdentities(sci, roleName, false, true, false);
			Iterator iterator = identityList.iterator();
			IdentityDTO idto;
			while (iterator.hasNext()) {
				idto = (IdentityDTO) iterator.next();
				// The same exact-name rule as for groups, applied to role results.
				if (idto != null && idto.getName().equalsIgnoreCase(roleName)) {
					roleDto = idto;
					break;
				}
			}
			if (roleDto != null) {
				return roleDto;
			} else {
				throw new HCMCoreException("Error getting the Identity DTO for identity "
						+ roleName);
			}
		} catch (Exception e) {
			throw new HCMCoreException(e.getMessage(), e);
		}

	}

	/**
	 * @param identityDTO
	 * @param identityPermissionsMap 
	 * 			  This holds permission map for an identity DTO so that we don't end up calculating permissions for an identity more than once
	 * @return
	 * @throws HCMCoreException
	 *             1. For the incoming identityDTO, get the direct permissions,
	 *             the parent groups and the parent roles. 2. For each parent
	 *             group or role without further parents, its direct
	 *             permissions are used; otherwise this method is called
	 *             recursively to get the parent's combined permissions. 3.
	 *             The parent role and group permissions are merged. 4. The
	 *             merged parent permissions are combined with the direct
	 *             permissions of identityDTO. 5. The combined map is cached
	 *             in identityPermissionsMap and returned.
	 */
	private static Map<String, ActionDTO> getIdentityPermissionsHierarchy(
			IdentityDTO identityDTO,
			Map<Integer, ActionCacheDTO[]> allPermissionsMap, List<IdentityDTO> curMultiLevelGrpHierarchy,
			List<IdentityDTO> curMultiLevelRoleHierarchy,
			Map<IdentityDTO, Map<String, ActionDTO>> identityPermissionsMap,
			Map<String, IdentityDTO> identityDTOMap, boolean useCache) throws HCMCoreException {

		// Check if this identity DTO has come up again in the current
		// parent chain, which means the parent relationship is cyclic.

		if ((identityDTO.isGroup())
				&& isParentRelationshipCyclic(curMultiLevelGrpHierarchy,
						identityDTO)) {
			return new HashMap<String, ActionDTO>();
		}

		if ((identityDTO.isRole())
				&& isParentRelationshipCyclic(curMultiLevelRoleHierarchy,
						identityDTO)) {
			return new HashMap<String, ActionDTO>();
		}

		// This check comes after the cycle checks, so an identity that is still being resolved
		// further down its own chain is never served from this map.
		Map<String, ActionDTO> permMap = identityPermissionsMap.get(identityDTO);
		if (permMap != null) {
			return permMap;
		}

		Map<String, ActionDTO> directIdentityPermissions = getDirectPermissions(
				identityDTO, allPermissionsMap, useCache);
		Map<String, ActionDTO> parentGroupPermissions = null;
		Map<String, ActionDTO> parentRolePermissions = null;

		String[] groups = identityDTO.getGroups();
		String[] roles = identityDTO.getRoles();

		// The identity sits in the group chain only while its parent groups are being resolved and
		// is removed afterwards. Any identity met again in that chain is treated as a cycle and
		// contributes an empty map.
		if (groups != null) {
			if(identityDTO.isGroup()){
				curMultiLevelGrpHierarchy.add(identityDTO);
			}
			parentGroupPermissions = getGroupPermissions(groups,
					allPermissionsMap, curMultiLevelGrpHierarchy, curMultiLevelRoleHierarchy, identityPermissionsMap, identityDTOMap, useCache);
			if(identityDTO.isGroup()){
				curMultiLevelGrpHierarchy.remove(identityDTO);
			}
		}

		// Parent roles are followed only when the identity is not a group, so a group's own role
		// memberships add nothing here.
		if ((roles != null) && !identityDTO.isGroup()) {
			if(identityDTO.isRole()){
				curMultiLevelRoleHierarchy.add(identityDTO);
			}
			parentRolePermissions = getRolePermissions(roles, allPermissionsMap, curMultiLevelGrpHierarchy,
					curMultiLevelRoleHierarchy, identityPermissionsMap, identityDTOMap, useCache);
			if(identityDTO.isRole()){
				curMultiLevelRoleHierarchy.remove(identityDTO);
			}
		}

		Map<String, ActionDTO> mergedRoleGroupPermMap = mergeRolePermissionsWithGroupPermissions(
				parentRolePermissions, parentGroupPermissions);

		directIdentityPermissions = mergeDirectPermissionsWithParentPermissions(
				directIdentityPermissions, mergedRoleGroupPermMap);
		// The merged result is stored before returning so that sibling branches reuse it.
		identityPermissionsMap.put(identityDTO, directIdentityPermissions);
		return directIdentityPermissions;
	}

	/**
	 * @param rolePermissions
	 * @param groupPermissions
	 * @return
	 * 		The group permissions, completed with role permissions for
	 * 		actions the groups do not cover.
	 */
	private static Map<String, ActionDTO> mergeRolePermissionsWithGroupPermissions(
			Map<String, ActionDTO> rolePermissions,
			Map<String, ActionDTO> groupPermissions) {

		// this is the case where identity does not have any parent groups
		if (groupPermissions == null && rolePermissions != null) {
			return rolePermissions;
		}
		// this is the case where identity does not have any parent roles
		if (rolePermissions == null && groupPermissions != null) {
			return groupPermissions;
		}
		// this is the case where identity does not have parent groups and roles
		else if (rolePermissions == null && groupPermissions == null) {
			return new HashMap<String, ActionDTO>();
		}

		// Where both sides list an action, the group entry is kept and the role entry is used only
		// for actions no group covers. The group map is changed in place and returned.
		Set<String> actionsInRoleGroup = rolePermissions.keySet();

		for (String roleActionId : actionsInRoleGroup) {
			if (groupPermissions.get(roleActionId) == null) {
				groupPermissions.put(roleActionId,
						rolePermissions.get(roleActionId));
			}
		}

		return groupPermissions;
	}

	/**
	 * @param directIdentityPermissions
	 * @param parentPermissions
	 * @return
	 * 		The direct permissions, completed with the parent permissions and
	 * 		marked with the inherited grant of each action.
	 */
	private static Map<String, ActionDTO> mergeDirectPermissionsWithParentPermissions(
			Map<String, ActionDTO> directIdentityPermissions,
			Map<String, ActionDTO> parentPermissions) {
		if (parentPermissions != null && parentPermissions.size() > 0) {
			Set<String> actionsInParentPermissions = parentPermissions
					.keySet();
			for (String actionId : actionsInParentPermissions) {
				ActionDTO directActionDTO = directIdentityPermissions
						.get(actionId);
				ActionDTO parentActionDTO = parentPermissions
						.get(actionId);
				// With no direct entry, the parent object itself is stored, and its inherited
				// permission is set to its own grant.
				if (directActionDTO == null) {
					parentActionDTO.setInheritedPermission(parentActionDTO
							.isGranted());
					directIdentityPermissions.put(actionId, parentActionDTO);
				} else {
					// the direct permission is kept; only the inherited
					// grant of the parent is recorded on it
					directActionDTO.setInheritedPermission(parentActionDTO
							.isGranted());
				}
			}

		}
		return directIdentityPermissions;
	}

	/**
	 * @param groups
	 * @param allPermissionsMap
	 * @param curMultiLevelGrpHierarchy
	 * @param curMultiLevelRoleHierarchy
	 * @throws HCMCoreException
	 * @return Consolidated permission map of all the groups associated to a particular identity.
	 */
	private static Map<String, ActionDTO> getGroupPermissions(String[] groups,
			Map<Integer, ActionCacheDTO[]> allPermissionsMap, List<IdentityDTO> curMultiLevelGrpHierarchy,
			List<IdentityDTO> curMultiLevelRoleHierarchy,
			Map<IdentityDTO, Map<String, ActionDTO>> identityPermissionsMap,
			Map<String, IdentityDTO> identityDTOMap, boolean useCache) throws HCMCoreException {
		Map<IdentityDTO, Map<String, ActionDTO>> allGroupMaps = new HashMap<IdentityDTO, Map<String, ActionDTO>>();
		for (int i = 0; i < groups.length; i++) {
			// The group must already be in identityDTOMap from getAllDtosInIdentityHierarchy. If
			// it is not, groupDto is null and the next line throws NullPointerException.
			IdentityDTO groupDto = getIdentityDTOFromMap(groups[i], false,
					true, false, identityDTOMap);
			String[] parentGroups = groupDto.getGroups();
			// A group with no parents needs only its own direct permissions, so no recursion and
			// no memo entry is made for it.
			if (parentGroups != null && parentGroups.length > 0) {
				Map<String, ActionDTO> finalParentGroupsPermissions = getIdentityPermissionsHierarchy(
						groupDto, allPermissionsMap, curMultiLevelGrpHierarchy, curMultiLevelRoleHierarchy,
						identityPermissionsMap, identityDTOMap, useCache);
				allGroupMaps.put(groupDto, finalParentGroupsPermissions);
			} else {
				Map<String, ActionDTO> groupDirectPermMap = getDirectPermissions(
						groupDto, allPermissionsMap, useCache);
				allGroupMaps.put(groupDto, groupDirectPermMap);
			}
		}

		// combine the permissions of all groups on this level into one map
		Map<String, ActionDTO> consolidatedGroupPermissions = processOneLevelDirectPermissions(allGroupMaps);

		return consolidatedGroupPermissions;
	}
	
	/**
	 * 
	 * @param roles
	 * @param allPermissionsMap
	 * @param curMultiLevelGrpHierarchy
	 * @param curMultiLevelRoleHierarchy
	 * @throws HCMCoreException
	 * @return Consolidated permission map of all the roles associated to a particular identity.
	 */
	private static Map<String, ActionDTO> getRolePermissions(String[] roles,
			Map<Integer, ActionCacheDTO[]> allPermissionsMap,
			List<IdentityDTO> curMultiLevelGrpHierarchy, List<IdentityDTO> curMultiLevelRoleHierarchy,
			Map<IdentityDTO, Map<String, ActionDTO>> identityPermissionsMap,
			Map<String, IdentityDTO> identityDTOMap, boolean useCache) throws HCMCoreException {
		Map<IdentityDTO, Map<String, ActionDTO>> allRoleMaps = new HashMap<IdentityDTO, Map<String, ActionDTO>>();

		for (int i = 0; i < roles.length; i++) {
			// Like groups, each role name must resolve through the map built beforehand, keyed as
			// name plus "_R".
			IdentityDTO roleDto = getIdentityDTOFromMap(roles[i], false,
					false, true, identityDTOMap);
			String[] parentRoles = roleDto.getRoles();
			if (parentRoles != null && parentRoles.length > 0) {
				Map<String, ActionDTO> finalParentRolesPermissions = getIdentityPermissionsHierarchy(
						roleDto, allPermissionsMap, curMultiLevelGrpHierarchy, curMultiLevelRoleHierarchy,
						identityPermissionsMap, identityDTOMap, useCache);
				allRoleMaps.put(roleDto, finalParentRolesPermissions);
			} else {
				Map<String, ActionDTO> roleDirectPermMap = getDirectPermissions(
						roleDto, allPermissionsMap, useCache);
				allRoleMaps.put(roleDto, roleDirectPermMap);
			}
		}

		// combine the permissions of all roles on this level into one map
		Map<String, ActionDTO> consolidatedRolePermissions = processOneLevelDirectPermissions(allRoleMaps);

		return consolidatedRolePermissions;

	}

	/**
	 * @param currentIdentityHierarchy
	 * @param currentIdentity
	 * @return
	 * 		Checks if a parent relationship for a particular identity is cyclic.
	 */
	private static boolean isParentRelationshipCyclic(
			List<IdentityDTO> currentIdentityHierarchy,
			IdentityDTO currentIdentity) {

		boolean isCyclic = false;
		// Membership is tested with List.contains, so it relies on IdentityDTO equals. A null list
		// never counts as cyclic.
		if (currentIdentityHierarchy != null
				&& currentIdentityHierarchy.contains(currentIdentity)) {
			isCyclic = true;
		}
		return isCyclic;
	}

	/**
	 * @param allGroupMaps
	 * @return
	 * 		One map of the permissions of all the given identities, each
	 * 		marked as inherited. An action is denied if any identity denies it.
	 */
	private static Map<String, ActionDTO> processOneLevelDirectPermissions(
			Map<IdentityDTO, Map<String, ActionDTO>> allGroupMaps) {
		Map<String, ActionDTO> finalMap = new HashMap<String, ActionDTO>();

		Set<IdentityDTO> allgroups = allGroupMaps.keySet();
		for (IdentityDTO groupDTO : allgroups) {
			Map<String, ActionDTO> groupPermMap = allGroupMaps.get(groupDTO);
			Set<String> directActionsForGroup = groupPermMap.keySet();
			for (String actionId : directActionsForGroup) {
				ActionDTO finalPermissionDTO = finalMap.get(actionId);
				ActionDTO currentPermissionDTO = groupPermMap.get(actionId);
				// The first identity that lists an action supplies the object for it, and that
				// object is marked inherited.
				if (finalPermissionDTO == null) {
					currentPermissionDTO.setInherited(true);
					finalMap.put(actionId, currentPermissionDTO);
				}

				else {
					// A later identity can only turn a grant into a denial, never a denial into a
					// grant. For example, if one group grants "edit" and another denies it, the
					// result denies it whatever the map order.
					if (finalPermissionDTO.isGranted()
							&& !currentPermissionDTO.isGranted()) {
						currentPermissionDTO.setInherited(true);
						finalMap.put(actionId, currentPermissionDTO);
					}
				}
			}
		}
		return finalMap;
	}

	/**
	 * @param identityDTO
	 * @param allPermissionsMap
	 * @return
	 *      Gets direct permissions for the given identity.
	 */
	private static Map<String, ActionDTO> getDirectPermissions(
			IdentityDTO identityDTO,
			Map<Integer, ActionCacheDTO[]> allPermissionsMap, boolean useCache) {
		Map<String, ActionDTO> directPermMap = new HashMap<String, ActionDTO>();
		// Every cached entry is examined for every identity. Only entries whose actor equals this
		// identity's name, ignoring case, are kept.
		for (Map.Entry<Integer, ActionCacheDTO[]> entry : allPermissionsMap.entrySet()) {
			int module = entry.getKey();
			ActionCacheDTO[] cachedFilters = entry.getValue();

				if (null != cachedFilters) {
					for (int i = 0; i < cachedFilters.length; i++) {
						if (null != cachedFilters[i]) {
							if (logger.isDebugEnabled()) {
								logger.debug("Found Filter: "
										+ cachedFilters[i].toString());
							}
							String actionId = cachedFilters[i].getActionId();
							int permission = cachedFilters[i].getSecurityCD();
							String identity = cachedFilters[i].getActor();

							ActionDTO actdto = new ActionDTO();
							actdto.setActionName(actionId);
							actdto.setActionId(actionId);
							// A security code of 1 means granted. Any other value, including 0,
							// means denied.
							if (permission == 1) {
								actdto.setGranted(true);
							} else {
								actdto.setGranted(false);
							}

							// The module is taken from the map key under which the entry was
							// cached.
							actdto.setModule(module);
							actdto.setSecurityCd(permission);

							if (identityDTO.getName().equalsIgnoreCase(
									identity)) {
								actdto.setInherited(false);
								// If several entries name the same action for this identity, the
								// last one visited wins, and HashMap order decides which that is.
								directPermMap.put(actionId, actdto);
							}
						}
					}
				}
		}
		return directPermMap;
	}
	
}
