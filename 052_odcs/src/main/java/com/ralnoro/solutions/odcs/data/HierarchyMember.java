/*
 * Models one parent-child link in a hierarchy: the hierarchy id, the child member, the parent
 * member (0 for a root) and the child's position among its siblings, plus the revision and
 * validity times kept by the superclass. The child id is the member's identity: equals, hashCode
 * and getId all use it, and equals accepts any HasId. The natural order is different: it sorts by
 * parent, then ordinal. A sorted set built on that order treats two links as duplicates when they
 * share a parent and an ordinal, even if their children differ.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public class HierarchyMember
	extends SlowlyChangingEntity
	implements HasId, Comparable
{
	/**
	 * Yields the childId as a primitive int.
	 */
	public static final ToIntTransform CHILD_INT_TRANSFORM =
		new ToIntTransform()
		{
			public int transform(Object obj)
			{
				return ((HierarchyMember)obj).childId;
			}
		};
	
	/**
	 * Uses the same key as CHILD_INT_TRANSFORM, wrapped in a MemberID.
	 */
	public static final TransformInterface childIdTransform =
		new TransformInterface()
		{
			public Object transform(Object obj)
			{
				return new MemberID(((HierarchyMember)obj).childId);
			}
		};
		
	/**
	 * The arguments are not symmetric: o1 must be a HierarchyMember and o2 may be any HasId. For
	 * example, childId 7 against id 4 gives 3, a positive result.
	 */
	public static final Comparator childIdComparator =
		new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				// compare this member's childId with the other object's id
				
				return ((HierarchyMember)o1).childId - ((HasId)o2).getId();
			}
		};

	/**
	 * Breaks ties in order. Two links for child 5 created at 100 and 200 give -1, so the earlier
	 * one comes first; hierId is compared only when childId and created both match.
	 */
	public static final Comparator CREATED_COMPARATOR =
		new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				// sort in ascending order of childId,
				// create time, and hierarchy id
				
				HierarchyMember hm1 = (HierarchyMember)o1;
				HierarchyMember hm2 = (HierarchyMember)o2;		
				
				if (hm1.childId < hm2.childId)
				{
					return -1;
				}
				else if (hm1.childId > hm2.childId)
				{
					return 1;
				}
				else if (hm1.created < hm2.created)
				{
					return -1;
				}
				else if (hm1.created > hm2.created)
				{
					return 1;
				}
				else if (hm1.hierId < hm2.hierId)
				{
					return -1;
				}
				else if (hm1.hierId > hm2.hierId)
				{
					return 1;
				}
				
				return 0;
			}
		};
	
	/**
	 * A root has parentId 0. The fields are package-private, so the DTO mill sets them directly
	 * after the no-arg constructor.
	 */
	int hierId;
	int childId;
	int parentId;
	int ordinal;

	/**
	 * For factory usage.
	 */
	HierarchyMember() {}
	
	public HierarchyMember(int hierId, int childId, int parentId, int ordinal, int revision, long created, long retired)
	{
		super(revision, created, retired);
		
		this.hierId = hierId;
		this.childId = childId;
		this.parentId = parentId;
		this.ordinal = ordinal;
	}

	public HierarchyMember(int hierId, int childId, int parentId, int ordinal, int revision)
	{
		this(hierId, childId, parentId, ordinal, revision, 0, 0);
	}
	
	public boolean isRoot() {
		return parentId==0;
	}	
	
	public int getChildId()
	{
		return childId;
	}
	
	public int getHierId()
	{
		return hierId;
	}
	
	public int getOrdinal()
	{
		return ordinal;
	}
	
	public int getParentId()
	{
		return parentId;
	}	
	
	public int hashCode()
	{
		return childId;
	}
	
	/**
	 * Any HasId whose id equals childId counts as equal, so a member can be matched against a bare
	 * id object.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof HasId)
		{
			return childId == ((HasId)obj).getId();
		}
		else
		{
			return false;
		}
	}
	
	public int getId()
	{
		return childId;
	}

	/**
	 * Sort HierarchyMembers by parent ID
	 * then ordinal (natural order).
	 */
	 
	public int compareTo(Object obj)
	{
		return compareTo((HierarchyMember)obj);
	}
	
	/**
	 * Sort HierarchyMembers by parent ID
	 * then ordinal (natural order).
	 */
	 
	public int compareTo(HierarchyMember obj)
	{
		// Roots, whose parentId is 0, sort before any link with a positive parent id.
		if (parentId < obj.parentId)
		{
			return -1;
		}
		else if (parentId > obj.parentId)
		{
			return 1;
		}
		
		// Siblings sort by ordinal difference. For example, ordinals 2 and 5 under the same parent
		// give -3.
		return ordinal - obj.ordinal;
	}
	
	public boolean hasChanged(Object obj)
	{
		return hasChanged((HierarchyMember)obj);
	}
	
	public boolean hasChanged(HierarchyMember obj)
	{
		// The arguments must describe the same link; these checks run only when assertions are
		// enabled.
		assert hierId == obj.hierId;
		assert childId == obj.childId;
		
		// Only a move to a new parent or a new sibling position counts as a change; revision and
		// validity times are not compared.
		if (parentId != obj.parentId) {return true;}
		if (ordinal != obj.ordinal) {return true;}
	
		return false;
	}

	static Class classHierarchyMember;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called from
	 * field and constructor initializers without a throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}    
			  
}
