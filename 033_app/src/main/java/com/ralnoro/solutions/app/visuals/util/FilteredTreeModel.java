/*
 * Filters a tree model on the fly. Every structure call works out a node's shown children again
 * from the wrapped model, so nothing is cached that could go stale. Node filters decide whether a
 * node shows; filters marked by FilterChildrenInterface decide whether its children show. Every
 * event of the wrapped model and every filter change calls the base's treeStructureChanged() for
 * the whole tree.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree model that shows the nodes of another one that every filter matches. With "show visible
 * descendants", a node that fails the filters is passed over and its matching descendants take its
 * place; otherwise it is left out with its subtree. The root is always shown.
 */
public class FilteredTreeModel extends TreeModelAdapter implements TreeModelListener {

	/**
	 * Both kinds of filter share one list, and the instanceof tests tell them apart.
	 */
	private final List<FilterInterface> _filters = new ArrayList<FilterInterface>();

	/**
	 * Off by default, so a node that fails the filters hides its whole subtree.
	 */
	private boolean _showVisibleDescendants;

	public FilteredTreeModel(TreeModel model) {
		super(model);
		model.addTreeModelListener(this);
	}

	/** The model itself when it is a filtered one, else a filtered model over it. */
	public static FilteredTreeModel getTreeModel(TreeModel model) {
		// Keeps a second filter layer from being stacked on a model that is already filtered.
		return model instanceof FilteredTreeModel ? (FilteredTreeModel) model : new FilteredTreeModel(model);
	}

	public void addFilter(FilterInterface filter) {
		_filters.add(filter);
		// A filter change may move nodes anywhere, so the whole tree is reported changed.
		treeStructureChanged();
	}

	public void removeFilter(FilterInterface filter) {
		_filters.remove(filter);
		treeStructureChanged();
	}

	public void setShowVisibleDescendants(boolean show) {
		_showVisibleDescendants = show;
		treeStructureChanged();
	}

	public boolean isShowVisibleDescendants() {
		return _showVisibleDescendants;
	}

	/** Whether the node passes every filter (the root always does). */
	public boolean isVisible(Object node) {
		// An identity test against the wrapped model's root, so the root shows even when no filter
		// matches it.
		if (node == getModel().getRoot()) {
			return true;
		}
		for (FilterInterface filter : _filters) {
			// Children filters are skipped here and take effect only in isChildrenVisible.
			if (!(filter instanceof FilterChildrenInterface) && !filter.isMatch(node)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether the children of the node are shown: never those of a node that a children filter does
	 * not match. The node's own visibility is not asked: filters ask for the shown children of the
	 * node they test (a node without shown children hidden).
	 */
	public boolean isChildrenVisible(Object node) {
		for (FilterInterface filter : _filters) {
			if (filter instanceof FilterChildrenInterface && !filter.isMatch(node)) {
				return false;
			}
		}
		return true;
	}

	/** The shown children of a node. */
	public List getFilteredChildren(Object parent) {
		List<Object> children = new ArrayList<Object>();
		TreeModel model = getModel();
		int count = model.getChildCount(parent);
		for (int i = 0; i < count; i++) {
			Object child = model.getChild(parent, i);
			// In descendant mode a hidden child is replaced, in its place and recursively, by its
			// own shown children. With root > A (hidden) > B, C, the root's children are B and C.
			if (isVisible(child)) {
				children.add(child);
			} else if (_showVisibleDescendants) {
				children.addAll(getFilteredChildren(child));
			}
		}
		return children;
	}

	/** The nearest shown ancestor of a node, in the source model's parents. */
	public Object getFilteredParent(Object child) {
		TreeModel model = getModel();
		// Parents can only be found through a ParentTreeModel; any other model gives null.
		if (!(model instanceof ParentTreeModel)) {
			return null;
		}
		Object parent = ((ParentTreeModel) model).getParent(child);
		// Climbs past hidden ancestors. The climb ends at the first shown ancestor, the root at
		// the latest, or at null when the chain runs out.
		while (parent != null && !isVisible(parent)) {
			parent = ((ParentTreeModel) model).getParent(parent);
		}
		return parent;
	}

	/** The path of shown nodes from the root to the node. */
	public TreePath getFilteredPathToRoot(Object node) {
		List<Object> path = new ArrayList<Object>();
		// Collects the node and its shown ancestors upward, then reverses the list so the path
		// runs from the root.
		for (Object n = node; n != null; n = getFilteredParent(n)) {
			path.add(n);
		}
		Collections.reverse(path);
		// A null node gives a null path.
		return path.isEmpty() ? null : new TreePath(path.toArray());
	}

	public Object getChild(Object parent, int index) {
		return getFilteredChildren(parent).get(index);
	}

	public int getChildCount(Object parent) {
		// A children filter that fails cuts the count to zero, which also makes isLeaf true.
		return isChildrenVisible(parent) ? getFilteredChildren(parent).size() : 0;
	}

	public int getIndexOfChild(Object parent, Object child) {
		return getFilteredChildren(parent).indexOf(child);
	}

	public boolean isLeaf(Object node) {
		// A node is a leaf when the source model says so or when filtering leaves it no shown
		// children.
		return getModel().isLeaf(node) || getChildCount(node) == 0;
	}

	/**
	 * Every source change, even a change of a node's value, rebuilds the whole tree, because it
	 * may change which nodes pass the filters.
	 */
	public void treeNodesChanged(TreeModelEvent e) {
		treeStructureChanged();
	}

	public void treeNodesInserted(TreeModelEvent e) {
		treeStructureChanged();
	}

	public void treeNodesRemoved(TreeModelEvent e) {
		treeStructureChanged();
	}

	public void treeStructureChanged(TreeModelEvent e) {
		treeStructureChanged();
	}
}
