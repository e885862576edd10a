/*
 * Records the addition of a child member under a parent, which is either a hierarchy member or a
 * hierarchy itself. commit asks the parent's Metadata to add the child at the stored position.
 * rollback takes the child off the parent locally. The same instanceof test picks the branch in
 * both methods, and any parent that is not a HierarchyMember is cast to Hierarchy.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * This action is used to add a parent/child relationship.  It commits the action (on the server) and retains
 * enough information to undo/rollback the change.
 */
class AddParentChildRelationshipAction implements OLAPAction {

	private Hierarchy _hierarchy;

	private MetadataEntityInterface _parent;

	private HierarchyMember _child;

	/**
	 * Position handed to addChild; the two-argument constructor supplies -1.
	 */
	private int _index;

	AddParentChildRelationshipAction(MetadataEntityInterface parent,
			HierarchyMember child, int index) {
		this(null, parent, child, index);
	}

	AddParentChildRelationshipAction(MetadataEntityInterface parent,
			HierarchyMember child) {
		this(null, parent, child, -1);
	}

	AddParentChildRelationshipAction(Hierarchy hier, MetadataEntityInterface parent,
			HierarchyMember child, int i) {
		super();
		_hierarchy = hier;
		_parent = parent;
		_child = child;
		_index = i;		
	}

	public void commit() throws OLAPException {
		if (_parent instanceof HierarchyMember) {
			HierarchyMember parent = (HierarchyMember) _parent;
			((Metadata) parent.getMetadata()).addChild(parent, _child, _index);
		} else {
			Hierarchy hier = ((Hierarchy) _parent);
			((Metadata) hier.getMetadata()).addChild(hier, _child, _index);
		}
	}

	public void rollback() throws OLAPException {
		// Mirrors commit's branch: a member parent drops the child with removeChild, a hierarchy
		// parent with removeTopMember, both called with false.
		if (_parent instanceof HierarchyMember) {
			((HierarchyMember) _parent).removeChild(_child, false);
		} else {
			((Hierarchy) _parent).removeTopMember(_child, false);
		}
	}
}
