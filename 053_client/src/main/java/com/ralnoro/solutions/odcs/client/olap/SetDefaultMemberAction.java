/*
 * Changes the default member of a hierarchy and can switch it back to the previous default. Commit
 * writes the new default through Metadata. Rollback sets the old default directly on the parent.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

class SetDefaultMemberAction implements OLAPAction {

    private MetadataEntityInterface _parent;
    private com.ralnoro.storage.olap.MemberInterface _newDefault;
    private com.ralnoro.storage.olap.MemberInterface _oldDefault;

    SetDefaultMemberAction(MetadataEntityInterface parent,
                           com.ralnoro.storage.olap.MemberInterface oldDefault,
                           com.ralnoro.storage.olap.MemberInterface newDefault
    )
    {
    	// This compares references, so passing the same member object twice is rejected, and so
    	// are two nulls; equal but distinct objects pass.
    	if (oldDefault == newDefault)
    		throw new IllegalArgumentException("New default member is the same as the current default.");

    	// Make sure the parent is a Dimension or Hierarchy
    	if (parent instanceof Dimension || parent instanceof Hierarchy) {
    		_parent = parent;
    	}
    	else
    	{
    		// A null parent fails both instanceof tests and reaches this line, where getClass()
    		// throws NullPointerException rather than IllegalArgumentException.
    		throw new IllegalArgumentException("Can only set a default member on a Dimension or Hierarchy.  Parent type: " + parent.getClass().getName());
    	}

        _newDefault = newDefault;
        _oldDefault = oldDefault;
    }

    public void commit() throws OLAPException {
        // The Metadata used for saving comes from the new default member, not from the parent.
        Metadata md = (Metadata) _newDefault.getMetadata();
        md.setHierarchyDefaultMember((Hierarchy)_parent, (HierarchyMember) _newDefault);
    }

    public void rollback() throws OLAPException {
        ((Hierarchy)_parent).setDefaultMember(_oldDefault);
    }
}
