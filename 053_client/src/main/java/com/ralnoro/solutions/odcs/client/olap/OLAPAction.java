package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.OLAPException;

/**
 * Interface to model generic actions that an OLAP implementation must support.
 */
interface OLAPAction {

    /**
     * Complete the action.  Metadata must be changed and all the cubes must
     * be pointed at the correct, new metadata.
     * @throws OLAPException
     */
    void commit() throws OLAPException;
    
    /**
     * Undo the action.  Some implementations may not be able to support this.
     * @throws OLAPException
     */
    void rollback() throws OLAPException;
    
}
