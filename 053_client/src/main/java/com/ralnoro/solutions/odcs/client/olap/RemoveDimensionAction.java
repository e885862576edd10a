/*
 * Represents the removal of a dimension so that it can be applied or undone. Commit asks the
 * dimension's metadata to remove it, with or without its aliases. Rollback puts it back into its
 * parent DimensionType at the saved index.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

public class RemoveDimensionAction
    extends RemoveOLAPEntityAction
{

    // Indicates if the dimension's aliases are removed along with it.
    private boolean _removeAliases;
    

    public RemoveDimensionAction(MetadataEntityInterface parent, MetadataEntityInterface child, int index, boolean removeAliases)
    {
        // The superclass receives the child before the parent, the reverse of this constructor's
        // own parameter order.
        super(child, parent, index);
        _removeAliases = removeAliases;
    }


    public void commit()
        throws OLAPException
    {
    	Dimension dim = (Dimension)_child;
    	Metadata metadata = (Metadata)dim.getMetadata();
        metadata.removeDimension(dim, _removeAliases);
    }


    public void rollback()
        throws OLAPException
    {
    	// dimension's parent is a DimensionType entity
        DimensionType dimensionType = (DimensionType) _parent;
        Dimension dimension = (Dimension) _child;
        dimensionType.restoreDimension(_index, dimension);
    }

}
