/*
 * Adds upward navigation to a tree model: each node's parent and its full path from the root.
 */
package com.ralnoro.solutions.app.visuals.util;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree model whose nodes know their parents.
 */
public interface ParentTreeModel extends TreeModel {

	Object getParent(Object child);

	TreePath getPathToRoot(Object node);
}
