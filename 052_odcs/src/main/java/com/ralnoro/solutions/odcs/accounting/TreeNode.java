package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;

/**
 * Tree node with a parent, children and node info.
 */
public final class TreeNode {
	private final ArrayList children = new ArrayList();
	private final ArrayList sameRateChildren = new ArrayList();
	private final TreeNode parent;
	private NodeInfo info;
	public TreeNode() {
		this(null,null);
	}
	/**
	 * Registers the new node as a child of parent, if any.
	 */
	public TreeNode(TreeNode parent, NodeInfo info) {
		this.parent = parent;
		this.info = info;
		if(parent != null)
			parent.children.add(this);
	}
	public ArrayList children() {
		return children;
	}
	public ArrayList sameRateChildren() {
		return sameRateChildren;
	}	
	public TreeNode parent() {
		return parent;
	}
	public NodeInfo info() {
		return info;
	}
	public void setInfo(NodeInfo info) {
		this.info = info;
	}
	public String toString() {
		// Throws if info was never set.
		return info.toString();
	}
}
