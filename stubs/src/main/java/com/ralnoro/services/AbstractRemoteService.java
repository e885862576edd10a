// Stand-in for the platform's com.ralnoro.services.AbstractRemoteService (base of the platform's services).
package com.ralnoro.services;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Base of a service; the host configures it and hands it out.
 */
public abstract class AbstractRemoteService implements RemoteServiceInterface, Serializable {
    protected AbstractRemoteService() throws RemoteException {
    }
}
