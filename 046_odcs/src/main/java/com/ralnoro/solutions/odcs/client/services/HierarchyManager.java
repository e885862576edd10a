package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Service for performing hierarchy create, update and delete operations.
 */
public interface HierarchyManager extends Remote {

	/**
	 * Creates a hierarchy within dimensionID.
	 * 
	 * @param dimensionId DimensionID that will contain created hierarchy.
	 * @param hierarchyDTO HierarchyDTO defining the hierarchy to be created.
	 * @param childParents ChildParentDTO[] array containing all the nodes in the hierarchy.  Do not permit any nulls in the array.
	 * @param defaultMemberId MemberID
	 * @param options can be null.
	 * @param sc SecurityContext should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @return HierarchyDTO resulting from HierarchyDTO being created on server. 
	 * @throws RemoteException for any moment of weakness on the server.
	 * @throws SecurityException if the user doesn't have privileges to create a hierarchy in dimensionID.
	 */
	public HierarchyDTO createHierarchy(DimensionID dimensionId, HierarchyDTO hierarchyDTO, ChildParentDTO[] childParents, 
			MemberID defaultMemberId, CreateOptions options, SecurityContext sc) throws RemoteException;
	
	/**
	 * Creates a hierarchy within dimensionID using the original hierarchy as a guide.
	 * All args are required.
	 * 
	 * @param sourceHierarchyId HierarchyID that will be used as a template.
	 * @param hierarchyDTO HierarchyDTO associated with the target hierarchy. Cannot be null.
	 * @param options CopyOptions to tell ODCS not to copy FREEFORM and DFLTFMT hierarchies.
	 * @param sc SecurityContext should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @return HierarchyDTO resulting from HierarchyDTO being created on server.
	 * @throws RemoteException for any moment of weakness on the server.
	 */
	public HierarchyDTO copyHierarchy(HierarchyID sourceHierarchyId, HierarchyDTO hierarchyDTO, CopyOptions options, SecurityContext sc) 
						throws RemoteException;
	
	/**
	 * Updates hierarchyDTO.
	 * 
	 * @param hierarchyDTO HierarchyDTO with the following fields populated: 
	 * 
	 * Locator ID (vcube_id, hierarchy_code), description, Dimension ID (vcube_id, dim_code), 
	 * DimensionTypeID, vcube_id, hierarchy_id (if not specified code is used).
	 * 
	 * @param options can be null.
	 * @param sc SecurityContext should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @return HierarchyDTO resulting from HierarchyDTO being created on server. 
	 * @throws RemoteException for any moment of weakness on the server.
	 * @throws SecurityException if the user doesn't have privileges to create a hierarchy in dimensionID.
	 */
	public HierarchyDTO updateHierarchy(HierarchyDTO hierarchyDTO, UpdateOptions options, SecurityContext sc) throws RemoteException;
	
	/**
	 * Deletes hierarchyID from the OLAP Cube (VCube) Studio metadata
	 * 
	 * @param hierarchyID HierarchyID
	 * @param options can be null.
	 * @param sc SecurityContext should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @throws RemoteException for any moment of indecision.
	 * @throws SecurityException when the user does not have appropriate rights.
	 */
	public void deleteHierarchy(HierarchyID hierarchyID, DeleteOptions options, SecurityContext sc) throws RemoteException;

	/**
	 * Sets default member of hierarchyID.  This operation must have a value of default member member.
	 * MemberID is a redundant parameterization, but used as a "handle to the default member.  
	 * This function is also a convenient place to put security intent.
	 * 
	 * @param dimensionID DimensionID for which default member will be set.
	 * @param hierarchyID HierarchyID with defined default member.
	 * @param memberID existing MemberID for default member of hierarchyID.
	 * @param sc SecurityContext should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @throws SecurityException
	 * @throws RemoteException
	 */
	public void setDefaultMember(DimensionID dimensionID, HierarchyID hierarchyID, MemberID memberID, SecurityContext sc) throws RemoteException;	
	/**
	 * Adds members to hierarchyDTO.
	 * 
	 * @param hierarchyID hierarchy to be populated with members.
	 * @param childParents array of childParents to be added to hierarchyID.
	 * @param sc SecurityContext.
	 * @throws RemoteException
	 */
	public void addMembers(HierarchyID hierarchyID, ChildParentDTO[] childParents, SecurityContext sc) throws RemoteException;
	
	/**
	 * Move members in or between hierarchies.
	 * @param hierarchyId HierarchyID to which move request applies. hierarchyDTO must be part of hierarchyDTO already.
	 * @param childParents contains ChildParents to be moved to hierarchyDTO.
	 * @throws RemoteException
	 */
	public void moveMembers(HierarchyID hierarchyId, ChildParentDTO[] childParents, SecurityContext sc) throws RemoteException;
	
	/**
	 * Remove members with their hierarchy as well as any depending members.
	 *
	 * @param hierarchyId HierarchyID contains members being removed. 
	 * @param members MemberID being removed from hierarchyId.
	 * @param context Security Context should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.  
	 * @throws RemoteException
	 */
	public void removeMembersAndDescendants(HierarchyID hierarchyId, MemberID[] members, SecurityContext context) throws RemoteException;
	
	/**
	 * Set Hierarchy labels, appropriate for the given hierarchy
	 * 
	 * @param hierarchyId contains LocalizationDTOs
	 * @param localizations set hierarchy labels for hierarchyId.
	 * @param options can be null.
	 * @param sc SecurityContext should be non-null. defaulting to null allows test cases to work until runtime authentication is addressed.
	 * @throws RemoteException
	 * @throws SecurityException
	 */
	public void updateHierarchy(HierarchyID hierarchyId, Localization[] localizations, UpdateOptions options, SecurityContext sc) throws RemoteException;
		
}
