/*
 * Places one dimension member inside a single hierarchy's tree, so parent, children, depth and
 * level are all resolved by asking the hierarchy's tree for IDs and mapping them back to cached
 * members through the hierarchy. Unique names are built recursively up the parent chain. Adding
 * and removing children is handed to the hierarchy, which updates the server, the tree, its member
 * cache, alias dimensions and cube hierarchies.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

class HierarchyMember extends MemberDelegate {

	private Hierarchy _hierarchy;

	HierarchyMember(DimensionMember dimMember, Hierarchy hierarchy) {
		super(dimMember);
		// Every lookup below goes through _hierarchy, so a null one is rejected here.
		if (hierarchy == null)
			throw new IllegalArgumentException(
					"A hierarchy member cannot be created for a null hierarchy.");
		_hierarchy = hierarchy;
	}

	@Override
	final DimensionMember getDimensionMember() {
		return (DimensionMember) getSourceMember();
	}

	final Hierarchy getHierarchy() {
		return _hierarchy;
	}

	@Override
	public String getUniqueName() {
		try {
			HierarchyMember parent = (HierarchyMember) getParentMember();
			String ctx;
			if (parent == null)
				ctx = _hierarchy.getUniqueName();
			else
				ctx = parent.getUniqueName();
			// For a member B under top member A, this yields the hierarchy's unique name followed
			// by ".[A].[B]"; any lookup failure along the chain makes the whole name null.
			return ctx + ".[" + getName() + "]";
		} catch (OLAPException ex) {
			return null;
		}
	}

	// Returns the level at this member's depth, or null if the hierarchy has no levels.
	@Override
	public final LevelInterface getLevel() throws OLAPException {

		LevelInterface[] levels = _hierarchy.getLevels();
		if (levels == null || levels.length == 0)
			return null;

		// Depth picks the level directly: a top member uses levels[0], and a grandchild of a top
		// member uses levels[2].
		int depth = getDepth();
		return levels[depth];
	}

	// Returns 0 if this HierarchyMember is a top-level member.
	int getDepth() throws OLAPException {

		int depth = 0;
		com.ralnoro.storage.olap.MemberInterface parent = this;
		// Each step is a tree lookup plus a cache lookup, so cost grows with the member's depth.
		while((parent = parent.getParentMember()) != null)
			depth++;
		return depth;
	}

	@Override
	public int getChildCount() throws OLAPException {

		List children = _hierarchy.getHierarchyTree().getChildren(getMemberId());
		return children != null ? children.size() : 0;
	}

	@Override
	public com.ralnoro.storage.olap.MemberInterface[] getChildren() throws OLAPException {

		List children = _hierarchy.getHierarchyTree().getChildren(getMemberId());
		if (children == null || children.isEmpty())
			return new com.ralnoro.storage.olap.MemberInterface[0];
		com.ralnoro.storage.olap.MemberInterface[] members = new com.ralnoro.storage.olap.MemberInterface[children.size()];
		for (int i = 0, cnt = members.length; i < cnt; i++) {
			MemberID memID = (MemberID) children.get(i);
			// getMemberById fills the hierarchy's cache on first use; an ID missing from that
			// cache leaves a null entry in the array.
			members[i] = _hierarchy.getMemberById(memID);
		}
		return members;
	}

	@Override
	public com.ralnoro.storage.olap.MemberInterface getParentMember() throws OLAPException {

		MemberID parentID = _hierarchy.getHierarchyTree().getParent(getMemberId());
		// A null parent ID from the tree marks a top member.
		if (parentID == null)
			return null;
		else
			return _hierarchy.getMemberById(parentID);
	}

	@Override
	public void addChild(int index, com.ralnoro.storage.olap.MemberInterface child) throws OLAPException {

		// Passing true sends the addition to the server as well as the client-side tree and
		// caches.
		_hierarchy.addChildren(this, index, new MemberTree(child), true);
	}

	HierarchyMember[] addChildren(int index, com.ralnoro.storage.olap.MemberInterface[] members) throws OLAPException {

		return _hierarchy.addChildren(this, index, new MemberTree(members), true);
	}

	@Override
	public void removeChild(com.ralnoro.storage.olap.MemberInterface child) throws OLAPException {

		MemberID childID = OLAPUtilities.getId(child);
		// Check that the member exists in the dimension and in the hierarchy
		if (((Dimension) getDimension()).getMemberById(childID) == null) {
			throw new IllegalArgumentException(
					"Member does not exist in this hierarchy's dimension: " + child);
		} else if (_hierarchy.getMemberById(childID) == null) {
			throw new IllegalArgumentException(
					"Member does not exist in this hierarchy: " + child);
		}
		_hierarchy.removeChild(childID, true);
	}
}
