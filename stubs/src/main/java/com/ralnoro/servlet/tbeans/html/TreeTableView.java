// Stand-in for the platform's HTML tree-table view: the tree-table model a page shows, and the level its nodes are expanded to.
package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.models.TreeTableNode;

public class TreeTableView {

	private final TreeTableNode root;

	private int expansionLevel;

	public TreeTableView(TreeTableNode root) {
		this.root = root;
	}

	public TreeTableNode getRoot() {
		return root;
	}

	public int getExpansionLevel() {
		return expansionLevel;
	}

	public void setExpansionLevel(int expansionLevel) {
		this.expansionLevel = expansionLevel;
	}
}
