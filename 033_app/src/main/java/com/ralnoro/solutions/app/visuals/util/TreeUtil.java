/*
 * Expands or collapses every node of a JTree, or of one node's subtree, by walking the tree model
 * recursively. A node given as an object is first located as a path: from the selection path when
 * the node lies on it, else by a depth-first search of the whole model. Nodes are matched by
 * identity, not equals.
 */
package com.ralnoro.solutions.app.visuals.util;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Expanding and collapsing whole trees or subtrees.
 */
public class TreeUtil {

    /** Expands (or collapses) every node of the tree; collapsing keeps the root open when it is hidden. */
    public static void expandAll(JTree tree, boolean expand) {
        Object root = tree.getModel().getRoot();
        if (root != null) {
            expandAll(tree, new TreePath(root), expand);
            // Collapsing everything would leave a hidden root closed and the tree blank, so the
            // root is opened again to show its top-level nodes.
            if (!expand && !tree.isRootVisible()) {
                tree.expandPath(new TreePath(root));
            }
        }
    }

    /**
     * Expands (or collapses) the node, found on the tree's selection path or under the root, with
     * all below it; no node: the whole tree.
     */
    public static void expandAll(JTree tree, Object node, boolean expand) {
        if (node == null) {
            expandAll(tree, expand);
            return;
        }
        TreePath path = findPath(tree, node);
        // A node that is not found leaves the tree unchanged.
        if (path != null) {
            expandAll(tree, path, expand);
        }
    }

    private static TreePath findPath(JTree tree, Object node) {
        if (node instanceof TreePath) {
            return (TreePath) node;
        }
        TreePath selection = tree.getSelectionPath();
        for (TreePath path = selection; path != null; path = path.getParentPath()) {
            if (path.getLastPathComponent() == node) {
                return path;
            }
        }
        TreeModel model = tree.getModel();
        return model.getRoot() == null ? null : search(model, new TreePath(model.getRoot()), node);
    }

    private static TreePath search(TreeModel model, TreePath path, Object node) {
        if (path.getLastPathComponent() == node) {
            return path;
        }
        Object parent = path.getLastPathComponent();
        // In the worst case this visits every node, asking for the child count again on each step.
        for (int i = 0; i < model.getChildCount(parent); i++) {
            TreePath found = search(model, path.pathByAddingChild(model.getChild(parent, i)), node);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void expandAll(JTree tree, TreePath path, boolean expand) {
        TreeModel model = tree.getModel();
        Object parent = path.getLastPathComponent();
        for (int i = 0; i < model.getChildCount(parent); i++) {
            Object child = model.getChild(parent, i);
            // Leaves are neither expanded nor collapsed; only nodes that can have children are.
            if (!model.isLeaf(child)) {
                expandAll(tree, path.pathByAddingChild(child), expand);
            }
        }
        // Children are handled before their parent, so descendants get their state first, then the
        // parent opens or closes.
        if (expand) {
            tree.expandPath(path);
        } else {
            tree.collapsePath(path);
        }
    }
}
