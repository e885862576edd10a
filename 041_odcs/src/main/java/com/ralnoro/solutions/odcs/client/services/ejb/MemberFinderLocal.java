package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

/**
 * In-process member finder. Most lookups are overloaded on how the dimension is identified:
 * DimensionID, a boxed Integer dimension type, or HierarchyID. Because of this, a null passed for
 * that first argument is ambiguous and must be cast. A null locator means "no restriction".
 */
public interface MemberFinderLocal extends EJBLocalObject
{
  /**
   * Returns codes for the given member IDs within one dimension type. The interface does not
   * define whether the result order follows pMemberIDs.
   */
  public String[] findMemberCodes(
      DimensionTypeID pDimType,
      MemberID[] pMemberIDs,
      SecurityDTO pSecurityToken);

  /**
   * Codes of the members of the dimension type that are active at pActiveDate. This is a
   * java.sql.Timestamp, so the time of day counts as well as the date.
   */
  public String[] getActiveMemberCodes(
      DimensionTypeID pDimType,
      Timestamp pActiveDate,
      SecurityDTO pSecurityToken);

  /**
   * Codes for the dimension type that take no date, unlike getActiveMemberCodes.
   */
  public String[] getHistoricalMemberCodes(
      DimensionTypeID pDimType,
      SecurityDTO pSecurityToken);

