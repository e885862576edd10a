/*
 * Records the removal of a child entity from its parent so the removal can be applied later or
 * undone. Both commit and rollback branch on the child's runtime type: dimension type, hierarchy
 * or dimension member. Commit asks the relevant Metadata to remove the child. Rollback puts the
 * child back at the saved index. A child of any other type is ignored by both methods.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

/**
 * OLAPAction for deleting/removing MetadataEntityInterface objects
 * from their parent objects
 *
 */
class RemoveOLAPEntityAction implements OLAPAction {

	MetadataEntityInterface _child;
	MetadataEntityInterface _parent;
	/**
	 * The child's position in its parent before removal; only rollback reads it, to reinsert the
	 * child at the same place.
	 */
	int _index;

	public RemoveOLAPEntityAction(MetadataEntityInterface child, MetadataEntityInterface parent, int index) {
		this._child = child;
		this._parent = parent;
		_index = index;
	}

	public void commit() throws OLAPException {

		if (_child instanceof DimensionType) {
			DimensionType dt = (DimensionType) _child;
			Metadata md = (Metadata) dt.getMetadata();
			md.removeDimensionTypeDTO(dt);
		}
		
		else if (_child instanceof Hierarchy) {
			Hierarchy h = (Hierarchy) _child;
			// Only the hierarchy branches read _parent, which must then be the Dimension that owns
			// the hierarchy.
			Dimension d = (Dimension) _parent;
			Metadata md = (Metadata) d.getMetadata();
			md.removeHierarchy(d, h);
		}
		
		else if (_child instanceof DimensionMember) {
			DimensionMember dim = (DimensionMember) _child;
			Metadata md = (Metadata) dim.getMetadata();
			md.removeMember(dim);
		}
	}


	public void rollback() throws OLAPException {

		if (_child instanceof DimensionType) {
			DimensionType dt = (DimensionType) _child;
			Metadata md = (Metadata) dt.getMetadata();
			md.restoreDimensionType(_index, dt);
		}
		
		else if (_child instanceof Hierarchy) {
			Hierarchy h = (Hierarchy) _child;
			((Dimension)_parent).restoreHierarchy(_index, h);
		}
		
		else if (_child instanceof DimensionMember) {
			DimensionMember dim = (DimensionMember) _child;
			dim.getDimension().restoreMember(_index, dim);
		}
	}
}
