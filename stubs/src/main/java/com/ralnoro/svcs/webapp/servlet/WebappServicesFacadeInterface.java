// Stand-in for the platform web services facade: the platform session of a request and its key.
package com.ralnoro.svcs.webapp.servlet;

import java.rmi.RemoteException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;

public interface WebappServicesFacadeInterface {

	default SessionContextInterface getSessionContext(HttpServletRequest request) throws SASServicesException, RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSessionContext");
	}

	default String getSessionEntityKey(HttpServletRequest request) throws SASServicesException, RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSessionEntityKey");
	}

	/** The map of values the web applications of the platform session share. */
	default Map getSessionMap(HttpServletRequest request, SessionContextInterface sessionContext) throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSessionMap");
	}

	/** The user of the request's platform session. */
	default com.ralnoro.services.user.UserContextInterface getUserContext(HttpServletRequest request) throws SASServicesException {
		try {
			return getSessionContext(request).getUserContext();
		} catch (RemoteException e) {
			throw new SASServicesException(e.getMessage(), e);
		}
	}

	default SessionContextInterface getSessionContext(String entityKey) throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSessionContext");
	}
}
