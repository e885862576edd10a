package com.ralnoro.solutions.rcp.dimensions.internal.core;

import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class InternalDimensionUtils {
	
	/**
	 * Retrieves a Set of the codes of all active dimension types in the current 
	 * session. 
	 * @return A set of dimension type codes.
	 */
	public static final Set<String> getActiveDimensionTypeCodes() {
		try {
			DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(DimensionsCore.getCurrentMetadata());
			String[] strCodes = CollectionUtils.toStringArray(SolutionsCommonsUtils.transform(dimTypes, new CodeTransform()));
			// TreeSet sorts the codes and drops duplicates, so callers get a stable, sorted order
			// whatever order the metadata returns types in.
			return new TreeSet<String>(Arrays.asList(strCodes));
		} 
		catch (OLAPException ex) {
			// Errors are logged rather than rethrown, so an OLAP failure looks to callers just
			// like a session with no dimension types.
			DimensionsCoreActivator.logError(InternalDimensionUtils.class, ex);
		}
		// return an empty set
		return new TreeSet<String>();
	}

	/**
	 * Retrieves a Set of the codes of all dimensions in the current 
	 * session. 
	 * @return A set of dimension codes.
	 */
	public static final Set<String> getActiveDimensionCodes() {
		try {
			// Passing null to getDimensions asks for every dimension rather than a filtered
			// subset.
			DimensionInterface[] allDimensions = DimensionsCore.getCurrentMetadata().getDimensions(null);
			String[] strCodes = CollectionUtils.toStringArray(SolutionsCommonsUtils.transform(allDimensions, new CodeTransform()));
			return new TreeSet<String>(Arrays.asList(strCodes));
		} 
		catch (OLAPException ex) {
			DimensionsCoreActivator.logError(InternalDimensionUtils.class, ex);
		}
		// return an empty set
		return new TreeSet<String>();
	}
	
	/**
	 * Retrieves a <code>Set</code> of the codes of all hierarchies of the given 
	 * dimension. 
	 * @param dimension
	 * @return A set of hierarchy codes.
	 */
	public static final Set<String> getActiveHierarchyCodes(DimensionInterface dimension) {
		try {
			// A null dimension is not guarded here and fails with a NullPointerException outside
			// the catch.
			HierarchyInterface[] hierarchies = dimension.getHierarchies();
			String[] strCodes = CollectionUtils.toStringArray(SolutionsCommonsUtils.transform(hierarchies, new CodeTransform()));
			return new TreeSet<String>(Arrays.asList(strCodes));
		} 
		catch (OLAPException ex) {
			DimensionsCoreActivator.logError(InternalDimensionUtils.class, ex);
		}
		// return an empty set
		return new TreeSet<String>();
	}


	public static final Set<String> getActiveMemberCodes(DimensionInterface dimension) {
		try {
			String[] memCodesArray = OLAPUtilities.getActiveMemberCodes(dimension);
			// A null or empty array falls through to the empty set below, so callers never receive
			// null.
			if (memCodesArray != null && memCodesArray.length > 0) {
				return new TreeSet<String>(Arrays.asList(memCodesArray));
			} 
		}
		catch (OLAPException ex) {
			DimensionsCoreActivator.logError(InternalDimensionUtils.class, ex);
		}
		
		// if we got here there are no members
		return new TreeSet<String>();
	}
	
	public static final Set<String> getHistoricalMemberCodes(DimensionType dimType) {
		try {
			MemberDelegate mbrDelegate = OLAPUtilities.getMemberDelegate(dimType.getMetadata());			
			String[] historicalCodes = mbrDelegate.getHistoricalMemberCodes(OLAPUtilities.getDimensionTypeId(dimType));
			if (historicalCodes != null && historicalCodes.length > 0) {
				return new TreeSet<String>(Arrays.asList(historicalCodes));
			}
		}
		catch (RuntimeException ex) {
			DimensionsCoreActivator.logError(InternalDimensionUtils.class, ex);
		} 
		// if we got here there are no historical members
		return new TreeSet<String>();
	}

	public static boolean isEXTOrganization(MemberInterface orgMember) throws OLAPException {
		// Matching is by exact, case-sensitive member name; a null name gives false rather than
		// throwing.
		return "EXT".equals(orgMember.getName());
	}

	public static boolean isALLOrganization(MemberInterface orgMember) throws OLAPException {
		return "ALL".equals(orgMember.getName());
	}	

	/**
	 * Convenience method to get the EXT organization for the given object.
	 * If this was a member, this first tries the org hierarchy, 
	 * then the org dimension.
	 * If this was a hierarchy, returns the same member identified
	 * in the org hier.
	 * If this was a dimension, returns its EXT member, or null if
	 * there is none.
	 * 
	 * @param parent
	 * @return
	 * @throws OLAPException
	 */
	public static MemberInterface getEXTOrganization(MetadataEntityInterface parent) throws OLAPException {
		// A member resolves through its hierarchy first so the result is the hierarchy's copy of
		// EXT; only a member with no hierarchy falls back to the dimension-wide search.
		if (parent instanceof MemberInterface ) {
			HierarchyInterface hierarchy = 
				OLAPUtilities.getHierarchy(parent); 
			if (hierarchy != null) {
				return getEXTOrganization(hierarchy);
			}
			DimensionInterface dimension = 
				OLAPUtilities.getDimension(parent);
			if (dimension != null) {
				return getEXTOrganization(dimension);
			}
			return null;
		} 
		else if (parent instanceof HierarchyInterface) {
			DimensionInterface dimension = 
				OLAPUtilities.getDimension(parent);
			HierarchyInterface hierarchy = (HierarchyInterface)parent;
			// The hierarchy's EXT is found by taking the dimension's EXT and looking up the member
			// with the same ID in this hierarchy, so it relies on both sharing IDs.
			MemberInterface extMember = getEXTOrganization(dimension);
			return OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(extMember));
		} 
		else if (parent instanceof DimensionInterface) {
			// Linear scan by name; the first member named EXT wins if there are several.
			MemberInterface[] members = ((DimensionInterface)parent).getMembers();
			if (members != null) {
				for (int i = 0; i < members.length; i++) {
					if (isEXTOrganization(members[i])) {
						return members[i];
					}
				}
			}
			return null;
		}
		
		// If we get this far, we don't know how to handle
		return null;
	}
	
	public static MemberInterface getALLOrganization(MetadataEntityInterface parent) throws OLAPException {
		// Same resolution order as getEXTOrganization, but matching the member named ALL.
		if (parent instanceof MemberInterface ) {
			HierarchyInterface hierarchy = 
				OLAPUtilities.getHierarchy(parent); 
			if (hierarchy != null) {
				return getALLOrganization(hierarchy);
			}
			DimensionInterface dimension = 
				OLAPUtilities.getDimension(parent);
			if (dimension != null) {
				return getALLOrganization(dimension);
			}
			return null;
		} 
		else if (parent instanceof HierarchyInterface) {
			DimensionInterface dimension = 
				OLAPUtilities.getDimension(parent);
			HierarchyInterface hierarchy = (HierarchyInterface)parent;
			MemberInterface allMember = getALLOrganization(dimension);
			return OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(allMember));
		} 
		else if (parent instanceof DimensionInterface) {
			MemberInterface[] members = ((DimensionInterface)parent).getMembers();
			if (members != null) {
				for (int i = 0; i < members.length; i++) {
					if (isALLOrganization(members[i])) {
						return members[i];
					}
				}
			}
			return null;
		}
		
		// If we get this far, we don't know how to handle
		return null;
	}
	
	/**
	 * Returns whether members of the given dimension type support the additive
	 * property. This is not the case for:
	 * Source, Analysis, Currency, ToCurrency, Rate Type and Exchange Rate Type
	 * @param dimType
	 * @return
	 */
	public static boolean getSupportsAdditiveMemberProperty(DimensionType dimType) {
		// Any one of these six flags turns the property off; every other dimension type supports
		// it.
		return (!dimType.isSource() && 
				!dimType.isAnalysis() &&
				!dimType.isCurrency() &&
				!dimType.isToCurrency() &&
				!dimType.isRateType() &&
				!dimType.isExchangeRateType()
			);
	}
	
	/**
	 * Restores a dimension from its ID, given as a string. 
	 * @param dimId
	 * @return
	 */
	public static DimensionInterface findDimension(String dimId) {
		if (dimId == null) {
			return null;
		}
		
		DimensionID dimIdObj = null;
		try {
			// Only a decimal integer string is accepted; anything else is logged and yields null
			// instead of throwing.
			Integer dimIdInt = Integer.valueOf(dimId);
			dimIdObj = new DimensionID(dimIdInt);
		}
		catch (NumberFormatException ex) {
			DimensionsCoreActivator.logError(InternalDimensionUtils.class, "Unable to restore dimension with ID: " + dimId, ex);
		}
		
		if (dimIdObj == null) {
			return null;
		}
		
		try {
			DimensionInterface dimension = OLAPUtilities.getDimension(DimensionsCore.getCurrentMetadata(), dimIdObj);
			return dimension;
		} 
		catch (OLAPException ex) {
			DimensionsCoreActivator.logError(InternalDimensionUtils.class, "Unable to restore dimension with ID: " + dimIdObj, ex);
		}
		return null;
	}

	public static Map<HierarchyInterface, List<MemberInterface>> separateByHierarchy(
			List<MemberInterface> members) throws OLAPException {
		// Hierarchy objects are HashMap keys, so members whose hierarchy lookups return equal
		// objects share one list; a null hierarchy becomes its own key.
		Map<HierarchyInterface, List<MemberInterface>> mbrsByHier = new HashMap<HierarchyInterface, List<MemberInterface>>();
		
		for (MemberInterface member : members) {
			HierarchyInterface hier = OLAPUtilities.getHierarchy(member);
			List<MemberInterface> list = mbrsByHier.get(hier);
			if (list == null) {
				// Duplicates within a hierarchy are dropped with a linear contains check, so
				// first-seen order is kept.
				list = new ArrayList<MemberInterface>(3);
				list.add(member);
				mbrsByHier.put(hier, list);
			} else {
				// check member already in list
				if (!list.contains(member)) {
					list.add(member);
				}
			}
		}

		return mbrsByHier;
	}

	/**
	 * Iterates the entries in the Map of members keyed by hierarchy and removes
	 * any members from the value list if their ancestor is also in the list
	 * @param mbrsByHier
	 * @throws OLAPException
	 */
	public static void removeDescendants(Map<HierarchyInterface, List<MemberInterface>> mbrsByHier) throws OLAPException {
		// Each list is replaced by a filtered copy through setValue, which is allowed during entry
		// iteration; the map's key set is not changed.
		for (Map.Entry<HierarchyInterface, List<MemberInterface>> entry : mbrsByHier.entrySet()) {
			List<MemberInterface> value = entry.getValue();
			value = InternalDimensionUtils.removeDescendants(value);
			entry.setValue(value);
		}
	}
	
	/**
	 * Removes members from the list if their ancestor is also in the list
	 * @param members
	 * @return
	 * @throws OLAPException
	 */
	public static List<MemberInterface> removeDescendants(List<MemberInterface> members) throws OLAPException {
		
		// The loop walks the original list while removing from the copy, avoiding a
		// ConcurrentModificationException and keeping the input unchanged.
		List<MemberInterface> membersCopy = new ArrayList<MemberInterface>(members.size());
		membersCopy.addAll(members);
		
		for (MemberInterface member : members) {
			List<MemberInterface> ancestors = getMemberAncestors(member);
			for (MemberInterface ancestor : ancestors) {
				// The test is against the shrinking copy, so an ancestor already removed no longer
				// counts; with A over B over C, B is removed for A, then C is still removed
				// because A remains.
				if (membersCopy.contains(ancestor)) {
					// remove the member
					membersCopy.remove(member);
					break;
				}
			}
		}
		return membersCopy;
	}

	private static List<MemberInterface> getMemberAncestors(MemberInterface member) throws OLAPException {
		List<MemberInterface> ancestors = new ArrayList<MemberInterface>(3);
		MemberInterface parent = member;
		while ((parent = parent.getParentMember()) != null) {
			// Inserting at index 0 puts the root first, so for C under B under A the result is [A,
			// B]; the member itself is excluded.
			ancestors.add(0, parent);
		}
		return ancestors;
	}
	
	public static List<?> getHierarchyPath(MetadataEntityInterface entity, boolean includeEntity) throws OLAPException {
		if (entity instanceof HierarchyInterface) {
			// The singleton list is immutable, while the other branches return mutable lists.
			return includeEntity ? Collections.singletonList(entity) : new ArrayList<Object>(0);
		}
		else if (entity instanceof MemberInterface) {
			HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(entity);
			if (hierarchy == null) {
				return new ArrayList<Object>(0);
			}
			List<MemberInterface> ancestors = getMemberAncestors((MemberInterface)entity);
			List<Object> path = 
				new ArrayList<Object>(ancestors.size() + (includeEntity ? 2 : 1));
			path.add(hierarchy);
			if (!ancestors.isEmpty()) {
				path.addAll(ancestors);
			}
			if (includeEntity) {
				path.add(entity);
			}
			return path;
		}
		else {
			return new ArrayList<Object>(0);
		}
	}
	
	/**
	 * If the parent is a hierarchy of the organization dimension, returns
	 * the "ALL" organization member of that hierarchy, if found.
	 * Otherwise the parent is returned without any adjustment.
	 */
	public static final MetadataEntityInterface adjustParent(MetadataEntityInterface parent) throws OLAPException {
		DimensionType dimType = 
			OLAPUtilities.getDimensionType(parent);
		// Only hierarchies of the organization dimension are swapped for their ALL member; members
		// and other types pass through unchanged.
		if (dimType != null && dimType.isOrganization()) {
			// If the parent is a hierarchy, we determine the 
			// member with the same ID as the "ALL" member, 
			// through OLAPUtilities.getMember(Hierarchy, ID), and
			// get it if it is found.
			if (parent instanceof HierarchyInterface) {
				MemberInterface allOrg = getALLOrganization(parent);
				if (allOrg != null) {
					parent = allOrg;
				}
			} 
		}
		return parent;
	}

	/**
	 * Returns the index of the given member among it's siblings. 
	 * 
	 * @param member
	 * @return index if found, -1 otherwise 
	 * @throws OLAPException
	 */
	public static int indexOf(MemberInterface member) throws OLAPException {
		if (member.getParentMember() != null) {
			return indexOf(member.getParentMember().getChildren(), member);
		} 
		HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
		// Top-level members have no parent, so their siblings are the hierarchy's top members.
		return indexOf(OLAPUtilities.getTopMembers(hierarchy), member);
	}
	
	/**
	 * Checks whether member1 and member2 are siblings in the same hierarchy
	 * and compares their positions.
	 * 
	 * Returns 0 if they are the same member or not siblings in the same hierarchy,
	 * -1 if member1 comes before member2, or 1 otherwise
	 * 
	 * @param member1
	 * @param member2
	 * @return
	 * @throws OLAPException
	 */
	public static int getIsSibling(MemberInterface member1, MemberInterface member2) throws OLAPException {
		// Identity is by ID, not object equality, throughout these sibling helpers.
		if (OLAPUtilities.equalsById(member1, member2)) {
			// can't be sequential if it's the same
			return 0;
		}
		
		HierarchyInterface hier1 = OLAPUtilities.getHierarchy(member1);
		HierarchyInterface hier2 = OLAPUtilities.getHierarchy(member2);
		
		if (hier1 == null || hier2 == null || 
				!OLAPUtilities.equalsById(hier1, hier2)) {
			return 0;
		}
		
		MemberInterface parent1 = member1.getParentMember();
		MemberInterface parent2 = member2.getParentMember();
		
		if (parent1 == null && parent2 == null) {
			MemberInterface[] children = OLAPUtilities.getTopMembers(hier1);
			int index1 = indexOf(children, member1);
			int index2 = indexOf(children, member2);
			// Anything not strictly earlier returns 1, including when neither index is found (both
			// -1).
			return index1 < index2 ? -1 : 1;
		} else if (parent1 != null && parent2 != null &&
				OLAPUtilities.equalsById(parent1, parent2)) {
			MemberInterface[] children = parent1.getChildren();
			int index1 = indexOf(children, member1);
			int index2 = indexOf(children, member2);
			return index1 < index2 ? -1 : 1;
		}
		
		// They do not have the same parent
		return 0;
	}
	
	private static int indexOf(MemberInterface[] children, MemberInterface child) {
		if (children != null && children.length > 0) {
			int cnt = children.length;
			for (int i=0; i < cnt; i++) {
				// Returns -1 for a null or empty array, which the sibling lookups treat as no
				// sibling.
				if (OLAPUtilities.equalsById(children[i], child)) {
					return i;
				}
			}
		}
		// not found
		return -1;
	}	

	/**
	 * Returns the next sibling of the member passed in.
	 * If there is not a sibling or, if it is the last
	 * member in the hierarchy, returns null.
	 * 
	 * @param member
	 * @return
	 * @throws OLAPException
	 */
	public static MemberInterface getNextSibling(MemberInterface member) throws OLAPException {
		MemberInterface[] members = null;
		if (member.getParentMember() != null) {
			members = member.getParentMember().getChildren();
		} else {
			HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
			// A member without hierarchy leaves members null; indexOf then returns -1, so the
			// members.length access below is never reached.
			members = (hierarchy == null) ? null : OLAPUtilities.getTopMembers(hierarchy);
		}
		
		int index = indexOf(members, member);
		if (index != -1 && index+1 < members.length) {
			return members[index+1];
		}
		return null;
	}

	/**
	 * Returns the previous sibling for the member
	 * passed in.  If there is no sibling or, if the
	 * given member is the first member in the hierarchy,
	 * returns null.
	 * 
	 * @param member
	 * @return
	 * @throws OLAPException
	 */
	public static MemberInterface getPreviousSibling(MemberInterface member) throws OLAPException {
		MemberInterface[] members = null;
		if (member.getParentMember() != null) {
			members = member.getParentMember().getChildren();
		} else {
			HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
			members = (hierarchy == null) ? null : OLAPUtilities.getTopMembers(hierarchy);
		}
		
		int index = indexOf(members, member);
		// Index 0 is the first sibling and has no predecessor.
		if (index != -1 && index != 0) {
			return members[index-1];
		}
		return null;	
	}
	
	
}
