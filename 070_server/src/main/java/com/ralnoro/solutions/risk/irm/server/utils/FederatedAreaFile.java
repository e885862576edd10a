package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.solutions.risk.irm.server.io.IOUtils;

/**
 * The federated area is the resulting path to a Job Flow or Task Node. It includes 
 * the Federated Id of the root of the result as well as the resolved fully qualified 
 * path string to the Job Flow Definition or Task Node. 
 * 
 * @see FederatedAreaId
 */
public class FederatedAreaFile extends FederatedAreaId {
    /**
     * Holds the resolved path to the Job Flow or Task Node; the Federated Id is kept by the
     * superclass.
     */
    private String _Filename;
    
    public FederatedAreaFile(String id, String filename) {
        super (id);
        // The filename is normalized once at construction, so getFilename always returns the
        // normalized form.
        _Filename = IOUtils.normalizePath(filename);
    }

    public String getFilename() {
        return _Filename;
    }
}
