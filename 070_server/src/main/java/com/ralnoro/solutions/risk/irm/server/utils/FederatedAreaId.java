package com.ralnoro.solutions.risk.irm.server.utils;

/**
 * The federated area ID is the root of configured folder location. The complete 
 * federated area is the root string plus the relative path to a Job Flow or Task node.
 * 
 * @see FederatedAreaFile
 */
public class FederatedAreaId {
    private String _federatedId;
    
    protected FederatedAreaId(String theId) {
        // Stored as given, with no null check; the constructor is protected so only subclasses or
        // this package create ids.
        _federatedId = theId;
    }

    public String getFederatedID() {
        return _federatedId;
    }
    
}
