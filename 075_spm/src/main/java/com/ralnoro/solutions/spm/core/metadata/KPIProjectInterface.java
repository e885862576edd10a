package com.ralnoro.solutions.spm.core.metadata;

/**
 *  Defines the public interface for a metadata representation of a KPI Project. 
 */
 public interface KPIProjectInterface extends com.ralnoro.services.information.metadata.DocumentInterface {
    /**
     * Returns the identifier of the project document.
     */
    public String getDocumentId()  throws com.ralnoro.services.ServiceException, java.rmi.RemoteException;
    
}
