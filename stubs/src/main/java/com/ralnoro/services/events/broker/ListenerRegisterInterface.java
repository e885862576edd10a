// Stand-in for the platform event broker's listener registry contract.
package com.ralnoro.services.events.broker;

import java.rmi.RemoteException;

public interface ListenerRegisterInterface {

	/** Registers the listener for events of that key. A broker that does not hold listeners refuses. */
	default void addEventListener(String key, int type, ListenerInterface listener) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold addEventListener");
	}

	default void removeEventListener(String key, int type, ListenerInterface listener) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold removeEventListener");
	}
}