  /**
   * Finds members by id.
   *
   * @param pDimensionID dimension with which these members are associated
   * @param pMemberIDs the IDs of the members to find
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs for the given dimension and locator.
   */
  public MemberDTO[] findMembers(
      DimensionID pDimensionID,
      MemberID[] pMemberIDs,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Finds members by id.
   *
   * @param pDimType dimension with which these members are associated
   * @param pMemberIDs the IDs of the members to find
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs for the given dimension and locator.
   */
  public MemberDTO[] findMembers(
      Integer pDimType,
      MemberID[] pMemberIDs,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Finds a member by integer dimension type and code.
   * @param pDimType dimension type integer of the dimension with which this member is associated
   * @param pCodes the array of codes of the members to find
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return   an array of MemberDTOs for the prescribed codes and locator.
   */
  public MemberDTO[] findMembersByCode(
      Integer pDimType,
      String[] pCodes,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets the members of the given hierarchy.
   *
   * @param pHierarchyID the hierarchy ID from which to get members
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs for the given hierarchy.
   */
  public MemberDTO[] getMembers(
      HierarchyID pHierarchyID,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Finds a member by dimension and code.
   * @param pDimensionID the ID of the dimension with which this member is associated
   * @param pCodes the array of codes of the members to find
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return   an array of MemberDTOs for the prescribed codes and locator.
   */
  public MemberDTO[] findMembersByCode(
      DimensionID pDimensionID,
      String[] pCodes,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all the members of the given dimension at the given locator.
   *
   * @param pDimensionT the dimension in which to find the members
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs for the given locator
   */
  public MemberDTO[] getMembers(
      DimensionID pDimensionT,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all the members of the given dimension at the given locator.
   *
   * @param pDimType the dimension in which to find the members
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs for the given locator
   */
  public MemberDTO[] getMembers(
      Integer pDimType,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all the Property Values of the given memberID sets at the given locator.
   *
   * @param pMemberIDSets the member ID sets for which to get properties
   * @param pLocator  if null return all properties,
   *         else return only the supplied properties
   * @param pSecurityToken use for processing
   * @param pPropertyNames use for processing
   *
   * @return an array of MemberPropertyValueDTOs for the given locator
   */
  public MemberPropertyValueDTO[] findPropertyValues(
      MemberIdSet[] pMemberIDSets,
      String[] pPropertyNames,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all the Property Values of the given Dimension with the specified locator's axis and crossExtractSpecs.
   *   That is, return Property Values of all members of the Dimension. This method should be used
   *   when the locator represents a grid (ie. includes a &lt;y&gt; axis).
   *
   * @param pDimensionID the dimension for which to get properties
   * @param pLocator  if null return all properties,
   *         else return only the supplied properties
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberPropertyValueDTOs for the given dimension and locator
   */
  public MemberPropertyValueDTO[] getPropertyValues(
      DimensionID pDimensionID,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all the Property Values of the given MemberIDs of the given dimension at the given locator.
   *   The first dimension of the returned value matches the sequence of rows defined by pMemberIDs,
   *   and the second dimension is defined by the locator's y-axis and crossExtractSpecs (if exists).
   *   For example:
   *   		Suppose memberIDs were member1 and member2, and (Status=ACTIVE) crossextractspecs
   *   		where Status property had 2 values defined for each member.
   *
   *   Getting the property values for that locator would return MemberPropertyValueDTO
   *   		[numMembers][numProperies]
   *   		[0][0]	member1	Status=ACTIVE
   *   		[0][1]	member1	Status=INACTIVE
   *   		[1][0]	member2	Status=ACTIVE
   *   		[1][1]	member2	Status=INACTIVE
   *
   *   This is similar to the logic for the Hierarchy getDegenerateIntersection
   *
   * @param pDimensionID the dimension for which to get properties
   * @param pLocator  if null return all properties,
   *         else return only the supplied properties
   * @param pMemberIDs the set of members for which to find the values
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberPropertyValueDTOs for each locator value
   */
  public MemberPropertyValueDTO[][] getPropertyValues(
      DimensionID pDimensionID,
      MemberID[] pMemberIDs,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all members with the given property in a hierarchy.
   *
   * @param pDimensionID the dimension from which to get members
   * @param pPropertyName the name of the property on which to find members for the given locator
   * @param pValue the value of the given named property
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs with given propertyName,value at given locator
   */
  public MemberDTO[] getMembersWithProperty(
      DimensionID pDimensionID,
      String pPropertyName,
      Object pValue,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all members with the given property in a hierarchy.
   *
   * @param pHierarchyID the hierarchy from which to get members
   * @param pPropertyName the name of the property on which to find members for the given locator
   * @param pValue the value of the given named property
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs with given propertyName,value at given locator
   */
  public MemberDTO[] getMembersWithProperty(
      HierarchyID pHierarchyID,
      String pPropertyName,
      Object pValue,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all members with the given property in a hierarchy.
   *
   * @param pDimensionID the dimension from which to get members
   * @param pPropertyID the ID of the property on which to find members for the given locator
   * @param pValue the value of the given named property
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs with given propertyID,value at given locator
   */
  public MemberDTO[] getMembersWithProperty(
      DimensionID pDimensionID,
      PropertyID pPropertyID,
      Object pValue,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all members with the given property in a hierarchy.
   *
   * @param pHierarchyID the hierarchy from which to get members
   * @param pPropertyID the ID of the property on which to find members for the given locator
   * @param pValue the value of the given named property
   * @param pLocator  if null return all members,
   *         else return only the supplied members
   * @param pSecurityToken use for processing
   *
   * @return an array of MemberDTOs with given propertyID,value at given locator
   */
  public MemberDTO[] getMembersWithProperty(
      HierarchyID pHierarchyID,
      PropertyID pPropertyID,
      Object pValue,
      Locator pLocator,
      SecurityDTO pSecurityToken);

  /**
   * Gets all localizations of the member at the given locator.
   *
   * @param pDimensionID the ID of the dimension with which this member is associated
   * @param pMemberID the ID of the member to localize
   * @param pLocaleIDs  if null return all localizations,
   *         else return only localizations of the given locale IDs
   * @param pSecurityToken use for processing
   *
   * @return the Localizations of the member at the given locator for the given locales
   */
  public Localization[] getLocalizations(
      DimensionID pDimensionID,
      MemberID pMemberID,
      LocaleID[] pLocaleIDs,
      SecurityDTO pSecurityToken);
}
