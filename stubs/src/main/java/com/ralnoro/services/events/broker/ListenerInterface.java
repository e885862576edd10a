// Stand-in for the platform event broker's listener contract: called with each event of the keys it listens to.
package com.ralnoro.services.events.broker;

import java.rmi.RemoteException;

public interface ListenerInterface extends java.rmi.Remote {

	void eventOccurred(String event) throws RemoteException;
}
