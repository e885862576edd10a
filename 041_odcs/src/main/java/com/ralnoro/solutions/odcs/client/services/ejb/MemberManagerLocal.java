package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.util.ObjObjMap;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * In-process member manager. In createMembers and defineDimension, pPropertyValues is a jagged
 * array indexed by member. For example, with three members, pPropertyValues[1] holds the
 * properties of the second member, and any row or any element within a row may be null. The two
 * createMembers overloads differ in their first argument: a DimensionID, or the DimensionType and
 * Dimension data objects. etl returns an ObjObjMap that maps enterprise members to members of the
 * cube dimension. setPropertyValue uses the same call to insert, update or delete values.
 */
public interface MemberManagerLocal extends EJBLocalObject
{
  /**
   * Copy members from a source dimension to a target dimension
   *
   *
   * @param pDimensionID source dimension ID from where to copy
   * @param pMemberIDs list of members to copy
   * @param pDimensionT target dimension ID to where to copy
   * @param pCopyOptions set of options to perform the copy
   * @param pSecurityToken for processing
   */
  public void copyMembers(
      DimensionID pDimensionID,
      MemberID[] pMemberIDs,
      DimensionID pDimensionT,
      CopyOptions pCopyOptions,
      SecurityDTO pSecurityToken);

  /**
   * Creates a set of MemberDTOs for the given DimensionT, plus any property values
   *   for each member.
   *
   * @param pDimensionT the dimension for which to create members
   * @param pMemberDTOs the members to create
   * @param pPropertyValues an optional details of the member properties to load
   *         any of the array slots may be null, and/or any of the member properties
   *        within each row may be null
   * @param pCreateOptions set of options to perform the create
   * @param pSecurityToken to use for processing
   *
   * @return an array of MemberDTOs for the created members
   */
  public MemberDTO[] createMembers(
      DimensionID pDimensionT,
      MemberDTO[] pMemberDTOs,
      MemberPropertyValueDTO[][] pPropertyValues,
      CreateOptions pCreateOptions,
      SecurityDTO pSecurityToken)
          ;

  /**
   * Creates a set of MemberDTOs for the given DimensionType and Dimension, plus any
   *   property values for each member.
   *
   * @param pDimensionType the dimensionType for which to create members
   * @param pDimension each member must have a Dimension specified as one of it's properties
   * @param pMemberDTOs the members to create
   * @param pPropertyValues any of the array slots may be null, and/or any of the member properties
   *        within each row may be null
   * @param pCreateOptions set of options to perform the create
   * @param pSecurityToken to use for processing
   *
   * @return an array of MemberDTOs for the created members
   */
  public MemberDTO[] createMembers(
      DimensionType pDimensionType,
      Dimension pDimension,
      MemberDTO[] pMemberDTOs,
      MemberPropertyValueDTO[][] pPropertyValues,
      CreateOptions pCreateOptions,
      SecurityDTO pSecurityToken);

  /**
   * Updates members
   *
   * @param pMemberDTOs the members to update
   * @param pUpdateOptions set of options to perform the update
   * @param pSecurityToken to use for processing
   *
   * @return the updated MemberDTO
   */
  public MemberDTO[] updateMembers(
      MemberDTO[] pMemberDTOs,
      UpdateOptions pUpdateOptions,
      SecurityDTO pSecurityToken);

  /**
   * Deletes a set of members from the given dimension
   *
   * @param pDimensionID - the ID of the dimension from which to delete the members
   * @param pMemberIDs - the set of Member IDs to delete
   * @param pDeleteOptions - set of options to perform the delete
   * @param pSecurityToken to use for processing
   */
  public void deleteMembers(
      DimensionID pDimensionID,
      MemberID[] pMemberIDs,
      DeleteOptions pDeleteOptions,
      SecurityDTO pSecurityToken);

  /**
   * Creates or replaces the programmatic member definitions for a dimension type.
   *
   * @param pExistsMode
   * @param pDimensionType "EDW" or some other dimension type
   * @param pMemberDTOs the set of MemberDTOs to create
   * @param pPropertyValues values to load the member property values
   *         any of the array slots may be null, and/or any of the member properties
   *        within each row may be null
   * @param pCreateOptions
   * @param pSecurityToken to use for processing
   */
  public void defineDimension(
      Integer pExistsMode,
      Integer pDimensionType,
      MemberDTO[] pMemberDTOs,
      MemberPropertyValueDTO[][] pPropertyValues,
      CreateOptions pCreateOptions,
      SecurityDTO pSecurityToken)
          ;

  /**
   * Perform an extract/transform/load operation to load members into a dimension
   * type based on members of another dimension type in the cube
   *
   * @param pExistsMode
   * @param pDimensionType target dimension type
   * @param pETLMembers object containing filter information to select specific members
   * @param pSecurityToken to use for processing
   * @return mapping of enterprise members to cube specific dimension members
   */
  public ObjObjMap etl(
      Integer pExistsMode,
      Integer pDimensionType,
      ETLMember[] pETLMembers,
      SecurityDTO pSecurityToken)
          ;

  /**
   * Inserts/Updates or deletes an individual property value for the given DimensionT
   * @param pDimensionID the ID of the dimension in which to set the property values
   * @param pPropertyValues the property values to be set
   */
  public void setPropertyValue(
      DimensionID pDimensionID,
      MemberPropertyValueDTO[] pPropertyValues,
      SecurityDTO pSecurityToken);

  /**
   * Update the member
   *
   * @param pDimensionID dimension in which to update the member
   * @param pMemberID member to update
   * @param pLocalizations for the given locales
   * @param pSecurityToken to use for processing
   */
  public void updateMember(
      DimensionID pDimensionID,
      MemberID pMemberID,
      Localization[] pLocalizations,
      UpdateOptions pUpdateOptions,
      SecurityDTO pSecurityToken);
}
