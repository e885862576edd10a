/*
 * Holds a tree model's root and its listeners, and offers fire methods that pass one event to
 * every registered TreeModelListener. Subclasses answer the child queries of TreeModel and call
 * the fire methods after they change the tree. setRoot notifies no one, so treeStructureChanged
 * must follow it for views to show the new tree.
 */
package com.ralnoro.solutions.app.visuals.util;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Base of the tree models: the root and the listeners, and the events sent to them.
 */
public abstract class BaseTreeModel implements TreeModel {

	/**
	 * getListeners returns a new array, so a listener may remove itself while it is being
	 * notified.
	 */
	private final EventListenerList _listeners = new EventListenerList();

	private Object _root;

	protected BaseTreeModel() {
	}

	protected BaseTreeModel(Object root) {
		_root = root;
	}

	public Object getRoot() {
		return _root;
	}

	public void setRoot(Object root) {
		// Notifies no listener; call treeStructureChanged afterwards.
		_root = root;
	}

	/**
	 * Edits made in a view are ignored unless a subclass overrides this method.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	public void addTreeModelListener(TreeModelListener listener) {
		_listeners.add(TreeModelListener.class, listener);
	}

	public void removeTreeModelListener(TreeModelListener listener) {
		_listeners.remove(TreeModelListener.class, listener);
	}

	/** Tells the listeners that the whole tree changed. */
	public void treeStructureChanged() {
		// With no root there is no path to send, so nothing is fired; otherwise an event on the
		// root path tells views to reload the whole tree.
		if (getRoot() != null) {
			fireTreeStructureChanged(new TreeModelEvent(this, new TreePath(getRoot())));
		}
	}

	protected void fireTreeNodesChanged(TreeModelEvent event) {
		for (TreeModelListener listener : _listeners.getListeners(TreeModelListener.class)) {
			listener.treeNodesChanged(event);
		}
	}

	protected void fireTreeNodesInserted(TreeModelEvent event) {
		for (TreeModelListener listener : _listeners.getListeners(TreeModelListener.class)) {
			listener.treeNodesInserted(event);
		}
	}

	protected void fireTreeNodesRemoved(TreeModelEvent event) {
		for (TreeModelListener listener : _listeners.getListeners(TreeModelListener.class)) {
			listener.treeNodesRemoved(event);
		}
	}

	protected void fireTreeStructureChanged(TreeModelEvent event) {
		for (TreeModelListener listener : _listeners.getListeners(TreeModelListener.class)) {
			listener.treeStructureChanged(event);
		}
	}
}
