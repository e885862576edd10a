/*
 * Removes one member property from the metadata it was built with when commit is called. Commit
 * casts both references to their concrete Metadata and Property classes and calls
 * removePropertyDTO.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

class RemoveMemberPropertyAction
    implements OLAPAction
{

    /**
     * These fields are declared as interfaces, but commit casts them, so they must be Metadata and
     * Property instances or commit throws ClassCastException.
     */
    private MetadataInterface _metadata;
    private PropertyInterface _property;


    RemoveMemberPropertyAction(MetadataInterface metadata,
                               PropertyInterface property)
    {
        _metadata = metadata;
        _property = property;
    }


    public void commit()
        throws OLAPException
    {
        ((Metadata) _metadata).removePropertyDTO((Property) _property);
    }


    public void rollback()
        throws OLAPException
    {
        System.out.println("RemoveMemberPropertyAction.rollback() NOT implemented yet.");
    }

}
