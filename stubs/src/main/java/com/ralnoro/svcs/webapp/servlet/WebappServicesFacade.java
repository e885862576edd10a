// Stand-in for the platform web services facade: the platform session kept in the HTTP session by the sign-on, and the
// session of an entity key in the session service it is given.
package com.ralnoro.svcs.webapp.servlet;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;

public class WebappServicesFacade implements WebappServicesFacadeInterface {

	private static final String SESSION_MAP = "sas.framework.SessionMap";

	private com.ralnoro.svcs.authentication.helper.UserSessionFactory userSessionFactory;

	/** A web application that runs every request as one user (the sign-in stand-in's): its session is that of requests without one. */
	public void setUserSessionFactory(com.ralnoro.svcs.authentication.helper.UserSessionFactory userSessionFactory) {
		this.userSessionFactory = userSessionFactory;
	}

	public SessionContextInterface getSessionContext(HttpServletRequest request) throws SASServicesException {
		SessionContextInterface session = ServicesDelegate.getSessionContext(request);
		return session == null && userSessionFactory != null ? userSessionFactory.getLocalSession() : session;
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

	private SessionServiceInterface sessionService;

	public WebappServicesFacade() {
	}

	/** A facade that finds the sessions of entity keys in the session service. */
	public WebappServicesFacade(SessionServiceInterface sessionService) {
		this.sessionService = sessionService;
	}

	/** The session of the key in the session service given; refused when none is given. */
	public SessionContextInterface getSessionContext(String entityKey) throws Exception {
		if (sessionService == null) {
			throw new SASServicesException("No session service is given");
		}
		return sessionService.getSessionContext(entityKey);
	}
}
