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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for changing hierarchies. Several methods overload on the member type:
 * ChildParentDTO is a client model type, while HierarchyMember comes from the data package. A null
 * passed for that argument therefore needs a cast to pick an overload. pExistsMode values choose
 * create, update or remove. updateHierarchy is overloaded: one form takes a DTO, the other takes
 * localizations.
 */
public interface HierarchyManagerLocal extends EJBLocalObject
{
  /**
   * Create a new hierarchy based on the Hierarchy DTO.  Note, this function attempts to
   * identify the set of locators implied by the input hierarchy and creates
   * or updates the matching hierarchy records accordingly.
   *
   * @param pExistDimID - dimension to which hierarchy should be added
   * @param pHierarchy - hierarchy to create
   * @param pMembersDTO - members to be added to the hierarchy
   * @param pDefaultMember - default parent member
   * @param pCreateOptions - create options
   * @param pSecurityToken for processing
   *
   * @return the created Hierarchy
   */
  public HierarchyDTO createHierarchy(
      DimensionID pExistDimID,
      HierarchyDTO pHierarchy,
      ChildParentDTO[] pMembersDTO,
      MemberID pDefaultMember,
      CreateOptions pCreateOptions,
      SecurityDTO pSecurityToken);

  /**
   * Updates hierarchy related metadata such as code, name, description and default parent.
   *
   * @param pHierarchy the updated hierarchy
   * @param pUpdateOptions update options
   * @param pSecurityToken for processing
   *
   * @return the updated Hierarchy
   */
  public HierarchyDTO updateHierarchy(
      HierarchyDTO pHierarchy,
      UpdateOptions pUpdateOptions,
      SecurityDTO pSecurityToken);

  /**
   * Adds members to a hierarchy at a given locator.
   *
   * @param pExistHierarchyID - target hierarchy ID
   * @param pMembersDTO - collection of child/parent combinations to add
   * @param pSecurityToken for processing
   */
  public void addMembers(
      HierarchyID pExistHierarchyID,
      ChildParentDTO[] pMembersDTO,
      SecurityDTO pSecurityToken);

  /**
   * Adds members to a hierarchy at a given locator.
   *
   * @param pExistHierarchyID - target hierarchy ID
   * @param pHierarchyMembers - collection of child/parent combinations to add
   * @param pSecurityToken for processing
   */
  public void addMembers(
      HierarchyID pExistHierarchyID,
      HierarchyMember[] pHierarchyMembers,
      SecurityDTO pSecurityToken);

  /**
   * Move the specified hierarchy members to a new location within a hierarchy.
   * This operation is different than changing membership in the hierarchy.  This
   * method performs a logical add and delete at the same locator.
   *
   * @param pExistHierarchyID - target hierarchy
   * @param pRelocateMembers - hierarchy members to move and their new parents
   * @param pSecurityToken for processing
   */
  public void moveMembers(
      HierarchyID pExistHierarchyID,
      ChildParentDTO[] pRelocateMembers,
      SecurityDTO pSecurityToken);

  /**
   * Removes members and their descendants from a hierarchy at a given locator without deleting the members.
   *
   * @param pExistingHierarchyID - target hierarchy
   * @param pSideMemberIDs - hierarchy members of the SIDE branch to remove
   * @param pSecurityToken for processing
   */
  public void removeMembersAndDescendants(
      HierarchyID pExistingHierarchyID,
      MemberID[] pSideMemberIDs,
      SecurityDTO pSecurityToken);

  /**
   * Use to create or update hierarchy programatically (using source metadata)
   *
   * @param pExistsMode
   * @param pHierarchyDTO
   * @param pHierarchyMembers
   * @param pCreateOptions
   * @param pSecurityToken
   */
  public void defineHierarchy(
      Integer pExistsMode,
      HierarchyDTO pHierarchyDTO,
      HierarchyMember[] pHierarchyMembers,
      CreateOptions pCreateOptions,
      SecurityDTO pSecurityToken);

  /**
   * Copy a hierarchy - copies hierarchy placements between dimensions.
   * Physical hierarchy metadata is not altered.  This method supports sharing
   * of common hierarchy among dimension.  Note that hierarchies can be
   * heterogenous in order to support dimension subset and multiple addition.
   *
   * @param pExistHierarchyID - hierarchy to copy between dimensions
   * @param pTargetDTO - alternate HierarchyDTO containing target dimension, alternate code and alternate name
   * @param pCopyOptions - copy options
   * @param pSecurityToken - for processing
   *
   * @return the copied Hierarchy
   */
  public HierarchyDTO copyHierarchy(
      HierarchyID pExistHierarchyID,
      HierarchyDTO pTargetDTO,
      CopyOptions pCopyOptions,
      SecurityDTO pSecurityToken);

  /**
   * Set the Default Parent Member in a hierarchy at a given locator. Setting the Default Parent
   *   Member becomes critical when there are multiple levels which are not set and a client
   *   must start at a particular level.
   *
   * @param pExistDimID - parent dimension
   * @param pExistHierarchyID - target hierarchy
   * @param pExistDfltParentMbrID - member to be set as new default parent
   * @param pSecurityToken for processing
   */
  public void setDefaultMember(
      DimensionID pExistDimID,
      HierarchyID pExistHierarchyID,
      MemberID pExistDfltParentMbrID,
      SecurityDTO pSecurityToken);

  /**
   * Deletes the hierarchy(s) at the given ParentLocator
   *
   * @param pExistingHierarchyID - target hierarchy to delete
   * @param pDeleteOptions - delete options
   * @param pSecurityToken for processing
   */
  public void deleteHierarchy(
      HierarchyID pExistingHierarchyID,
      DeleteOptions pDeleteOptions,
      SecurityDTO pSecurityToken);

  /**
   * Extract/Transform/Load kernel - used to support managed metadata updates from
   * dimension and hierarchy modules into cube based on filter.
   *
   * @param pExistsMode mode used to specify create, update or remove
   * @param pETLHierarchies array of <string>fromMetadataFilter</string> typed object
   * @param pFilter to apply to from metadata. Can specify type of the object (Dimension) and properties to filter.
   * @param pProperties property collection of the filter. Allows programmatic creation/update of generic metadata based on master workspace members
   * @param pSecurityToken for processing
   */
  public void etl(
      Integer pExistsMode,
      ETLHierarchy[] pETLHierarchies,
      ObjObjMap pFilter,
      ObjObjMap pProperties,
      SecurityDTO pSecurityToken);

  /**
   * Allows localization and other generic metadata updates.
   *
   * @param pHierarchyID - target hierarchy
   * @param pLocalizations - localized metadata
   * @param pSecurityToken for processing
   * @param pUpdateOptions
   */
  public void updateHierarchy(HierarchyID pHierarchyID, Localization[] pLocalizations, UpdateOptions pUpdateOptions, SecurityDTO pSecurityToken);
}
