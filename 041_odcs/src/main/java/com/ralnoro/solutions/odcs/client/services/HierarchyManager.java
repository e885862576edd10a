/*
 * Declares Java RMI write calls for hierarchies. They create, copy, update and delete a hierarchy,
 * set its default member, and add, move or remove members through ChildParentDTO or MemberID
 * arrays. Each method takes a SecurityDTO last and may throw RemoteException.
 */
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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface HierarchyManager extends Remote
{

	/**
	 * Takes the hierarchy, its child-parent pairs and its default member in one call. For an
	 * existing hierarchy, addMembers and setDefaultMember take these pieces separately.
	 */
	public HierarchyDTO createHierarchy( DimensionID dimensionID, HierarchyDTO hierarchyDTO,
		ChildParentDTO[] childParentDTOList, MemberID defaultID, CreateOptions options, SecurityDTO security )
		throws RemoteException;

	public HierarchyDTO copyHierarchy( HierarchyID sourceID, HierarchyDTO hierarchyDTO, CopyOptions options, SecurityDTO security )
		throws RemoteException;
	
	/**
	 * updateHierarchy is overloaded. This form takes a HierarchyDTO and returns one. The form at
	 * the end takes a HierarchyID with a Localization[] and returns void.
	 */
	public HierarchyDTO updateHierarchy( HierarchyDTO childParentDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

	public void deleteHierarchy( HierarchyID hierarchyID, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

	public void setDefaultMember( DimensionID dimensionID, HierarchyID hierarchyID, MemberID memberID, SecurityDTO security )
		throws RemoteException;

	public void addMembers( HierarchyID hierarchyID, ChildParentDTO[] childParentDTOList, SecurityDTO security )
		throws RemoteException;

	/**
	 * Its signature is identical to addMembers, so the method name alone decides which operation
	 * runs.
	 */
	public void moveMembers( HierarchyID hierarchyID, ChildParentDTO[] childParentDTOList, SecurityDTO security )
		throws RemoteException;

	/**
	 * Takes bare MemberID values rather than ChildParentDTO pairs, unlike addMembers and
	 * moveMembers.
	 */
	public void removeMembersAndDescendants( HierarchyID hierarchyID, MemberID[] memberIDList, SecurityDTO security )
		throws RemoteException;

	public void updateHierarchy( HierarchyID hierarchyID, Localization[] localizationList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

}
