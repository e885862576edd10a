package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;

/**
 * A general-purpose tree node that associates a NodeInfo with each node.
 * The NodeInfo contains the tree ordinal position in the larger tree.
 */
public final class TreeNode {
	private final ArrayList<TreeNode> children = new ArrayList();
	private final ArrayList<TreeNode> sameRateChildren = new ArrayList();
	private final TreeNode parent;
	private NodeInfo info;

	public TreeNode() {
		this(null, null);
	}

	/**
	 * Adding to the parent's children here is the only way nodes join a tree, so a child list is
	 * in creation order.
	 */
	public TreeNode(TreeNode parent, NodeInfo info) {
		this.parent = parent;
		this.info = info;
		if(parent != null){
			parent.children.add(this);
		}
	}

	public ArrayList<TreeNode> children() {
		return children;
	}

	public ArrayList<TreeNode> sameRateChildren() {
		return sameRateChildren;
	}

	public TreeNode parent() {
		return parent;
	}

	public NodeInfo info() {
		return info;
	}
	
	public void setInfo(NodeInfo info) {
		this.info=info;
	}

	/**
	 * Throws NullPointerException for the root made by the no-argument constructor, since its info
	 * is null.
	 */
	public String toString() {
		return info.toString();
	}
}
