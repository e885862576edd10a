// Stand-in for the platform session service contract.
package com.ralnoro.services.session;

import com.ralnoro.services.ServiceException;
import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.user.UserContextInterface;

public interface SessionServiceInterface extends RemoteServiceInterface {

	/** The session with the given id, as seen by the asking user; null when there is none. */
	SessionContextInterface getSessionContext(UserContextInterface asking, String sessionId) throws RemoteException;

	/** A new session of the user. */
	default SessionContextInterface newSessionContext(UserContextInterface user) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold newSessionContext");
	}

	/** The session with the given entity key; null when there is none. */
	default SessionContextInterface getSessionContext(String entityKey) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSessionContext");
	}

	/** The SummaryDataInterface of each open session, as seen by the asking user. */
	List getSummaryData(UserContextInterface asking) throws RemoteException;
}
