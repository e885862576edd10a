/*
 * Declares the remote contract for reading hierarchies. It covers child counts and child lists,
 * paths to the root, siblings, whole trees, hierarchy descriptors, depths, default members,
 * localizations and permission checks. Every method is abstract, so the interface fixes only
 * parameter and result types, and all behavior lives in implementing classes. Tree navigation
 * calls are scoped by FilterOptions and a Timestamp, while descriptor lookups mostly take a
 * Locator. A shared string constant carries the service key.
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

/**
 * Interfaces are implicitly abstract, so the abstract keyword here and on each method adds
 * nothing. A concrete implementor has to supply every method listed, because none has a default
 * body.
 */
public abstract interface HierarchyFinderInterfaceRemote
{
	/**
	 * This is a compile-time constant, so Java inlines its value into each class that reads it. A
	 * changed value reaches callers only after they are recompiled.
	 */
	public static final String SPRING_SERVICE_KEY = "odcs.hierarchyFinderHttpService";

	/**
	 * Returns a primitive int, so this call cannot report "no such member" through a null.
	 */
	public abstract int getChildCount(HierarchyID hierarchyId, MemberID memberId, FilterOptions filterOptions, Timestamp timestamp);

	public abstract MemberID[] getChildren(HierarchyID hierarchyId, MemberID memberId, FilterOptions filterOptions, OutputOptions outputOptions, Timestamp timestamp);

	/**
	 * Takes the same inputs as getChildren, but the result is raw int ids instead of MemberID
	 * objects.
	 */
	public abstract int[] getChildIds(HierarchyID hierarchyId, MemberID memberId, FilterOptions filterOptions, OutputOptions outputOptions, Timestamp timestamp);

	/**
	 * Takes several members in one call and returns a map keyed by MemberID, whose values are
	 * MemberID arrays.
	 */
	public abstract Map<MemberID, MemberID[]> getPathToRoot(HierarchyID hierarchyId, MemberID[] memberIds, FilterOptions filterOptions, Timestamp timestamp);

	public abstract MemberID[] getSiblings(HierarchyID hierarchyId, MemberID memberId, FilterOptions filterOptions, OutputOptions outputOptions, Timestamp timestamp);

	/**
	 * The boolean flag is unnamed in this contract, and its meaning is set by implementations. The
	 * selection rules arrive as a Set, so duplicate rules collapse before the call.
	 */
	public abstract HierarchyTree getTree(HierarchyID hierarchyId, Set<MemberSelectionRule> selectionRules, PropertyFilter propertyFilter, boolean flag, MemberIDFilter memberIdFilter, Timestamp timestamp);

	/**
	 * This overload and getTreeAndMembers share the (HierarchyID, Locator) shape and both return
	 * HierarchyTree. Only their names tell them apart here.
	 */
	public abstract HierarchyTree getTree(HierarchyID hierarchyId, Locator locator);

	/**
	 * Identifies the hierarchy through a HierarchyFilter instead of a HierarchyID.
	 */
	public abstract HierarchyTree getTree(HierarchyFilter hierarchyFilter, FilterOptions filterOptions, Timestamp timestamp);

	public abstract HierarchyTree getTreeAndMembers(HierarchyID hierarchyId, Locator locator);

	/**
	 * The result is a Set, so a member reported more than once appears only once.
	 */
	public abstract Set<MemberID> getInvalidPropertyValueMembers(HierarchyID hierarchyId, MemberIDFilter memberIdFilter, PropertyFilter propertyFilter, boolean flag, Locator locator);

	/**
	 * Yields one boolean for the whole array, whereas containsMemberIds below yields a boolean
	 * array.
	 */
	public abstract boolean containsMembers(HierarchyID hierarchyId, MemberID[] memberIds, Locator locator);

	public abstract boolean[] containsMemberIds(HierarchyID hierarchyId, MemberID[] memberIds, Locator locator);

	public abstract HierarchyDTO getHierarchy(HierarchyID hierarchyId, Locator locator);

	public abstract HierarchyDTO[] getHierarchies(HierarchyID[] hierarchyIds, Locator locator);

	/**
	 * The findHierarchies overloads differ by key: hierarchy ids, a dimension plus codes, or
	 * member ids. Only the member-id form takes no Locator.
	 */
	public abstract HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIds, Locator locator);

	public abstract HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIds, boolean flag, Locator locator);

	public abstract HierarchyDTO[] findHierarchies(DimensionID dimensionId, String[] codes, Locator locator);

	public abstract HierarchyDTO[] findHierarchies(MemberID[] memberIds);

	public abstract HierarchyDTO[] findHierarchies(DimensionID dimensionId, String[] codes, boolean flag, Locator locator);

	/**
	 * Returns a Set, so hierarchies shared by several of the given members appear once.
	 */
	public abstract Set<HierarchyID> findHierarchyIds(MemberID[] memberIds);

	/**
	 * The permission is a raw int, and the valid codes are not defined in this interface.
	 */
	public abstract boolean[] havePermission(HierarchyID[] hierarchyIds, int permission, Locator locator);

	public abstract HierarchyDTO[] getHierarchies(DimensionID dimensionId, Locator locator);

	/**
	 * Takes a bare int id, unlike the typed DimensionID overload just above.
	 */
	public abstract HierarchyDTO[] getHierarchies(int id, Locator locator);

	public abstract HierarchyDTO[] getHierarchies(Locator locator);

	public abstract int getDepthCount(HierarchyID hierarchyId, Locator locator);

	public abstract MemberID getDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, Locator locator);

	/**
	 * Returns a List, not an array as getDefaultMember's sibling calls do, for a batch of
	 * hierarchies.
	 */
	public abstract List<MemberID> getDefaultMembers(DimensionID dimensionId, HierarchyID[] hierarchyIds, Locator locator);

	public abstract ChildParentDTO[] getHierarchyMembers(HierarchyID hierarchyId, Locator locator);

	/**
	 * Where getDepthCount returns one count for the hierarchy, this returns an int array for the
	 * given members.
	 */
	public abstract int[] getMemberDepths(HierarchyID hierarchyId, MemberID[] memberIds, Locator locator);

	/**
	 * Takes LocaleID values and no Locator.
	 */
	public abstract Localization[] getLocalizations(HierarchyID hierarchyId, LocaleID[] localeIds);

	/**
	 * The selection rule here is the soap-package MemberSelectionHierarchyRule, not the model
	 * MemberSelectionRule that getTree uses.
	 */
	public abstract HierarchyParticipantsTree getHierarchyParticipantsTree(HierarchyID hierarchyId, MemberSelectionHierarchyRule selectionRule, Timestamp timestamp);
}
