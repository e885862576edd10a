/*
 * Declares remote operations that create, copy, update and delete hierarchies and edit the member
 * structure inside them. Existing hierarchies are addressed by id types, and new or changed state
 * travels as DTOs. Only create, copy and the DTO-based update return a HierarchyDTO; the rest
 * return nothing. Create, copy, both updates, delete and removeHierarchyMembers take an options
 * object of the matching kind, while setDefaultMember and the three member edits take none.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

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

public interface HierarchyManagerInterfaceRemote {
	
	public final static String SPRING_SERVICE_KEY = "odcs.hierarchyManagerHttpService";

	/**
	 * Takes the child-parent links and a default member beside the new hierarchy, so structure and
	 * definition arrive in one call.
	 */
	public HierarchyDTO createHierarchy(
		DimensionID dimensionId,
		HierarchyDTO hierarchy,
		ChildParentDTO[] childParents,
		MemberID defaultMemberId,
		CreateOptions options);
		
	public HierarchyDTO copyHierarchy(
		HierarchyID sourceHierarchyId,
		HierarchyDTO targetHierarchy,
		CopyOptions options);

	public HierarchyDTO updateHierarchy(
		HierarchyDTO hierarchy,
		UpdateOptions options);

	public void deleteHierarchy(
		HierarchyID hierarchyId,
		DeleteOptions options);

	public void removeHierarchyMembers(
		HierarchyID hierarchyId,
		DeleteOptions options);

	/**
	 * Needs both the dimension id and the hierarchy id.
	 */
	public void setDefaultMember(
		DimensionID dimensionId,
		HierarchyID hierarchyId,
		MemberID defaultMemberId);

	public void addMembers(
		HierarchyID hierarchyId,
		ChildParentDTO[] childParents);

	public void moveMembers(
		HierarchyID hierarchyId,
		ChildParentDTO[] childParents);

	public void removeMembersAndDescendants(
		HierarchyID hierarchyId,
		MemberID[] members);

	/**
	 * This overload is addressed by id and carries only localized names, not a full HierarchyDTO.
	 */
	public void updateHierarchy(
		HierarchyID hierarchyId,
		Localization[] localizedNames,
		UpdateOptions options);

}
