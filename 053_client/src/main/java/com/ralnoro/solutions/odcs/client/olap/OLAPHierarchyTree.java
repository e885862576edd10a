package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for maintaining information relating to the
 * hierarchical structure of members. It also provides functionality for quickly
 * retrieving the descendants of a member.
 */
final class OLAPHierarchyTree {

	/*
	 * We may be operating on a hierarchy tree that has no root members. In
	 * order to create a master list of children relationships, however, we use
	 * this as the key for null parent lookups (ie. lookup children with no
	 * parent).
	 */
	private Integer IMPLICIT_ROOT = new Integer(Integer.MIN_VALUE);

	/*
	 * Information related to the hierarchy that we are operating on.
	 */
	private HierarchyTree _hierTree;

	/*
	 * All members in the hierarchy.
	 */
	private List _allMembers = new ArrayList();

	/*
	 * Map that contains all parent/child relationships. Looking up the key is
	 * expected to return a list of all of the children for the given key. Note
	 * that root members are pointed to by IMPLICIT_ROOT.
	 */
	private Map _children = new HashMap();

	/*
	 * Map that contains all child/parent relationships. Looking up the key is
	 * expected to return the members parent. Note that if the value is null
	 * then the key is a root member of the hierarchy.
	 */
	private Map _parents = new HashMap();

	/*
	 * List of list where the index for each list represents the member level in
	 * the hierarchy.
	 */
	private List[] _levelMembers;

	public OLAPHierarchyTree() {
	}

	public OLAPHierarchyTree(HierarchyTree hierTree) {
		this();
		initialize(hierTree);
	}

	private void initialize(HierarchyTree hierTree) {
		List allMembers = hierTree.getAllMembers();
		if (allMembers != null && !allMembers.isEmpty()) {
			this._allMembers.addAll(allMembers);
		}
		initParentChildMaps(hierTree, null, 0);
	}
	
