/*
 * Declares queries over hierarchies: child, sibling and path-to-root navigation, tree retrieval,
 * membership and permission checks, depth and default-member lookups, localizations and a
 * participants tree. Every method returns a value and none is void. Navigation and tree calls take
 * a Timestamp asOf, while DTO and membership lookups take a Locator instead; no method takes both,
 * and getLocalizations takes neither. Many methods accept arrays of member or hierarchy IDs and
 * return boolean[], int[] or DTO arrays.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.FilterOptions;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.MemberIDFilter;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.PropertyFilter;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyParticipantsTree;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberSelectionRule;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface HierarchyFinderInterfaceRemote
{
    /**
     * Key string for this interface, implicitly public, static and final.
     */
    public static final String SPRING_SERVICE_KEY =
        "odcs.hierarchyFinderHttpService";

	/**
     * Get a count of the children for the given member.
	 */
    int getChildCount(HierarchyID hierarchyID,
                      MemberID parentID,
                      FilterOptions filterOptions,
					  Timestamp asOf);

	/**
     * Get the children for the given member.
	 */
    MemberID[] getChildren(HierarchyID hierarchyID,
                           MemberID memberID,
                           FilterOptions filterOptions,
                           OutputOptions outputOptions,
						   Timestamp asOf);

	/**
     * Same as getChildren, but returning member IDs.
	 */
    int [] getChildIds(HierarchyID hierarchyID,
                         MemberID parentID,
                         FilterOptions filterOptions,
                         OutputOptions outputOptions,
						 Timestamp asOf);

	/**
     * Get the path from the member to it's root for the given member.
 	 */
    Map getPathToRoot(HierarchyID hierarchyID,
                      MemberID[] memberIDs,
                      FilterOptions options,
					  Timestamp asOf);

	/**
     * Get the siblings for the given member.
	 */
    MemberID[] getSiblings(
		HierarchyID hierarchyID,
		MemberID memberID,
		FilterOptions filterOptions,
		OutputOptions outputOptions,
		Timestamp asOf);



    /**
     * The most detailed tree overload: include rules, a property filter, an includeMembers flag, a
     * member ID filter and an asOf timestamp.
     */
    HierarchyTree getTree(HierarchyID hierarchyID, 
                          Set<MemberSelectionRule> includeRules,
						  PropertyFilter propertyFilter, 
						  boolean includeMembers, 
						  MemberIDFilter memberIDFilter, 
						  Timestamp asOf);
     /**
      * Locator form with no timestamp, unlike the two other getTree overloads.
      */
     HierarchyTree getTree(HierarchyID hierarchyID, Locator locator);

	/**
     * Retrieve a hierarchy tree according to the specified filter options.
 	 */
     HierarchyTree getTree(HierarchyFilter hierarchyFilter,
						  FilterOptions filterOptions,
						  Timestamp asOf);

	/**
	 * Get a the tree and the members (as MemberDTO) for a hierarchy.
	 */
    HierarchyTree getTreeAndMembers(
		HierarchyID hierarchyID,
		Locator locator);

	/**
	 * Check the property value in the tree and get the member with the invalid property values
	 * 
	 */
	Set getInvalidPropertyValueMembers(HierarchyID hierarchyID,
								MemberIDFilter memberIDFilter,
								PropertyFilter propertyFilter, 
								boolean includeMembers, 
								Locator locator);

	/**
     * Determines if the hierarchy contains each of the given
     * member.
 
	 */
    boolean containsMembers(HierarchyID hierarchyID,
							MemberID [] memberIDs,
							Locator locator);


	/**
     * Determines if the hierarchy contains each of the given
     * memberIDs.
	 */
    boolean [] containsMemberIds(
		HierarchyID hierarchyID,
		MemberID [] memberIDs,
		Locator locator);
  
    /**
     * Single and array getters by hierarchy ID; getHierarchies is further overloaded by
     * DimensionID, by a primitive int dimension type ID, or by Locator alone.
     */
    HierarchyDTO getHierarchy(HierarchyID hierarchyID,
									Locator locator);

    HierarchyDTO[] getHierarchies(HierarchyID[] hierarchyIDs, 
											Locator locator);

    HierarchyDTO[] findHierarchies(
        HierarchyID[] hierarchyIDs, 
		Locator locator);

    /**
     * Adds a filterByEffectivity flag to the ID-array lookup; the dimension-plus-codes lookup
     * below has the same pairing.
     */
    HierarchyDTO[] findHierarchies(
        HierarchyID[] hierarchyIDs, 
        boolean filterByEffectivity,
		Locator locator);

    /**
     * Looks up hierarchies within one dimension by an array of string codes.
     */
    HierarchyDTO[] findHierarchies(
        DimensionID dimensionID,
        String[] hierarchyCodes,
        Locator locator);

    HierarchyDTO[] findHierarchies(
        DimensionID dimensionID,
        String[] hierarchyCodes,
        boolean filterByEffectivity,
        Locator locator);

	/**
	 * Takes an int permission value and an array of hierarchy IDs and returns a boolean array.
	 */
	boolean [] havePermission(
		HierarchyID[] hierarchyIDs,
		int permission,
		Locator locator);

    HierarchyDTO[] getHierarchies(
        DimensionID dimensionID, 
		Locator locator);


    /**
     * Takes dimensionTypeID as a primitive int, so the argument's static type chooses between this
     * overload and the DimensionID one.
     */
    HierarchyDTO[] getHierarchies(
        int dimensionTypeID, 
		Locator locator);

    HierarchyDTO[] getHierarchies(Locator locator);
	

	/**
	 * Returns an int depth count for one hierarchy.
	 */
	int getDepthCount(
	    HierarchyID hierarchyID,
		Locator locator);



	MemberID getDefaultMember(
		DimensionID dimensionID,
		HierarchyID hierarchyID,
		Locator locator);

    /**
     * The singular form returns one MemberID; this plural form takes an array of hierarchy IDs and
     * returns a raw List, so elements come back as Object.
     */
    List getDefaultMembers(
		DimensionID dimensionID, 
		HierarchyID[] hierarchyIDs,
		Locator locator);

    /**
     * Returns the hierarchy's members as ChildParentDTO entries.
     */
    ChildParentDTO[] getHierarchyMembers(
		HierarchyID hierarchyID, 
		Locator locator);

    /**
     * Returns an int array for an array of member IDs in one hierarchy.
     */
    int[] getMemberDepths(
		HierarchyID hierarchyID, 
		MemberID [] memberIDs,
		Locator locator);
 
	/**
	 * Requests localizations for an array of locale IDs, taking neither a Locator nor a timestamp.
	 */
	Localization[] getLocalizations(
		HierarchyID hierarchyID, 
		LocaleID[] localeIDs );
	
	
	/**
	 * Takes a MemberSelectionHierarchyRule and an asOf timestamp and returns a
	 * HierarchyParticipantsTree.
	 */
	HierarchyParticipantsTree getHierarchyParticipantsTree(HierarchyID hierarchyID, MemberSelectionHierarchyRule rule, Timestamp asOf);


}
