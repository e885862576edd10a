// Stand-in for the platform session context: a session shared between web applications, and the user it belongs to.
// A member that an implementation does not hold is refused.
package com.ralnoro.services.session;

import java.rmi.RemoteException;
import com.ralnoro.services.user.UserContextInterface;

public interface SessionContextInterface {

	default UserContextInterface getUserContext() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getUserContext");
	}

	default String getEntityKey() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getEntityKey");
	}

	default void setAttribute(String key, Object value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setAttribute");
	}

	/** Takes the session's lock of that name and returns it. */
	default Object lock(String name) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold lock");
	}
}
