// Stand-in for the platform event broker service contract.
package com.ralnoro.services.events.broker;

import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;

public interface EventBrokerServiceInterface extends RemoteServiceInterface, ListenerRegisterInterface {

	/** Hands the serialized event to the broker without waiting for its subscribers. */
	void sendAsyncEvent(String event, Object listener) throws RemoteException;

	/** Hands the serialized event to the broker and returns the reply. A broker that does not hold it refuses. */
	default String sendSyncEvent(String event) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold sendSyncEvent");
	}
}
