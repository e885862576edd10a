/*
 * Declares the local EJB view for reading members of dimensions, hierarchies and dimension types:
 * codes, member DTOs, IDs, property values, formula members and localizations. Most lookups come
 * in overloads that scope the search by DimensionID, by an Integer dimension type index or by
 * HierarchyID. Every method takes a SecurityContext as its last argument.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Extends EJBLocalObject, so callers reach it through a local home in the same container rather
 * than over RMI.
 */
public interface MemberFinderLocal extends javax.ejb.EJBLocalObject {

  /**
   * Code lookups return plain String arrays and take no Locator, unlike the DTO lookups below.
   */
  public String[] findMemberCodes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Takes a Timestamp, which sets it apart from getHistoricalMemberCodes below; that method takes
   * only the type and the context.
   */
  public String[] getActiveMemberCodes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeID, java.sql.Timestamp timestamp, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public String[] getHistoricalMemberCodes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * The four findMembers and findMembersByCode overloads cross two scopes (DimensionID or Integer
   * dimensionTypeIndex) with two keys (MemberID array or String code array).
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembers(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembers(Integer dimensionTypeIndex, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembersByCode(Integer dimensionTypeIndex, String[] memberCodes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * The getMembers overloads take no member keys and are scoped by HierarchyID, DimensionID or
   * dimensionTypeIndex; getMemberIds below shares the hierarchy form but returns IDs instead of
   * DTOs.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.MemberID[] getMemberIds(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findMembersByCode(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, String[] memberCodes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembers(Integer dimensionTypeIndex, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

	/**
	 * Takes an array of MemberIdSet plus the property names to read and returns a flat array of
	 * values.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] findPropertyValues(com.ralnoro.solutions.odcs.client.model.MemberIdSet[] memberSet, String[] propertyNames, Locator locator, SecurityContext securityContext);

 	/**
 	 * This overload returns a two-level array for the given member IDs, while the overload taking
 	 * only a DimensionID returns a flat array.
 	 */
 	public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimensionID, MemberID[] memberIDs, Locator locator, SecurityContext securityContext);

	public com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionID, Locator locator, SecurityContext securityContext);

	/**
	 * The four getMembersWithProperty overloads cross scope (DimensionID or HierarchyID) with
	 * property key (String name or PropertyID); the value is typed Object, so the signature does
	 * not restrict its type.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, String propertyName, Object propertyValue, Locator locator, SecurityContext securityContext);

	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, String propertyName, Object propertyValue, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.PropertyID propertyID, Object propertyValue, Locator locator, SecurityContext securityContext);

	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getMembersWithProperty(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.PropertyID propertyID, Object propertyValue, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * getFormulaMembers and hasFormulaMembers take the same arguments; the second returns only a
   * boolean.
   */
  public com.ralnoro.solutions.odcs.client.model.MemberID[] getFormulaMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, boolean includeSelectedMember, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  public boolean hasFormulaMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, boolean includeSelectedMember, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

  /**
   * Addresses a single member in one dimension and takes the wanted LocaleIDs instead of a
   * Locator.
   */
  public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.MemberID memberID, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext);

}
