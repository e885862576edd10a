/*
 * Makes a single view definition a node of a view hierarchy tree, built from a definition, an
 * element type or an attribute. It takes its name and display text from that definition instead of
 * the tree's ViewHierarchy. It also reports the definition's element type, so a parent's
 * getAllChildElements picks it up.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.hierarchy;

import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.ViewDefinition;

import java.util.Iterator;
import java.util.List;

public class ViewHierarchyElement extends ViewHierarchyTree {

	private ViewDefinition viewDefinition;

	public ViewHierarchyElement(ViewDefinition vdef) {
		this.viewDefinition = vdef;
	}

	public ViewHierarchyElement(ElementType et) {
		this(new ViewDefinition(et));
	}

	public ViewHierarchyElement(Attribute attr) {
		this(new ViewDefinition(attr));
	}

	public String toString(int indentLevel) {
		StringBuffer ans = new StringBuffer();
		String indent = getIndentForLevel(indentLevel);
		List children = getChildren();

		ans.append(indent);
		ans.append(this.getDisplayString());

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			ViewHierarchyNode child = (ViewHierarchyNode) iter.next();
			ans.append("\n");
			// Children are rendered one tab deeper, each on its own line, so the whole subtree
			// prints as an indented outline.
			ans.append(child.toString(indentLevel + 1));
		}

		return ans.toString();
	}

	public String getName() {
		return viewDefinition.getDisplayString();
	}

	public String getDisplayString() {
		return viewDefinition.getDisplayString();
	}

	public ElementType getElementType() {
		return this.viewDefinition.getElementType();
	}

}
