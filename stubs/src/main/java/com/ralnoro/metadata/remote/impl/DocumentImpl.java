// Stand-in for the platform's implementation type of a remote metadata document.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.Document;

public interface DocumentImpl extends Document {
    default java.lang.String getPublicType() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPublicType");
    }
}
