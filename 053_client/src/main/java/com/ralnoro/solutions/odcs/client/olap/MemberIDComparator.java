package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.Comparator;

/**
 * Compare all DimensionMember, HierarchyMember, and MemberID objects
 * 
 */
class MemberIDComparator implements Comparator {
	
	public static final Comparator DEFAULT_COMPARATOR = new MemberIDComparator();
	
	/**
	 * Compare two MemberID objects.
	 * @param obj1 either a MemberID or a DimensionMember or a HierarchyMember
	 * @param obj2 either a MemberID or a DimensionMember or a HierarchyMember
	 * @return the comparison of the two member IDs, or 0 if either ID can't be determined
	 */
	public int compare(Object obj1, Object obj2) {
		MemberID id1 = null;
		if (obj1 instanceof HierarchyMember) {
			id1 = ((HierarchyMember)obj1).getMemberId();
		}
		else if (obj1 instanceof DimensionMember) {
			id1 = ((DimensionMember)obj1).getMemberId();
		}
		else if (obj1 instanceof MemberID) {
			id1 = (MemberID)obj1;
		}
		
		MemberID id2 = null;
		if (obj2 instanceof HierarchyMember) {
			id2 = ((HierarchyMember)obj2).getMemberId();
		}
		else if (obj2 instanceof DimensionMember) {
			id2 = ((DimensionMember)obj2).getMemberId();
		}
		else if (obj2 instanceof MemberID) {
			id2 = (MemberID)obj2;
		}
		
		if (id1 == null || id2 == null)
			return 0;
		
		return id1.compareTo(id2);
	}
}
