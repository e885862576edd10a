package com.ralnoro.solutions.spm.core.metadata;

/**
 *  Defines the public interface for a metadata representation of a Strategy Management Project. 
 */
 public interface SPMProjectInterface extends com.ralnoro.services.information.metadata.DocumentInterface {
    /**
     * Returns the identifier of the project document.
     */
    public String getDocumentId()  throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
}
