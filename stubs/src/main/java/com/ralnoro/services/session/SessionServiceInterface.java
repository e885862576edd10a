// Stand-in for the platform session service contract.
package com.ralnoro.services.session;

import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.user.UserContextInterface;

public interface SessionServiceInterface extends RemoteServiceInterface {

	/** The session with the given id, as seen by the asking user; null when there is none. */
	SessionContextInterface getSessionContext(UserContextInterface asking, String sessionId) throws RemoteException;
}
