package com.ralnoro.solutions.spm.core.persistence.domain.hierarchy;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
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
	 * Throws rather than returning null, so a leaf placed under a tree makes getAllChildElements
	 * throw.
	 */
	public ElementType getElementType() {
		throw new Error(SpmMessages.getString("ViewHierarchyLeaf.GET_ELEMENT_TYPE_NOT_SUPPORTED_FOR_LEAF_NODE.txt"));
	}

}
