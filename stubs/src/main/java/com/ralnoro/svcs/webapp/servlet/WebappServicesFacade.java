// Stand-in for the platform web services facade: the platform session kept in the HTTP session by the sign-on.
package com.ralnoro.svcs.webapp.servlet;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.session.SessionContextInterface;

public class WebappServicesFacade implements WebappServicesFacadeInterface {

	private static final String SESSION_MAP = "sas.framework.SessionMap";

	public SessionContextInterface getSessionContext(HttpServletRequest request) throws SASServicesException {
		return ServicesDelegate.getSessionContext(request);
	}

	/** Kept in the platform session as its attribute "sas.framework.SessionMap". */
	public Map getSessionMap(HttpServletRequest request, SessionContextInterface sessionContext) throws RemoteException {
		synchronized (sessionContext) {
			Map map = (Map) sessionContext.getAttribute(SESSION_MAP);
			if (map == null) {
				map = new ConcurrentHashMap();
				sessionContext.setAttribute(SESSION_MAP, map);
			}
			return map;
		}
	}

	public String getSessionEntityKey(HttpServletRequest request) throws SASServicesException, RemoteException {
		return ServicesDelegate.getSessionEntityKey(request);
	}

	/** The user of the request's platform session. */
	public com.ralnoro.services.user.UserContextInterface getUserContext(HttpServletRequest request) throws SASServicesException {
		try {
			return getSessionContext(request).getUserContext();
		} catch (RemoteException e) {
			throw new SASServicesException(e.getMessage());
		}
	}
}
