// Stand-in for the platform's iterator over the nodes of a Swing tree model, parents before their children.
package com.ralnoro.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.tree.TreeModel;

public class PreorderTreeModelIterator implements Iterator {

	private final TreeModel model;

	private final Deque<Object> pending = new ArrayDeque<Object>();

	public PreorderTreeModelIterator(TreeModel model) {
		this.model = model;
		if (model.getRoot() != null) {
			pending.push(model.getRoot());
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
		for (int i = model.getChildCount(node) - 1; i >= 0; i--) {
			pending.push(model.getChild(node, i));
		}
		return node;
	}
}
