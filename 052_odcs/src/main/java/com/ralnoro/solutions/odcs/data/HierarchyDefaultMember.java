/*
 * Records the default member chosen for one hierarchy of one dimension as a slowly changing,
 * audited row identified by the dimension and hierarchy ids. Two comparators order such rows, by
 * dimension alone or by dimension, hierarchy and creation time.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.Utils;

import java.util.Comparator;

public final class HierarchyDefaultMember extends SlowlyChangingEntity implements
	Auditable2 {
	/**
	 * Compares with < and > instead of subtracting, which avoids int overflow; rows of the same
	 * dimension and hierarchy come out oldest first.
	 */
	public static final Comparator CREATED_COMPARATOR = new Comparator() {
		public int compare(Object arg0, Object arg1) {
			HierarchyDefaultMember o1 = (HierarchyDefaultMember) arg0;
			HierarchyDefaultMember o2 = (HierarchyDefaultMember) arg1;
			if(o1.dimId < o2.dimId)
				return -1;
			else if(o1.dimId > o2.dimId)
				return 1;
			else if(o1.hierId < o2.hierId)
				return -1;
			else if(o1.hierId > o2.hierId)
				return 1;
			else if(o1.created < o2.created)
				return -1;
			else if(o1.created > o2.created)
				return 1;
			else
				return 0;
		}
	};

	/**
	 * Rows of one dimension compare equal, so a stable sort keeps their prior order within each
	 * dimension.
	 */
	public static final Comparator DIM_COMPARATOR = new Comparator() {
		public int compare(Object arg0, Object arg1) {
			HierarchyDefaultMember o1 = (HierarchyDefaultMember) arg0;
			HierarchyDefaultMember o2 = (HierarchyDefaultMember) arg1;
			if(o1.dimId < o2.dimId)
				return -1;
			else if(o1.dimId > o2.dimId)
				return 1;
			else
				return 0;
		}
	};

	/**
	 * Names the property as its getter does, defaultMemberId, not as the field dfltMbrId.
	 */
	private static final String AUDITABLE_PROPERTIES[] = {
		"defaultMemberId"
	};

	int dimId;

	int hierId;

	int dfltMbrId;

	static Class defaultMemberClass;

	// Constructors
	HierarchyDefaultMember() {
	}

	public HierarchyDefaultMember(int dimId, int hierId, int defaultMemberId) {
		super();
		this.hierId = hierId;
		this.dimId = dimId;
		this.dfltMbrId = defaultMemberId;
	}

	// Accessors
	public int getDefaultMemberId() {
		return dfltMbrId;
	}

	public int getDimId() {
		return dimId;
	}

	public int getHierId() {
		return hierId;
	}

	/**
	* @see com.ralnoro.solutions.odcs.data.HierarchyDefaultMember#
	hasChanged(com.ralnoro.solutions.odcs.data.HierarchyDefaultMember)
	*/
	public boolean hasChanged(Object o) {
		return hasChanged((HierarchyDefaultMember) o);
	}

	/**
	 * The asserts run only with assertions enabled; otherwise rows for another dimension or
	 * hierarchy are compared on the default member alone.
	 */
	public boolean hasChanged(HierarchyDefaultMember hierDflt) {
		assert(dimId == hierDflt.dimId);
		assert(hierId == hierDflt.hierId);
		return dfltMbrId != hierDflt.dfltMbrId;
	}

	/**
	 * The audit object id combines the dimension and hierarchy ids, since this class has no single
	 * id field of its own.
	 */
	public String getObjectId() {
		return Utils.getCompoundObjectId(dimId, hierId);
	}

	/**
	 * Uses the same type name as Hierarchy, so default member audits are recorded under the
	 * hierarchy type.
	 */
	public String getObjectTypeName() {
		return "odcs/hierarchy";
	}

	public String[] getAuditableProperties() {
		return AUDITABLE_PROPERTIES;
	}

	static Class classForName(String cname) {
		try {
			return Class.forName(cname);
		}
		catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
