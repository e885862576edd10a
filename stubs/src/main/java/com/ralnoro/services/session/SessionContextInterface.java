// Stand-in for the platform's com.ralnoro.services.session.SessionContextInterface: a platform session shared between web applications.
package com.ralnoro.services.session;

import java.rmi.RemoteException;

public interface SessionContextInterface {

    String getEntityKey() throws RemoteException;

    void setAttribute(String key, Object value) throws RemoteException;
}
