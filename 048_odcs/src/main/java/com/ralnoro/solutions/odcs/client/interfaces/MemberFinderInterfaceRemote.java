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

/**
 * Remote read-only queries on members, their codes and their property values, resolved under
 * SPRING_SERVICE_KEY.
 */
public interface MemberFinderInterfaceRemote {

	public final static String SPRING_SERVICE_KEY = "odcs.memberFinderHttpService";

	/**
	 * Counts the members that differ between the saved and current dimensions; getDifference
	 * returns those same members.
	 */
	public int countDifference(
		DimensionID savedDimId,
		DimensionID currentDimId,
		FilterOptions options,
		Locator timeLocator) ;

	public Collection getDifference(
		DimensionID savedDimId,
		DimensionID currentDimId,
		FilterOptions filterOptions,
		SortOptions sortOptions,
		OutputOptions outputOptions,
		Locator timeLocator);

	/**
	 * Returns the ids of dimensions whose members differ from those of the given dimension,
	 * narrowed by the member id filter.
	 */
	public Collection getDimensionIdsWithDifferentMembers(
		DimensionID dimensionId,
		MemberIDFilter filter,
		Locator timeLocator) ;

	/**
	 * Returns one count per dimension id, in the order of the input array.
	 */
	public int[] getMemberCount(
			DimensionID[] dimIds,
			Locator locator);
	/**
	 * Returns one count per hierarchy id, in the order of the input array.
	 */
	public int[] getMemberCount(
		HierarchyID[] hierIds,
		Locator locator);

	/**
	 * Counts the members that findMemberIds with the same arguments would return, without fetching
	 * them.
	 */
	public int countMembers(
		DimensionID dimId,
		HierarchyID hierId,
		Set<MemberSelectionRule> rules,
		PropertyFilter propertyFilter,
		boolean selectMembersOfChildLevels,
		MemberIDFilter childMemberFilter,
		Timestamp timestamp);

	/**
	 * The returned ids are bare ints rather than MemberID objects.
	 */
	public int[] findMemberIds(
		DimensionID dimensionId,
		HierarchyID hierarchyId,
		Set<MemberSelectionRule> rules,
		PropertyFilter propertyFilter,
		boolean selectMembersOfChildLevels,
		MemberIDFilter childMemberFilter,
		OutputOptions outputOptions,
		Timestamp timestamp);

	/**
	 * Counts members that match the per-hierarchy filters as of the timestamp.
	 */
	public int countMembers(
		DimensionID dimensionId,
		HierarchyFilter[] hierFilters,
		FilterOptions filterOptions,
		Timestamp timestamp);

	public int[] findMemberIds(
		DimensionID dimensionId,
		HierarchyFilter[] hierFilters,
		FilterOptions filterOptions,
		SortOptions sortOptions,
		OutputOptions outputOptions,
		Timestamp timestamp);

    /**
     * Resolves member ids to codes within a dimension type.
     */
    public String[] findMemberCodes(
                DimensionTypeID dimensionTypeID,
                MemberID[] memberIDs);
    
    public String[] findMemberCodes(
                DimensionID dimensionID,
                MemberID[] memberIDs);

    /**
     * Returns the codes active at the timestamp; getHistoricalMemberCodes takes no timestamp.
     */
    public String[] getActiveMemberCodes(
                DimensionTypeID dimensionTypeID,
                Timestamp timestamp);

    public String[] getHistoricalMemberCodes(
                   DimensionTypeID dimensionTypeID);

    public MemberDTO findMember(
		DimensionID dimensionId,
		MemberID memberId,
		Locator locator);

	public MemberDTO[] findMembers(
		DimensionID dimensionId,
		MemberID[] memberIds,
		Locator locator);

	public MemberDTO[] findMembers(
		Integer dimensionTypeId,
		MemberID[] memberIds,
		Locator locator);

	/**
	 * Returns bare int ids, whereas findMemberIdsByCodes returns MemberID objects.
	 */
	public int[] findMemberIdsByCode(
		Integer dimensionTypeId,
		String[] codes,
		Locator locator);

