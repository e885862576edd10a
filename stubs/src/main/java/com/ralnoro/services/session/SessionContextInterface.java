// Stand-in for the platform's com.ralnoro.services.session.SessionContextInterface (a user session).
package com.ralnoro.services.session;

import java.rmi.RemoteException;

import com.ralnoro.services.user.UserContextInterface;

/**
 * The session a call runs in.
 */
public interface SessionContextInterface {

    UserContextInterface getUserContext() throws RemoteException;

    void destroy() throws RemoteException;

    Object lock(String purpose) throws RemoteException;

    void unlock(Object lock) throws RemoteException;
}
