/*
 * Holds one scorecard in the tree: linkup attaches it to its parent's child map, and addToElement
 * writes it and its subtree as nested scorecard elements.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Element;

/** Node in scorecard hierarchy.
 *
 */
public class HierarchyNode {
	HierarchyNode _parent;
	String _parentId;
	String _id;
	int _depth;
	HashMap _children;
	int _idIdx;
	int _nodeIdx;
	int _permissions;

	HierarchyNode(Hierarchy h, String id, String parentId, int permissions) {
		_id = id;
		_parentId = parentId;
		_parent = null;
		_children = null;
		_permissions = permissions;
		_depth = 0;
	}

	void addChild(HierarchyNode c) {
		if (_children == null) {
			_children = new HashMap();
		}
		// Children are keyed by id, so a second child with the same id replaces the first.
		_children.put(c._id, c);
	}

	void addToElement(Element e) {
		Element scorecardElement = e.getOwnerDocument().createElement("scorecard");
		scorecardElement.setAttribute("id", _id);
		String permissions = "";
		// -1 means no permissions set; 0x80 is the update bit, 0x40 the read bit
		if (_permissions != -1) {
			if ((_permissions & 0x80) != 0) {
				permissions = "RU";
			} else if ((_permissions & 0x40) != 0) {
				permissions = "R";
			} else {
				permissions = "N";
			}
		}
		// Empty when permissions is -1; otherwise 0xC0 gives RU because the update bit is tested
		// first, 0x40 gives R, 0 gives N.
		scorecardElement.setAttribute("permissions", permissions);
		e.appendChild(scorecardElement);
		if (_children != null) {
			Iterator i = _children.values().iterator();
			while (i.hasNext()) {
				HierarchyNode child = (HierarchyNode) i.next();
				child.addToElement(scorecardElement);
			}
		}
	}

	void linkup(Hierarchy hierarchy) {
		// An empty parent id, or one not found among the nodes, leaves this node a root.
		if (_parentId.length() > 0) {
			_parent = (HierarchyNode) hierarchy._nodes.get(_parentId);
			if (_parent != null) {
				_parent.addChild(this);
				// Reads the parent's depth as it stands when this node links, which depends on the
				// order linkup runs over the nodes.
				_depth = _parent._depth + 1;
			}
		}
	}
}
