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

	default Object getAttribute(String key) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getAttribute");
	}

	default void removeAttribute(String key) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold removeAttribute");
	}

    default void destroy() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold destroy");
	}

    default Object lock(String purpose) throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold lock");
	}

    default void unlock(Object lock) throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold unlock");
	}
}
