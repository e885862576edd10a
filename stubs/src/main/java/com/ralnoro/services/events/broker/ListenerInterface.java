// Stand-in for the platform event broker's listener contract: called with each event of the keys it listens to.
package com.ralnoro.services.events.broker;

import java.rmi.RemoteException;

public interface ListenerInterface extends java.rmi.Remote {

	void eventOccurred(String event) throws RemoteException;

	/** Called with an event sent for its reply (sendSyncEvent): the listener's reply; none (null) unless the listener gives one. */
	default String eventOccurredSync(String event) throws RemoteException {
		eventOccurred(event);
		return null;
	}
}
