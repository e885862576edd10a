/*
 * Declares the remote contract for reading dimension members. It counts and lists member ids,
 * compares two dimensions, maps codes to members and back, and fetches member DTOs and property
 * values. It also checks permissions and formula members. The methods carry no behavior and fix
 * only call shapes. Lookups are scoped by a Locator or a Timestamp, and a few take neither. Many
 * queries come as overloads keyed by a DimensionID, HierarchyID, DimensionTypeID or a bare Integer
 * id.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.FilterOptions;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.MemberIDFilter;
import com.ralnoro.solutions.odcs.client.MemberScope;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.PropertyFilter;
import com.ralnoro.solutions.odcs.client.SortOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

public abstract interface MemberFinderInterfaceRemote
{
	/**
	 * This compile-time constant is inlined into referencing classes, so a changed value needs
	 * callers recompiled.
	 */
	public static final String SPRING_SERVICE_KEY = "odcs.memberFinderHttpService";

	  /**
	   * Takes the same dimension pair and FilterOptions as getDifference. Keeping the filter
	   * identical lets the count match the listed difference.
	   */
	  public abstract int countDifference(DimensionID dimensionId, DimensionID otherDimensionId, FilterOptions filterOptions, Locator locator);

	  /**
	   * Adds SortOptions and OutputOptions to the countDifference inputs, and returns a
	   * Collection, not an array.
	   */
	  public abstract Collection<MemberID> getDifference(DimensionID dimensionId, DimensionID otherDimensionId, FilterOptions filterOptions, SortOptions sortOptions, OutputOptions outputOptions, Locator locator);

	  public abstract Collection<DimensionID> getDimensionIdsWithDifferentMembers(DimensionID dimensionId, MemberIDFilter memberIdFilter, Locator locator);

	  /**
	   * Overloaded by DimensionID[] and HierarchyID[]; both return int arrays of counts.
	   */
	  public abstract int[] getMemberCount(DimensionID[] dimensionIds, Locator locator);

	  public abstract int[] getMemberCount(HierarchyID[] hierarchyIds, Locator locator);

	  /**
	   * includeEmptyPropValue travels beside the PropertyFilter. countMembers and the
	   * findMemberIds overload below take the same filter arguments, so a count and its id list
	   * can be requested with matching inputs.
	   */
	  public abstract int countMembers(DimensionID dimensionId, HierarchyID hierarchyId, Set<MemberSelectionRule> selectionRules, PropertyFilter propertyFilter, boolean includeEmptyPropValue, MemberIDFilter memberIdFilter, Timestamp timestamp);

	  /**
	   * Adds OutputOptions to the countMembers inputs and returns raw int ids.
	   */
	  public abstract int[] findMemberIds(DimensionID dimensionId, HierarchyID hierarchyId, Set<MemberSelectionRule> selectionRules, PropertyFilter propertyFilter, boolean includeEmptyPropValue, MemberIDFilter memberIdFilter, OutputOptions outputOptions, Timestamp timestamp);

	  /**
	   * This variant filters through an array of HierarchyFilter objects instead of one hierarchy
	   * with selection rules.
	   */
	  public abstract int countMembers(DimensionID dimensionId, HierarchyFilter[] hierarchyFilters, FilterOptions filterOptions, Timestamp timestamp);

	  public abstract int[] findMemberIds(DimensionID dimensionId, HierarchyFilter[] hierarchyFilters, FilterOptions filterOptions, SortOptions sortOptions, OutputOptions outputOptions, Timestamp timestamp);

	  /**
	   * The two findMemberCodes overloads key codes by DimensionTypeID or DimensionID, and neither
	   * takes a Locator or Timestamp.
	   */
	  public abstract String[] findMemberCodes(DimensionTypeID dimensionTypeId, MemberID[] memberIds);

	  public abstract String[] findMemberCodes(DimensionID dimensionId, MemberID[] memberIds);

	  /**
	   * Active codes are resolved as of a Timestamp, while getHistoricalMemberCodes below takes
	   * only the dimension type.
	   */
	  public abstract String[] getActiveMemberCodes(DimensionTypeID dimensionTypeId, Timestamp timestamp);

	  public abstract String[] getHistoricalMemberCodes(DimensionTypeID dimensionTypeId);

	  public abstract MemberDTO findMember(DimensionID dimensionId, MemberID memberId, Locator locator);

	  public abstract MemberDTO[] findMembers(DimensionID dimensionId, MemberID[] memberIds, Locator locator);

	  /**
	   * The id is a boxed Integer, so null compiles as an argument; what it means is left to
	   * implementations.
	   */
	  public abstract MemberDTO[] findMembers(Integer id, MemberID[] memberIds, Locator locator);

	  public abstract int[] findMemberIdsByCode(Integer id, String[] codes, Locator locator);

	  public abstract MemberDTO[] findMembersByCode(Integer id, String[] codes, Locator locator);

	  /**
	   * Resolves codes against a dimension type rather than a dimension and returns MemberID
	   * values, not DTOs.
	   */
	  public abstract MemberID[] findMemberIdsByCodes(DimensionTypeID dimensionTypeId, String[] codes, Locator locator);

	  public abstract MemberDTO findMemberByCode(DimensionID dimensionId, String code, Locator locator);

	  public abstract MemberDTO[] findMembersByCode(DimensionID dimensionId, String[] codes, Locator locator);

	  public abstract MemberDTO getMemberByCode(DimensionID dimensionId, String code, Locator locator);

	  public abstract MemberDTO[] getMembersByCode(DimensionID dimensionId, String[] codes, Locator locator);

	  public abstract MemberDTO[] getMembers(HierarchyID hierarchyId, MemberID[] memberIds, Locator locator);

	  public abstract MemberDTO[] getMembers(HierarchyID hierarchyId, Locator locator);

	  public abstract MemberID[] getMemberIds(HierarchyID hierarchyId, Locator locator);

	  public abstract MemberDTO getMember(DimensionID dimensionId, MemberID memberId, Locator locator);

	  /**
	   * No throws clause is declared, so any not-found failure from an implementation can only
	   * surface as an unchecked exception.
	   */
	  public abstract MemberDTO[] getMembersExceptionIfNotFound(DimensionID dimensionId, MemberID[] memberIds, Locator locator);

	  public abstract MemberDTO[] getMembers(DimensionID dimensionId, Locator locator);

	  public abstract MemberDTO[] getMembers(DimensionID dimensionId, MemberID[] memberIds, Locator locator);

	  public abstract MemberDTO[] getMembers(Integer id, Locator locator);

	  /**
	   * Selects properties by code strings across several MemberIdSet groups and returns one flat
	   * array.
	   */
	  public abstract MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] memberIdSets, String[] propertyCodes, Locator locator);

	  public abstract MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionId, MemberID memberId, Locator locator);

	  /**
	   * Returns a two-dimensional array, one inner array per requested member slot.
	   */
	  public abstract MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimensionId, MemberID[] memberIds, Locator locator);

	  public abstract MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimensionId, MemberID[] memberIds, PropertyID[] propertyIds, Locator locator);

	  public abstract MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionId, Locator locator);

	  /**
	   * Takes the same inputs as the PropertyID[] overload above plus OutputOptions, but returns a
	   * flat array instead of a two-dimensional one.
	   */
	  public abstract MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionId, MemberID[] memberIds, PropertyID[] propertyIds, OutputOptions outputOptions, Locator locator);

	  /**
	   * Takes two long values and no Locator; their meaning is not defined in this contract.
	   */
	  public abstract MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionId, MemberID[] memberIds, PropertyID propertyId, long firstValue, long secondValue);

	  /**
	   * The value is typed Object, so any argument compiles; which types match a property is up to
	   * implementations.
	   */
	  public abstract MemberDTO[] getMembersWithProperty(DimensionID dimensionId, String propertyCode, Object value, Locator locator);

	  public abstract MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, String propertyCode, Object value, Locator locator);

	  public abstract MemberDTO[] getMembersWithProperty(DimensionID dimensionId, PropertyID propertyId, Object value, Locator locator);

	  public abstract MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, PropertyID propertyId, Object value, Locator locator);

	  /**
	   * Values come back as strings in a Set, so duplicates collapse. The overloads widen or
	   * narrow the scope through dimension type, dimension or hierarchy.
	   */
	  public abstract Set<String> getUniquePropertyValues(PropertyID propertyId, Locator locator);

	  public abstract Set<String> getUniquePropertyValues(DimensionTypeID dimensionTypeId, PropertyID propertyId, Locator locator);

	  public abstract Set<String> getUniquePropertyValues(DimensionID dimensionId, PropertyID propertyId, Locator locator);

	  public abstract Set<String> getUniquePropertyValues(HierarchyID hierarchyId, PropertyID propertyId, Locator locator);

	  public abstract MemberID[] getFormulaMembers(HierarchyID hierarchyId, boolean returnProvisionalMembersOnly, Locator locator);

	  /**
	   * Takes the same inputs as getFormulaMembers but answers only whether any such member
	   * exists.
	   */
	  public abstract boolean hasFormulaMembers(HierarchyID hierarchyId, boolean returnProvisionalMembersOnly, Locator locator);

	  public abstract Localization[] getLocalizations(DimensionID dimensionId, MemberID memberId, Locator locator);

	  /**
	   * These id lookups take a Timestamp instead of a Locator. They select either by a
	   * soap-package hierarchy rule or by an array of MemberScope values.
	   */
	  public abstract MemberID[] findMemberIds(HierarchyID hierarchyId, MemberSelectionHierarchyRule selectionRule, Timestamp timestamp);

	  public abstract MemberID[] findMemberIds(HierarchyID hierarchyId, MemberScope[] memberScopes, Timestamp timestamp);

	  /**
	   * Returns a Set instead of an array, and adds the includeVCOrParent switch.
	   */
	  public abstract Set<MemberID> findMemberIdSet(HierarchyID hierarchyId, MemberSelectionHierarchyRule selectionRule, Timestamp timestamp, boolean includeVCOrParent);

	  /**
	   * The permission is a raw int, like the hierarchy-level havePermission.
	   */
	  public abstract boolean[] havePermission(DimensionID dimensionId, MemberID[] memberIds, int permission, Locator locator);

	  public abstract MemberID[] findLeafMemberIdsNoVCs(HierarchyID hierarchyId, MemberSelectionHierarchyRule selectionRule, Timestamp timestamp);
}
