// Stand-in for the platform's HTML tree view: finds a node of a tree model by its name.
package com.ralnoro.servlet.tbeans.html;

import com.ralnoro.servlet.tbeans.models.TreeNodeInterface;

public class TreeView {

	private javax.swing.tree.TreeModel model;

	/** The tree model the view shows. */
	public javax.swing.tree.TreeModel getModel() {
		return model;
	}

	public void setModel(javax.swing.tree.TreeModel model) {
		this.model = model;
	}

	/** The node of that name in the tree below (and including) the node, searched depth first; null when none has it. */
	public static TreeNodeInterface findNode(String name, TreeNodeInterface node) {
		if (name != null && name.equals(node.getName())) {
			return node;
		}
		for (int i = 0; i < node.getChildCount(); i++) {
			TreeNodeInterface found = findNode(name, (TreeNodeInterface) node.getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
