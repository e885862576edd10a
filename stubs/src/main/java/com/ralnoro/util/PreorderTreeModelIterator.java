// Stand-in for the platform's iterator over the nodes of a Swing tree model, parents before their children, each with its parents.
package com.ralnoro.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.tree.TreeModel;

public class PreorderTreeModelIterator implements Iterator {

	private final TreeModel model;

	private final Deque<Object> pending = new ArrayDeque<Object>();

	/** The parents (root first) of each pending node. */
	private final Deque<Object[]> pendingParents = new ArrayDeque<Object[]>();

	private Object[] parentStack = new Object[0];

	public PreorderTreeModelIterator(TreeModel model) {
		this.model = model;
		if (model.getRoot() != null) {
			pending.push(model.getRoot());
			pendingParents.push(new Object[0]);
		}
	}

	public boolean hasNext() {
		return !pending.isEmpty();
	}

	public Object next() {
		if (pending.isEmpty()) {
			throw new NoSuchElementException();
		}
		Object node = pending.pop();
		parentStack = pendingParents.pop();
		Object[] path = java.util.Arrays.copyOf(parentStack, parentStack.length + 1);
		path[parentStack.length] = node;
		for (int i = model.getChildCount(node) - 1; i >= 0; i--) {
			pending.push(model.getChild(node, i));
			pendingParents.push(path);
		}
		return node;
	}

	/** The parents of the node last returned, root first (empty for the root). */
	public Object[] getParentStack() {
		return parentStack;
	}
}
