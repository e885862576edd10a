/*
 * Represents one parent-child link in a hierarchy, carrying revision data from
 * SlowlyChangingEntity. Identity, equality and hashing use childId alone, so a member equals any
 * HasId with the same id, whatever its hierarchy or parent. The static transforms and comparators
 * extract child ids and sort links either by child then creation time or by parent then rank for
 * tree building.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public class HierarchyMember extends SlowlyChangingEntity implements HasId,
		Comparable {
	/**
	 * Gives the child id as a primitive int, without boxing it into a MemberID the way
	 * childIdTransform does.
	 */
	public static final ToIntTransform CHILD_INT_TRANSFORM = new ToIntTransform() {
		public int transform(Object o) {
			return ((HierarchyMember) o).childId;
		}
	};

	public static final TransformInterface childIdTransform = new TransformInterface() {
		public Object transform(Object o) {
			return new MemberID(((HierarchyMember) o).childId);
		}
	};

	/**
	 * The first argument must be a HierarchyMember and the second may be any HasId, which allows
	 * searching members by a bare id.
	 */
	public static final Comparator childIdComparator = new Comparator() {
		public int compare(Object a, Object b) {
			return ((HierarchyMember) a).childId - ((HasId) b).getId();
		}
	};

	/**
	 * Orders by child, then valid-from time, then hierarchy, so all revisions of one child sit
	 * together in time order. Example: (child 4, created 10) comes before (child 4, created 20),
	 * and both come before any link for child 5.
	 */
	public static final Comparator CREATED_COMPARATOR = new Comparator() {
		public int compare(Object o1, Object o2) {
			HierarchyMember hm1 = (HierarchyMember) o1;
			HierarchyMember hm2 = (HierarchyMember) o2;

			if (hm1.childId < hm2.childId)
				return -1;
			if (hm1.childId > hm2.childId)
				return 1;

			if (hm1.created < hm2.created)
				return -1;
			if (hm1.created > hm2.created)
				return 1;

			if (hm1.hierId < hm2.hierId)
				return -1;
			if (hm1.hierId > hm2.hierId)
				return 1;

			return 0;
		}
	};

	/**
	 * Groups siblings under their parent and orders them by rank; a root, with parentId 0, sorts
	 * before every positive parent id.
	 */
	public static final Comparator<HierarchyMember> TREE_BUILD_COMPARATOR = new Comparator<HierarchyMember>() {
		public int compare(HierarchyMember hm1, HierarchyMember hm2) {
			if (hm1.parentId < hm2.parentId)
				return -1;
			if (hm1.parentId > hm2.parentId)
				return 1;

			return hm1.rank - hm2.rank;
		}
	};

	/**
	 * A parentId of 0 marks a root, as isRoot checks.
	 */
	int hierId, childId, parentId, rank;

	HierarchyMember() {
	}

	public HierarchyMember(int hierId, int childId, int parentId, int rank,
			int revision, long created, long retired) {
		super(revision, created, retired);

		this.hierId = hierId;
		this.childId = childId;
		this.parentId = parentId;
		this.rank = rank;
	}

	/**
	 * Leaves the valid-from and valid-to times at 0.
	 */
	public HierarchyMember(int hierId, int childId, int parentId, int rank,
			int revision) {
		this(hierId, childId, parentId, rank, revision, 0L, 0L);
	}

	public boolean isRoot() {
		return parentId == 0;
	}

	public int getChildId() {
		return childId;
	}

	public int getHierId() {
		return hierId;
	}

	public int getRank() {
		return rank;
	}

	public int getParentId() {
		return parentId;
	}

	public int hashCode() {
		return childId;
	}

	/**
	 * Matches any HasId, not only a HierarchyMember, which keeps it consistent with hashCode and
	 * getId, since all three use childId.
	 */
	public boolean equals(Object o) {
		if (o instanceof HasId)
			return childId == ((HasId) o).getId();
		return false;
	}

	// HasId

	public int getId() {
		return childId;
	}

	public int compareTo(Object o) {
		return this.compareTo((HierarchyMember) o);
	}

	/**
	 * Gives the same ordering as TREE_BUILD_COMPARATOR.
	 */
	public int compareTo(HierarchyMember that) {
		if (parentId < that.parentId)
			return -1;
		if (parentId > that.parentId)
			return 1;
		return rank - that.rank;
	}

	public boolean hasChanged(Object o) {
		return hasChanged((HierarchyMember) o);
	}

	/**
	 * Only the parent and the rank count as a change; when assertions are enabled, both sides must
	 * share the hierarchy and the child.
	 */
	public boolean hasChanged(HierarchyMember that) {
		assert (this.hierId == that.hierId);
		assert (this.childId == that.childId);

		if (this.parentId != that.parentId)
			return true;

		if (this.rank != that.rank)
			return true;

		return false;
	}
}
