/*
 * Records a member's move from one parent and index to another, so that the move can be applied on
 * the server when the action is committed.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

class MoveMemberAction implements OLAPAction {

    private HierarchyMember _memberToMove;
    private MetadataEntityInterface _oldParent;
    private MetadataEntityInterface _newParent;
    int _oldIndex;
    int _newIndex;

    MoveMemberAction(HierarchyMember memberToMove, MetadataEntityInterface oldParent,
                     int oldIndex, MetadataEntityInterface newParent, int newIndex )  {
        _memberToMove = memberToMove;
        _oldParent    = oldParent;
        _newParent    = newParent;
        _oldIndex     = oldIndex;
        _newIndex     = newIndex;
    }

    /**
     * Hands all four positions to the member's metadata, cast to Metadata, with the old parent and
     * index before the new ones.
     */
    public void commit() throws OLAPException{
        ((Metadata)_memberToMove.getMetadata()).moveMemberOnServer( _memberToMove, 
        														_oldParent, _oldIndex, 
                                                                _newParent, _newIndex );
    }

    /**
     * Rollback leaves everything unchanged, so a move cannot be undone through this action.
     */
    public void rollback() throws OLAPException{
        // Do nothing here.
    }

}
