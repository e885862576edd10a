// Stand-in for the platform event broker service contract.
package com.ralnoro.services.events.broker;

import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;

public interface EventBrokerServiceInterface extends RemoteServiceInterface {

	/** Hands the serialized event to the broker without waiting for its subscribers. */
	void sendAsyncEvent(String event, Object listener) throws RemoteException;
}
