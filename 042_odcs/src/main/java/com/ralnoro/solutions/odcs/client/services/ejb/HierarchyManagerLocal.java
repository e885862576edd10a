/*
 * Declares the local write operations for hierarchies. It can create, copy, update and delete a
 * hierarchy, set its default member, and add, move or remove members. It also defines or
 * bulk-loads hierarchies from HierarchyMember or ETL input. Members arrive either as
 * ChildParentDTO pairs or as data-layer HierarchyMember objects, and each call takes the
 * SecurityContext last.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

public abstract interface HierarchyManagerLocal
  extends EJBLocalObject
{
  /**
   * Creates a hierarchy under a dimension from child-parent pairs, with a MemberID alongside, and
   * returns the created DTO.
   */
  public abstract HierarchyDTO createHierarchy(DimensionID dimensionId, HierarchyDTO hierarchy, ChildParentDTO[] childParents, MemberID memberId, CreateOptions options, SecurityContext securityContext);
  
  /**
   * Copies an existing hierarchy using the given DTO and CopyOptions and returns the new DTO.
   */
  public abstract HierarchyDTO copyHierarchy(HierarchyID hierarchyId, HierarchyDTO hierarchy, CopyOptions options, SecurityContext securityContext);
  
  public abstract HierarchyDTO updateHierarchy(HierarchyDTO hierarchy, UpdateOptions options, SecurityContext securityContext);
  
  public abstract void deleteHierarchy(HierarchyID hierarchyId, DeleteOptions options, SecurityContext securityContext);
  
  /**
   * Write counterpart of getDefaultMember in HierarchyFinderLocal, keyed by the same dimension and
   * hierarchy pair.
   */
  public abstract void setDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, MemberID memberId, SecurityContext securityContext);
  
  public abstract void addMembers(HierarchyID hierarchyId, ChildParentDTO[] childParents, SecurityContext securityContext);
  
  /**
   * Same operation as the ChildParentDTO overload, but it takes data-layer HierarchyMember
   * objects.
   */
  public abstract void addMembers(HierarchyID hierarchyId, HierarchyMember[] hierarchyMembers, SecurityContext securityContext);
  
  public abstract void moveMembers(HierarchyID hierarchyId, ChildParentDTO[] childParents, SecurityContext securityContext);
  
  /**
   * Removes each listed member together with its descendants, not just the member itself.
   */
  public abstract void removeMembersAndDescendants(HierarchyID hierarchyId, MemberID[] memberIds, SecurityContext securityContext);
  
  /**
   * Defines a hierarchy from HierarchyMember objects keyed by a nullable Integer and returns
   * nothing, unlike createHierarchy.
   */
  public abstract void defineHierarchy(Integer value, HierarchyDTO hierarchy, HierarchyMember[] hierarchyMembers, CreateOptions options, SecurityContext securityContext);
  
  /**
   * Bulk-loads ETL hierarchies, taking two ObjObjMap arguments alongside the input.
   */
  public abstract void etl(Integer value, ETLHierarchy[] etlHierarchies, ObjObjMap firstMap, ObjObjMap secondMap, SecurityContext securityContext);
  
  /**
   * Overload of updateHierarchy that changes only localizations and returns nothing.
   */
  public abstract void updateHierarchy(HierarchyID hierarchyId, Localization[] localizations, UpdateOptions options, SecurityContext securityContext);
}