	public MemberDTO[] findMembersByCode(
		Integer dimensionTypeId,
		String[] codes,
		Locator locator);

    public MemberID[] findMemberIdsByCodes(
            DimensionTypeID dimensionTypeID,
            String[] codes,
            Locator locator);

	public MemberDTO findMemberByCode(
		DimensionID dimensionId,
		String code,
		Locator locator);

	public MemberDTO[] findMembersByCode(
		DimensionID dimensionId,
		String[] codes,
		Locator locator);

	/**
	 * The get variants sit beside the find variants; which of them fails on a missing code is not
	 * part of this contract.
	 */
	public MemberDTO getMemberByCode(
		DimensionID dimensionId,
		String code,
		Locator locator);

	public MemberDTO[] getMembersByCode(
		DimensionID dimensionId,
		String[] codes,
		Locator locator);

	// incremental tree data fetch, keep non-formula and formula members separate
	//
	// if memberIds is null or empty 
	//		all children (and their children) of root level and formula members 
	//		are returned. 
	//		formula children will be returned  with a virtual parent and the 
	//		non-formula members only refer to other non-formula members 
	// if memberIds is not null the children (and their descendants) of the 
	// 		member ids are returned.
	// 		if memberIds points to one or more formula members, all descendants
	//		of these members will be returned 
	// PLEASE NOTE:
	//		the returned array of members must most probably be manually re-sorted
	//
	// if the passed in locator is null or not defined, the following default
	// values will be set:
	//      userLevel		 		= current (property - user level)
	//      visibilityLevel 	= L3_TRANSACTION
	//      viewLevel				= V3_EXTERNALIZED
	//      viewType		 		= GES_VIEW
	//      localeId        	= default locale
	//      timePeriodId		= LOCATOR_PERIOD_ID
	//      timePointId			= PRESENT_GI_STATE
	
	public MemberDTO[] getMembers(
		HierarchyID hierarchyId,
		MemberID[] memberIds,
		Locator locator) ;

	// retrieve all members of hierarchy or null if no members
	// the members might NOT be sorted in hierarchy and / or level order
	public MemberDTO[] getMembers(
		HierarchyID hierarchyId,
		Locator locator);
	
	/**
	 * Returns only the ids of the hierarchy's members, not full member objects.
	 */
	public MemberID[] getMemberIds(
		HierarchyID hierarchyId,
		Locator locator);

	public MemberDTO getMember(
		DimensionID dimensionId,
		MemberID memberId,
		Locator locator);

	/**
	 * Throws when any of the requested ids is not found, rather than skipping it.
	 */
	public MemberDTO[] getMembersExceptionIfNotFound(
		DimensionID dimensionId,
		MemberID[] memberIds,
		Locator locator);

	public MemberDTO[] getMembers(
		DimensionID dimensionId,
		Locator locator);

	public MemberDTO[] getMembers(
		DimensionID dimensionId,
		MemberID[] memberIds,
		Locator locator);

	/**
	 * Fetches all members for a dimension type given as a plain Integer id.
	 */
	public MemberDTO[] getMembers(
		Integer dimTypeId,
		Locator locator);

