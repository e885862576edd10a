package com.ralnoro.solutions.spm.core.persistence.domain.hierarchy;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;

import java.util.List;
import java.util.Vector;

/**
 * Childless node. It returns fresh empty lists, so adding to them changes nothing.
 */
public class ViewHierarchyLeaf implements ViewHierarchyNode {

	public ViewHierarchyLeaf() {

	}

	public String toString(int indentLevel) {
		// Output is only a placeholder plus the level number.
		return "??? " + indentLevel;
	}

	public String getDisplayName() {
		return "unknown/undefined ...";
	}

	public List getAllChildElements() {
		return new Vector();
	}

	public List getChildren() {
		// Unlike the viewHierarchyTree, leaf nodes, by definition, have no
		// children
		return new Vector();
	}

	/**
	 * Returns null, as leaf nodes have no element type.
	 */
	public ElementType getElementType() {
		return null;
	}

}