	/**
	 * Walks the tree depth-first, so each level list gets its members in pre-order. Children of a
	 * null parent are stored under IMPLICIT_ROOT. _hierTree is set to the same value on every
	 * recursive call.
	 */
	private void initParentChildMaps(HierarchyTree hierTree, MemberID parentID, int level) {
		_hierTree = hierTree;
		List children = (parentID == null) ? _hierTree.getChildren() : _hierTree.getChildren(parentID);
		if (children != null && !children.isEmpty()) {
			List childIds = new ArrayList();

			// Associate children with parent.  A null parent is represented by
			// mapping it to IMPLICIT_ROOT.
			if (parentID == null) {
				_children.put(IMPLICIT_ROOT, childIds);
			} else {
				_children.put(parentID, childIds);
			}

			// Go through children and associate them with their parent ID and
			// recursively map level information.
			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				MemberID mid = (MemberID)iterator.next();
				_parents.put(mid, parentID);
				childIds.add(mid);
				getLevelList(level).add(mid);
				initParentChildMaps(hierTree, mid, level + 1);
			}
		}
	}

	public List getAllMembers() {
		return _allMembers;
	}

	public List getChildren() {
		return getChildren(null);
	}

	/**
	 * A null parent means the root members, looked up under IMPLICIT_ROOT. Returns the live stored
	 * list, or null when the parent has no children.
	 */
	public List getChildren(MemberID parent) {
		Object parentKey = (Object)parent;
		if (parentKey == null) {
			parentKey = IMPLICIT_ROOT;
		}
		return (List)_children.get(parentKey);
	}

	OLAPHierarchyTree exportDescendants(MemberID parent) {
		OLAPHierarchyTree hierTree = new OLAPHierarchyTree();
		exportDescendants(this, hierTree, parent);
		return hierTree;
	}

	void importDescendants(MemberID parent, OLAPHierarchyTree srcTree) {
		exportDescendants(srcTree, this, parent);
	}

	/**
	 * Copies only the members below parent, not parent itself. Each child is appended with index
	 * -1 before its own children are visited, so sibling order matches the source tree.
	 */
	private static void exportDescendants(OLAPHierarchyTree srcTree, OLAPHierarchyTree dstTree, MemberID parent) {
		List children = srcTree.getChildren(parent);
		if (children != null && !children.isEmpty()) {
			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				MemberID child = (MemberID)iterator.next();
				dstTree.addChild(-1, child, parent);
				exportDescendants(srcTree, dstTree, child);
			}
		}
	}

	public List getDescendants(MemberID parent) {
		return getDescendants(parent, new ArrayList());
	}

	/**
	 * Collects descendants in pre-order, with each child followed by its whole subtree, all into
	 * the one list that is passed down.
	 */
	private List getDescendants(MemberID parent, List descendants) {
		List children = this.getChildren(parent);
		if (children != null && !children.isEmpty()) {
			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				MemberID child = (MemberID)iterator.next();
				descendants.add(child);
				getDescendants(child, descendants);
			}
		}
		return descendants;
	}

	public List getChildrenInLevel(int level) {
		return getLevelList(level);
	}

	public MemberID getParent(MemberID child) {
		return (MemberID)_parents.get(child);
	}

	/**
	 * Returns the number of level lists built so far, or 0 before any member has been added.
	 */
	public int getMaximumNumberOfLevels(MemberID parent) {
		if (_levelMembers == null) {
			return 0;
		}
		return _levelMembers.length;
	}

	public void addChild(int index, MemberID child) {
		addChild(index, child, null);
	}

	/**
	 * A member is first detached from any earlier parent, so it is listed under only one parent.
	 * An index of -1 appends; any other index is also used as the position in the level list.
	 */
	public void addChild(int index, MemberID child, MemberID parent) {			
		MemberID pid = getParent(child);
		if (_parents.containsKey(child)) {
			_parents.remove(child);
			getChildren(pid).remove(child);
			int oldLevel = getLevel(child);
			if (oldLevel != -1) {
				getLevelList(oldLevel).remove(child);
			}
			_allMembers.remove(child);
		}

		List children = (parent == null) ? getChildren() : getChildren(parent);
		if (children == null) {
			children = new ArrayList();
			if (parent == null) {
				_children.put(IMPLICIT_ROOT, children);
			} else {
				_children.put(parent, children);
			}
		}
		if (index == -1) {
			children.add(child);
		} else {
			children.add(index, child);
		}

		_parents.put(child, parent);
		_allMembers.add(child);

		// A child sits one level below its parent. For example, a parent found in level 2 puts the
		// child in level list 3.
		int level = 0;
		if (parent != null) {
			level = getLevel(parent);
			assert level != -1;
			level++;
		}
		List levelList = getLevelList(level);
		if (index == -1) {
			levelList.add(child);
		} else {
			levelList.add(index, child);
		}
	}

	public void removeChild(MemberID child) {
		removeChild(child, getParent(child));
	}
	
	/**
	 * The given parent must match the stored one, and two nulls count as a match. Otherwise this
	 * throws IllegalArgumentException, as it also does when the child is not under that parent.
	 */
	public void removeChild(MemberID child, MemberID parent) {
		if (child == null) {
			throw new NullPointerException("Null child specified.");
		}
		MemberID storedParent = getParent(child);
		if (storedParent != parent && 
			((parent != null && !parent.equals(storedParent)) ||
			(storedParent != null && !storedParent.equals(parent)))) 
		{
			throw new IllegalArgumentException("Invalid parent specified for child.");
		}
		List children = getChildren(storedParent);
		if (children != null && children.contains(child)) {
			_parents.remove(child);
			children.remove(child);
			// Drops the empty list so that getChildren returns null for a parent with no children.
			if (children.isEmpty()) {
				_children.remove(storedParent);
			}
			_allMembers.remove(child);
			int childLevel = 0;
			if (parent != null) {
				childLevel = getLevel(parent);
				assert childLevel != -1;
				childLevel++;
			}
			List levelMembers = getLevelList(childLevel);
			levelMembers.remove(child);
			removeDescendants(child, childLevel);
			// Trims the level array to childLevel entries once that level becomes empty. For
			// example, childLevel 2 keeps only levels 0 and 1.
			if (levelMembers.isEmpty()) {
				List[] levels = new List[childLevel];
				System.arraycopy(_levelMembers, 0, levels, 0, levels.length);
				_levelMembers = levels;
				levels = null;
			}
			return;
		}
		throw new IllegalArgumentException("Invalid child specified for parent.");
	}

	private void removeDescendants(MemberID parent, int parentLevel) {
		List children = getChildren(parent);
		if (children != null && !children.isEmpty()) {
			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				MemberID child = (MemberID)iterator.next();
				_parents.remove(child);
				_allMembers.remove(child);
				getLevelList(parentLevel + 1).remove(child);
				removeDescendants(child, parentLevel + 1);
			}
		}
		_children.remove(parent);
	}

	public void moveChild(MemberID mid, MemberID oldParent, MemberID newParent, int index) {
		// The subtree must be exported before removeChild, because removing mid also drops all of
		// its descendants. They are re-imported under mid after it has been re-added.
		OLAPHierarchyTree descendants = exportDescendants(mid);
		removeChild(mid, oldParent);
		addChild(index, mid, newParent);
		importDescendants(mid, descendants);
	}

	/**
	 * Linear scan of every level. Returns -1 when the member is in no level.
	 */
	private int getLevel(MemberID mid) {
		if (_levelMembers != null) {
			int cnt = _levelMembers.length;
			for (int i = 0; i < cnt; i++) {
				if (_levelMembers[i].contains(mid)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Grows the array to level+1 entries, filling the new slots with empty lists. For example,
	 * length 2 and level 4 adds lists at indexes 2, 3 and 4.
	 */
	private List getLevelList(int level) {
		assert level >= 0;
		if (_levelMembers == null) {
			List[] levelMembers = new List[level + 1];
			int cnt = levelMembers.length;
			for (int i = 0; i < cnt; i++) {
				levelMembers[i] = new ArrayList();
			}
			_levelMembers = levelMembers;
		} else if (_levelMembers.length <= level) {
			List[] levelMembers = new List[level + 1];
			System.arraycopy(_levelMembers, 0, levelMembers, 0, _levelMembers.length);
			int len = _levelMembers.length;
			int cnt = (level + 1) - len;
			for (int i = 0; i < cnt; i++) {
				levelMembers[len + i] = new ArrayList();
			}
			_levelMembers = levelMembers;
		}
		return _levelMembers[level];
	}

}
