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

	/** The SummaryDataInterface of each open session, as seen by the asking user. */
	List getSummaryData(UserContextInterface asking) throws RemoteException;

	default SessionContextInterface newSessionContext(UserContextInterface user) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold newSessionContext");
	}
}
