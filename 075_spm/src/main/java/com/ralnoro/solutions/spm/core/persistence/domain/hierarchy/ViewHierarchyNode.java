package com.ralnoro.solutions.spm.core.persistence.domain.hierarchy;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;

import java.util.List;

/**
 * Common contract for nodes rendered and walked recursively in a view hierarchy.
 */
public interface ViewHierarchyNode {

	/**
	 * @return a pretty indented recursive view of the tree structure rooted at
	 *         this node
	 */
	public abstract String toString(int indentLevel);

	/**
	 * Return a List of child nodes of class ViewHierarchyNode
	 */
	public abstract List getChildren();

	/**
	 * Element types of every descendant, found recursively.
	 */
	public abstract List getAllChildElements();

	/**
	 * Note: May return null if this node is not an element instance
	 * 
	 * @return the underlying element's type or null if this node is some sort
	 *         of group that doesn't have a corresponding element type.
	 */
	public abstract ElementType getElementType();
	
	/**
	 * Return the display name of this node
	 */
	public abstract String getDisplayName();

}
