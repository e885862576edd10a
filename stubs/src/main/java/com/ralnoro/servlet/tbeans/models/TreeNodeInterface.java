// Stand-in for the platform tree-view model's node contract: a named node that is expanded or collapsed, with its children.
package com.ralnoro.servlet.tbeans.models;

public interface TreeNodeInterface extends javax.swing.tree.TreeNode {

	String getName();

	boolean isExpanded();

	void setExpanded(boolean expanded);
}
