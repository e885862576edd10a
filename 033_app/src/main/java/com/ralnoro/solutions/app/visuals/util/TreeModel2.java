/*
 * Lets callers take a node's whole child list in one call instead of child by child.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.util.List;

import javax.swing.tree.TreeModel;

/**
 * A tree model that hands out a node's children at once.
 */
public interface TreeModel2 extends TreeModel {

	List getChildren(Object parent);
}
