/*
 * Wraps a FastRelationshipTree keyed by int node ids and exposes it through MemberID objects. Each
 * query turns a MemberID into an int, calls the tree, and wraps the int results back into new
 * MemberID instances. Methods that return a single member turn results of zero or less into null.
 * Methods that take a parent pass a null parent to the tree as -1 through getParentID. The
 * whole-tree walks (all members, leaves, non-leaves) recurse through getChildren, starting from
 * the tree's top-level children.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.collections.FastRelationshipTree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HierarchyTree implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null after the no-arg constructor. Every query dereferences it, so a tree must be
	 * supplied before any query is made.
	 */
	private FastRelationshipTree frTree = null;
	
	public HierarchyTree() {
		super();
	}

	public HierarchyTree(FastRelationshipTree frTree) {
		super();
		this.frTree = frTree; 
	}

	public FastRelationshipTree getTree() {
		return frTree;
	}

	/**
	 * Calls the tree's no-argument getChildren. The getAllMembers and getAllLeafMembers walks use
	 * the result as their starting points.
	 */
	public List<MemberID> getChildren() {
		List<MemberID> children = new ArrayList<MemberID>();
		for (Iterator<Integer> i = frTree.getChildren(); i.hasNext(); )
			children.add(new MemberID(i.next().intValue()));
		return children;
	}

	/**
	 * Each call builds a new list of new MemberID objects, so changing the list does not touch the
	 * tree.
	 */
	public List<MemberID> getChildren(MemberID parent) {
		List<MemberID> children = new ArrayList<MemberID>();
		for (Iterator<Integer> i = frTree.getChildren(getParentID(parent)); i.hasNext(); )
			children.add(new MemberID(i.next().intValue()));
		return children;
	}

	public List<MemberID> getChildrenAtLevel(MemberID parent, int level) {
		List<MemberID> children = new ArrayList<MemberID>();
		for (Iterator<Integer> i = frTree.getChildrenAtLevel(getParentID(parent), level); i.hasNext(); )
			children.add(new MemberID(i.next().intValue()));
		return children;
	}

	public List<MemberID> getAllMembersAtLevel(MemberID memberAtTargetLevel) {
		List<MemberID> members = new ArrayList<MemberID>();
		for (Iterator<Integer> i = frTree.getNodesAtLevel(memberAtTargetLevel.intValue()); i.hasNext();)
			members.add(new MemberID(i.next().intValue()));
		return members;
	}

	/**
	 * A result of zero or less is returned as null. getLeftSibling, getParent and the other
	 * sibling methods below follow the same rule.
	 */
	public MemberID getImmediateDominator(MemberID child1, MemberID child2) {
		int parent = frTree.getImmediateDominator(child1.intValue(), child2.intValue());
		return parent > 0 ? new MemberID(parent) : null;
	}

	public MemberID getLeftSibling(MemberID member) {
		int parent = frTree.getLeftSibling(member.intValue());
		return parent > 0 ? new MemberID(parent) : null;
	}

	public MemberID getLeftSiblingInLevel(MemberID parent, MemberID member) {
		int sibbling = frTree.getLeftSiblingInLevel(getParentID(parent), member.intValue());
		return sibbling > 0 ? new MemberID(sibbling) : null;
	}

	/**
	 * The tree's int result is passed back unchanged, with no mapping to null.
	 */
	public int getLevel(MemberID member) {
		return frTree.getLevel(member.intValue());
	}

	public MemberID getParent(MemberID member) {
		int parent = frTree.getParent(member.intValue());
		return parent > 0 ? new MemberID(parent) : null;
	}

	public MemberID getRightSibling(MemberID member) {
		int sibbling = frTree.getRightSibling(member.intValue());
		return sibbling > 0 ? new MemberID(sibbling) : null;
	}

	public MemberID getRightSiblingInLevel(MemberID parent, MemberID member) {
		int sibbling = frTree.getRightSiblingInLevel(getParentID(parent), member.intValue());
		return sibbling > 0 ? new MemberID(sibbling) : null;
	}

	/**
	 * Unlike the parent-taking list methods, this does not go through getParentID, so both child
	 * and parent must be non-null.
	 */
	public boolean isDescendant(
		MemberID child,
		MemberID parent,
		boolean includeSelf) {
		return frTree.isDescendant(
			child.intValue(),
			parent.intValue(),
			includeSelf);
	}

	public List<MemberID> getDescendants(MemberID parent, boolean includeSelf) {
		List<MemberID> descendants = new ArrayList<MemberID>();
		for (Iterator<Integer> i = frTree.getDescendants(getParentID(parent), includeSelf); i.hasNext(); )
			descendants.add(new MemberID(i.next().intValue()));
		return descendants;
	}

	public boolean isLeaf(MemberID member) {
		return frTree.isLeaf(member.intValue());
	}

	/**
	 * Returns whatever the tree's setData returns. HierarchyParticipantsTree reads this slot back
	 * as a Boolean.
	 */
	public Object setData(MemberID member, Object value) {
		return frTree.setData(member.intValue(), value);
	}

	public Object getData(MemberID member) {
		return frTree.getData(member.intValue());
	}

	public int size() {
		return frTree.size();
	}

	/**
	 * Builds a depth-first preorder list, with each member placed before its children. For
	 * example, top-level A with children B and C, where B has child D, gives A, B, D, C.
	 */
	public List<MemberID> getAllMembers() {
		List<MemberID> members = new ArrayList<MemberID>();
		for (Iterator<MemberID> i = getChildren().iterator(); i.hasNext(); )
			getAllMembers(i.next(), members);
		return members;
	}

	public List<MemberID> getAllLeafMembers() {
		List<MemberID> members = new ArrayList<MemberID>();
		for (Iterator<MemberID> i = getChildren().iterator(); i.hasNext(); )
			getAllLeafMembers(i.next(), members);
		return members;
	}

	public List<MemberID> getAllLeafMembers(MemberID parent) {
		List<MemberID> members = new ArrayList<MemberID>();
		getAllLeafMembers(parent, members);
		return members;
	}

	/**
	 * Returns the non-leaf members below the parent, including the parent
	 * itself when it is not a leaf.
	 */
	public List<MemberID> getAllNonLeafMembers(MemberID parent) {
		List<MemberID> members = new ArrayList<MemberID>();
		getAllNonLeafMembers(parent, members);
		return members;
	}

	public int getMaximumNumberOfLevels(MemberID parent) {
		return frTree.getMaximumNumberOfLevels(getParentID(parent));
	}

	/**
	 * Adds the member before recursing into its children. The recursion depth equals the depth of
	 * the subtree.
	 */
	private void getAllMembers(MemberID parent, List<MemberID> members) {
		members.add(parent);
		for (Iterator<MemberID> i = getChildren(parent).iterator();
			i.hasNext();
			)
			getAllMembers(i.next(), members);
	}

	/**
	 * Collects leaves only, in the same left-to-right order as the preorder walk. A leaf passed as
	 * the start is returned by itself.
	 */
	private void getAllLeafMembers(MemberID parent, List<MemberID> members) {
		if (isLeaf(parent))
			members.add(parent);
		else
			for (Iterator<MemberID> i = getChildren(parent).iterator();
				i.hasNext();
				)
				getAllLeafMembers(i.next(), members);
	}

	/**
	 * Stops descending at leaves. If the starting member is itself a leaf, the list stays empty.
	 */
	private void getAllNonLeafMembers(MemberID parent, List<MemberID> members) {
		if (!isLeaf(parent)) {
			members.add(parent);
			for (Iterator<MemberID> i = getChildren(parent).iterator();
				i.hasNext();
				)
				getAllNonLeafMembers(i.next(), members);
		}
	}

	/**
	 * This method will return the id that is usable by the underlying FastRelationshipTree.
	 * 
	 * @param parent
	 * @return -1 for null parents and member.intValue() otherwise
	 */
	private int getParentID(MemberID parent) {
		// -1 is the default, so a null parent never causes a NullPointerException here.
		int id = -1;
		if (parent != null)
			id = parent.intValue();
		return id;
	}
}
