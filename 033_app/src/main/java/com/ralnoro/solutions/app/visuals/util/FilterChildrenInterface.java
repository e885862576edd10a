package com.ralnoro.solutions.app.visuals.util;

/**
 * A filter of a {@link FilteredTreeModel} that decides whether a node's children are shown, not
 * the node itself: the children of a node that it does not match are hidden.
 */
public interface FilterChildrenInterface extends FilterInterface {
}
