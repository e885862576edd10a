package com.ralnoro.solutions.odcs.client.olap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A tree of members, holding the children of each parent so that they can be populated on demand
 *  instead of fetching the entire tree at once.
 */
public class MemberTree implements Iterable<com.ralnoro.storage.olap.MemberInterface> {
	
	/**
	 * Keyed by parent object; the tree itself is the key for the top-level list.
	 */
	private Map<Object, com.ralnoro.storage.olap.MemberInterface[]> _memberMap = new HashMap<Object, com.ralnoro.storage.olap.MemberInterface[]>();
	
	public MemberTree() {
	}
	
	/**
	 * A single top member becomes a one-element top list.
	 */
	public MemberTree(com.ralnoro.storage.olap.MemberInterface topMember) {
		this(new com.ralnoro.storage.olap.MemberInterface[] { topMember });
	}
	
	public MemberTree(com.ralnoro.storage.olap.MemberInterface[] topChildren) {
		this();
		setTopChildren(topChildren);
	}
	
	public MemberTree(List<com.ralnoro.storage.olap.MemberInterface> topChildren) {
		this(topChildren.toArray(new com.ralnoro.storage.olap.MemberInterface[topChildren.size()]));
	}
	
	public final com.ralnoro.storage.olap.MemberInterface[] getTopChildren() {
		return getChildren(this);
	}
	
	public final void setTopChildren(com.ralnoro.storage.olap.MemberInterface[] children) {
		setChildren(this, children);
	}
	
	/**
	 * Returns null for a parent whose children were never set, which is different from an empty
	 * array.
	 */
	public com.ralnoro.storage.olap.MemberInterface[] getChildren(Object parent) {
		return _memberMap.get(parent);
	}
	
	/**
	 * Replaces any earlier list for this parent; a null list marks the parent as not loaded.
	 */
	public void setChildren(Object parent, com.ralnoro.storage.olap.MemberInterface[] children) {
		_memberMap.put(parent, children);
	}
	
	/**
	 * Builds a depth-first, pre-order snapshot, each parent before its children, covering only
	 * children already loaded; later changes to the tree do not affect it.
	 */
	public Iterator<com.ralnoro.storage.olap.MemberInterface> iterator() {
		List<com.ralnoro.storage.olap.MemberInterface> members = new ArrayList<com.ralnoro.storage.olap.MemberInterface>();
		// We don't make the top member an actual member, since it is just used to contain the top
		//  children list.
		addChildren(this, members);
		return members.iterator();
	}
	
	/**
	 * Recursion depth grows with tree depth, and a member that appears among its own descendants
	 * never terminates.
	 */
	private void addChildren(Object parent, List<com.ralnoro.storage.olap.MemberInterface> list) {
		com.ralnoro.storage.olap.MemberInterface[] children = getChildren(parent);
		if (children != null && children.length > 0) {
			int cnt = children.length;
			for (int i=0; i < cnt; i++) {
				list.add(children[i]);
				addChildren(children[i], list);
			}
		}
	}
	
	/**
	 * True when the top list is unset or empty.
	 */
	public boolean isEmpty() {
		com.ralnoro.storage.olap.MemberInterface[] topChildren = getTopChildren();
		return (topChildren == null || topChildren.length == 0);
	}

}
