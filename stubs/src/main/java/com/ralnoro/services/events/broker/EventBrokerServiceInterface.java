// Stand-in for the platform event broker service contract. A member that an implementation does not hold is refused.
package com.ralnoro.services.events.broker;

import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;

public interface EventBrokerServiceInterface extends RemoteServiceInterface {

	/** Sends a serialized event without waiting for its handling. */
	default void sendAsyncEvent(String event, String replyTo) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold sendAsyncEvent");
	}

	/** Sends a serialized event and returns the reply. */
	default String sendSyncEvent(String event) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold sendSyncEvent");
	}
}
