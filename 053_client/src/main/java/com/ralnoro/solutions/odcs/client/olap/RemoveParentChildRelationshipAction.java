/*
 * Detaches a hierarchy member from its parent, which is either another hierarchy member or, for a
 * top-level member, the hierarchy itself. Commit asks the parent's Metadata to remove the child.
 * Rollback reattaches the child's dimension member at the saved index, together with the saved
 * descendant tree.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

class RemoveParentChildRelationshipAction implements OLAPAction {
	private Hierarchy _hierarchy;
	private MetadataEntityInterface _parent;
	private HierarchyMember _child;
	private int _index;
	/**
	 * The subtree below the child, passed back on rollback so its descendants return along with
	 * it.
	 */
	private OLAPHierarchyTree _descendants;

	RemoveParentChildRelationshipAction(Hierarchy hier, MetadataEntityInterface parent, HierarchyMember child, int index, OLAPHierarchyTree descendants) {
		_hierarchy = hier;
		_parent    = parent;
		_child     = child;
		_index     = index;
		_descendants = descendants;
	}

	public void commit() throws OLAPException {
		if (_parent instanceof HierarchyMember) {
			HierarchyMember p = (HierarchyMember) _parent;
			Metadata md = (Metadata) p.getMetadata();
			md.removeChild(p, _child);
		}
		else {
			Hierarchy h = (Hierarchy) _parent;
			Metadata md = (Metadata) h.getMetadata();
			md.removeChild(h, _child);
		}
	}

	public void rollback() throws OLAPException {
		// Any parent that is not a HierarchyMember is treated as the Hierarchy holding top-level
		// members.
		if (_parent instanceof HierarchyMember) {
			HierarchyMember parent = (HierarchyMember) _parent;
			parent.restoreChild(_index, _child.getDimensionMember(), _descendants);
		} else {
			Hierarchy hierarchy = (Hierarchy) _parent;
			hierarchy.restoreTopMember(_index, _child.getDimensionMember(), _descendants);
		}
	}
}
