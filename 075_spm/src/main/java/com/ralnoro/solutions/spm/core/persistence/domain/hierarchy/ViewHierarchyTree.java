/*
 * Builds a tree of view hierarchy nodes whose group nodes keep their name and label in a
 * ViewHierarchy. Children are held in a lazily created list. Rendering, element collection and
 * child listing each walk that list, calling each child's own methods. A group node has no element
 * type of its own, so only nodes that report a type contribute one.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.hierarchy;

import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ViewHierarchyTree implements ViewHierarchyNode {

	/**
	 * Created on first use by getChildren, so addChild and every walk see a non-null list.
	 */
	private List children = null;
	private ViewHierarchy viewHierarchy = new ViewHierarchy();

	public void addChild(ViewHierarchyNode node) {
		getChildren().add(node);
	}

	public List getChildren() {
		if (null == this.children) {
			this.children = new Vector();
		}

		return this.children;
	}

	public String toString(int indentLevel) {
		StringBuffer ans = new StringBuffer();
		String indent = getIndentForLevel(indentLevel);
		List childL = this.getChildren();

		ans.append(indent);
		ans.append(this.getDisplayString());

		for (Iterator iter = childL.iterator(); iter.hasNext();) {
			ViewHierarchyNode child = (ViewHierarchyNode) iter.next();
			ans.append("\n");
			ans.append(child.toString(indentLevel + 1));
		}

		return ans.toString();
	}

	public String getDisplayString() {
		return ClassUtil.getClassName(this) + ": " + getName();
	}

	public List getChildNodes() {
		List ans = new ArrayList();

		// Goes only two levels deep: for root → A → B → C the result is [A, B], and C is left out.
		for (Iterator childI = this.getChildren().iterator(); childI.hasNext();) {
			ViewHierarchyNode child = (ViewHierarchyNode) childI.next();
			ans.add(child);
			ans.addAll(child.getChildren());
		}
		return ans;
	}

	protected String getIndentForLevel(int indentLevel) {
		StringBuffer indent = new StringBuffer();
		// One tab per level; a level of zero or below yields an empty indent.
		for (int i = 0; i < indentLevel; i++) {
			indent.append("\t");
		}
		return indent.toString();
	}

	public String toString() {
		return this.toString(0);
	}

	/**
	 * @return Returns the viewHierarchy.
	 */
	public ViewHierarchy getViewHierarchy() {
		return viewHierarchy;
	}

	/**
	 * @param viewHierarchy
	 *            The viewHierarchy to set.
	 */
	public void setViewHierarchy(ViewHierarchy viewHierarchy) {
		this.viewHierarchy = viewHierarchy;
	}

	/*
	 * Return the name(label) of this ViewHierarchy
	 */
	public String getName() {
		return viewHierarchy.getName();
	}

	/**
	 * @return a non-null List of ElementType objects
	 */
	public List getAllChildElements() {
		List ans = new Vector();

		for (Iterator iter = getChildren().iterator(); iter.hasNext();) {
			ViewHierarchyNode child = (ViewHierarchyNode) iter.next();

			ElementType et = child.getElementType();

			// Group nodes and leaves report a null type, so they add nothing here while their
			// descendants are still visited.
			if (null != et) {
				ans.add(child.getElementType());

			}

			// Recursion makes the result a depth-first, pre-order list; a type appearing under two
			// children is listed twice.
			ans.addAll(child.getAllChildElements());

		}
		return ans;
	}

	/**
	 * This method always returns null because we don't have an underlying
	 * element in this implementation.
	 * 
	 * @see com.ralnoro.solutions.spm.core.persistence.domain.hierarchy.ViewHierarchyNode#getElementType()
	 */
	public ElementType getElementType() {
		return null;
	}

	public CulturedLabel getCulturedLabel() {
		return viewHierarchy.getCulturedLabel();
	}

	public void setCulturedLabel(CulturedLabel culturedLabel) {
		// Label and name are stored on the ViewHierarchy, so a hierarchy shared by several trees
		// changes for all of them.
		viewHierarchy.setCulturedLabel(culturedLabel);
	}

	/*
	 * Set the name(label) of this ViewHierarchy
	 */
	public void setName(String newName) {
		viewHierarchy.setName(newName);
	}

	public String getDisplayName() {
		return getName();
	}
}