	/**
	 * Fetches the values of the named property codes for each set of member ids.
	 */
	public MemberPropertyValueDTO[] findPropertyValues(
		MemberIdSet[] memberIdSets,
		String[] propCodes,
		Locator locator);

	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimensionId,
		MemberID memberId,
		Locator locator);

	/**
	 * The outer array follows memberIds, one row of property values per member.
	 */
	public MemberPropertyValueDTO[][] getPropertyValues(
		DimensionID dimensionId,
		MemberID[] memberIds,
		Locator locator);

	public MemberPropertyValueDTO[][] getPropertyValues(
		DimensionID dimensionId,
		MemberID[] memberIds,
		PropertyID[] propertyIds,
		Locator locator);

	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimensionId,
		Locator locator);

	/**
	 * Unlike the other overloads, this one returns a flat array even though it takes many members
	 * and properties.
	 */
	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimensionId,
		MemberID[] memberIds,
		PropertyID[] propertyIds,
		OutputOptions outputOptions,
		Locator locator);

	/**
	 * Reads one property's values between startTime and endTime, given as long values, instead of
	 * using a locator.
	 */
	public MemberPropertyValueDTO[] getPropertyValues(
		DimensionID dimensionId,
		MemberID[] memberIds,
		PropertyID propertyId,
		long startTime,
		long endTime);

	/**
	 * Selects members whose property, named by code, holds propertyValue.
	 */
	public MemberDTO[] getMembersWithProperty(
		DimensionID dimensionId,
		String propertyCode,
		Object propertyValue,
		Locator locator);

	public MemberDTO[] getMembersWithProperty(
		HierarchyID hierarchyId,
		String propertyCode,
		Object propertyValue,
		Locator locator);

	public MemberDTO[] getMembersWithProperty(
		DimensionID dimensionId,
		PropertyID propertyId,
		Object propertyValue,
		Locator locator);

	public MemberDTO[] getMembersWithProperty(
		HierarchyID hierarchyId,
		PropertyID propertyId,
		Object propertyValue,
		Locator locator);

	/**
	 * Returns the distinct values of the property as a raw Set.
	 */
	public Set getUniquePropertyValues(
		PropertyID propertyId, 
		Locator locator);

	public Set getUniquePropertyValues(
		DimensionTypeID dimTypeId,
		PropertyID propertyId, 
		Locator locator);
	
	public Set getUniquePropertyValues(
	        DimensionID dimensionId,
	        PropertyID propertyId, 
	        Locator locator);

	public Set getUniquePropertyValues(
		HierarchyID hierarchyId,
		PropertyID propertyId, 
		Locator locator);

	/**
	 * Lists the formula members of the hierarchy; keepIntermediateLevels controls whether members
	 * at intermediate levels are kept.
	 */
	public MemberID[] getFormulaMembers(
		HierarchyID hierarchyId,
		boolean keepIntermediateLevels,
		Locator locator);
		
	/**
	 * the method is true as soon as even one of the hierarchies will be true.
	 */
	public boolean hasFormulaMembers(HierarchyID hierarchyId,boolean keepIntermediateLevels,Locator givenLocator);

	/**
	 * Returns the localized names of a member.
	 */
	public Localization[] getLocalizations(
		DimensionID DimensionId,
		MemberID memberId,
		Locator locator);

	/**
	 * Resolves the ids matching a hierarchy rule as of the timestamp.
	 */
	public MemberID[] findMemberIds(
		HierarchyID hierarchyId,
		MemberSelectionHierarchyRule rule,
		Timestamp asOfTimestansp); 
	
	/**
	 * Resolves ids from a list of member scopes instead of a single rule.
	 */
	public MemberID[] findMemberIds(
		HierarchyID hierarchyId,
		MemberScope[] scopes,
		Timestamp asOfTimestamp); 

	/**
	 * Returns a set rather than an array; includeValueColumns controls whether value columns are
	 * included in the result.
	 */
	public Set findMemberIdSet(
		HierarchyID hierarchyId,
		MemberSelectionHierarchyRule rule,
		Timestamp asOfTimestansp,
		boolean includeValueColumns) ;
	
	/**
	 * For a given array of member ids, return an array of corresponding boolean
	 * values, indicating "true" if the permission is granted for the corresponding 
	 * member id and "false" if the permission is not granted.
	 *  
	 * @param memberIds - The array of memberIds
	 * @param permission - The permission to check
	 * @param locator - the locator
	 * @return - array of results of the form memberIds.length;
	 */
	
	public boolean[] havePermission(DimensionID dimensionId, MemberID[] memberIds, int permission, Locator locator);

	/**
	 * Get all leaf member IDs under treenodes 
	 * that match the passed in rule up to the specified timestamp,
	 * but do not include formulas with vcubes specified in Vcube column 
	 */
	public MemberID[] findLeafMemberIdsNoVCs(HierarchyID hierarchyId, MemberSelectionHierarchyRule rule, final Timestamp asOfTimesamp);
}
