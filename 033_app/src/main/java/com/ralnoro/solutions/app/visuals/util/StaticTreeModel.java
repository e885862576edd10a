/*
 * Wraps a tree model and caches each node's child list on the first request, recording every
 * child's parent as it goes. All TreeModel queries route through getChildren, so asking for a
 * count, a child or leaf status fills the cache for that node. Parents are known only for nodes
 * whose parent's children were already read, which limits what getParent and getPathToRoot can
 * answer.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A fixed copy of another tree model: each node's children are read from it once, when first
 * asked for, and kept with their parents (later changes of the model are not shown).
 */
public class StaticTreeModel extends TreeModelAdapter implements ParentTreeModel, TreeModel2 {
    /**
     * Keyed by node, so nodes are told apart by equals and hashCode; two equal nodes share one
     * entry.
     */
    private final Map _children = new HashMap();
    private final Map _parents = new HashMap();

    public StaticTreeModel(TreeModel model) {
        super(model);
    }

    /** The model itself when it is a static one, else a static copy of it. */
    public static StaticTreeModel getTreeModel(TreeModel model) {
        return model instanceof StaticTreeModel ? (StaticTreeModel) model : new StaticTreeModel(model);
    }

    public List getChildren(Object parent) {
        List children = (List) _children.get(parent);
        if (children == null) {
            children = new ArrayList();
            TreeModel model = getModel();
            int count = model.getChildCount(parent);
            for (int i = 0; i < count; i++) {
                Object child = model.getChild(parent, i);
                children.add(child);
                // A child listed under two parents keeps the parent that was read last.
                _parents.put(child, parent);
            }
            _children.put(parent, children);
        }
        return children;
    }

    public Object getParent(Object child) {
        return _parents.get(child);
    }

    public TreePath getPathToRoot(Object node) {
        List path = new ArrayList();
        // Walks up to a node with no recorded parent, normally the root, then reverses the list so
        // the path starts at the top.
        for (Object n = node; n != null; n = getParent(n)) {
            path.add(n);
        }
        Collections.reverse(path);
        return new TreePath(path.toArray());
    }

    public Object getChild(Object parent, int index) {
        return getChildren(parent).get(index);
    }

    public int getChildCount(Object parent) {
        return getChildren(parent).size();
    }

    public int getIndexOfChild(Object parent, Object child) {
        // Returns -1 when the node is not among the parent's cached children.
        return getChildren(parent).indexOf(child);
    }

    public boolean isLeaf(Object node) {
        return getChildCount(node) == 0;
    }
}
