/*
 * Builds a scorecard tree from SpmDTO records and writes it as nested XML elements. The
 * constructor first makes one node per record keyed by id, then links each node to its parent, so
 * records may arrive in any order.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.data.SpmDTO;

import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Element;

/** Scorecard hierarchy.
 *
 */
public class Hierarchy {
	HashMap _nodes;

	Hierarchy(Iterator i) throws ScorecardException {
		_nodes = new HashMap();
		while (i.hasNext()) {
			SpmDTO spmDto = (SpmDTO) i.next();
			String id = spmDto.getString("id");
			String parentId = spmDto.getString("parentscorecardid");
			HierarchyNode node = new HierarchyNode(this, id, parentId, spmDto.getPermissions());
			// A repeated id replaces the earlier node under that key.
			_nodes.put(id, node);
		}

		Iterator j = _nodes.values().iterator();
		while (j.hasNext()) {
			((HierarchyNode) j.next()).linkup(this);
		}
	}

	/** Add the hierarchy to the given XML element.
	 * 
	 * @param e the XML element.
	 */
	public void addToElement(Element e) {
		Iterator i = _nodes.values().iterator();
		while (i.hasNext()) {
			HierarchyNode node = (HierarchyNode) i.next();
			if (node._parent == null) {
				node.addToElement(e);
			}
		}
	}
}
