// Stand-in for the platform web framework's services access: the user context and the platform session of the HTTP
// session (attributes "sas.framework.UserContext", "sas.framework.SessionContext" and "saspfs_sessionid"), and the services facade.
package com.ralnoro.framework.webapp.servlet;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.services.SASServicesFacade;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;

public class ServicesDelegate {

	public static final String SESSION_CONTEXT = "sas.framework.SessionContext";

	/** Request parameter that carries the platform session key between web applications; the HTTP session holds the platform session under it too. */
	public static final String SESSION_ID = "saspfs_sessionid";

	public static SASServicesFacade getServicesFacade(HttpServletRequest request) {
		return new SASServicesFacade();
	}

	/** The platform session of the HTTP session; null when there is none. */
	public static SessionContextInterface getSessionContext(HttpServletRequest request) throws SASServicesException {
		return (SessionContextInterface) request.getSession().getAttribute(SESSION_CONTEXT);
	}

	/** The key of the platform session; null when there is none. */
	public static String getSessionEntityKey(HttpServletRequest request) throws SASServicesException, RemoteException {
		SessionContextInterface session = getSessionContext(request);
		return session == null ? null : session.getEntityKey();
	}

	/** Whether the request carries the key of the HTTP session's platform session. */
	public static boolean isMatchingEntityKey(HttpServletRequest request) {
		String key = request.getParameter(SESSION_ID);
		try {
			return key != null && key.equals(getSessionEntityKey(request));
		} catch (Exception e) {
			return false;
		}
	}

	/** The logged-on user; a SASServicesException when no one is logged on. */
	public static UserContextInterface getUserContext(HttpServletRequest request) throws RemoteException, SASServicesException {
		UserContextInterface user = (UserContextInterface) request.getSession().getAttribute(FrameworkHelper.USER_CONTEXT);
		if (user == null) {
			throw new SASServicesException("No user is logged on to this session.");
		}
		return user;
	}

	public static String getUserID(HttpServletRequest request) throws RemoteException, SASServicesException {
		return getUserContext(request).getName();
	}

	public static ProfileInterface getProfile(HttpServletRequest request) throws RemoteException, ServiceException, SASServicesException {
		return getUserContext(request).getProfile();
	}

	public static Locale getUserLocale(HttpServletRequest request) {
		return request.getLocale();
	}

	/** Opens a platform session for the user and keeps both in the HTTP session. */
	public static SessionContextInterface createSessionFromUser(UserContextInterface user, HttpServletRequest request)
			throws RemoteException, SASServicesException {
		if (user == null) {
			throw new SASServicesException("No user to open a session for.");
		}
		SessionContextInterface session = new WebSessionContext(user);
		HttpSession httpSession = request.getSession();
		httpSession.setAttribute(FrameworkHelper.USER_CONTEXT, user);
		httpSession.setAttribute(SESSION_CONTEXT, session);
		httpSession.setAttribute(SESSION_ID, session);
		return session;
	}

	/** A platform session held in this JVM: its key, user and attributes. */
	private static class WebSessionContext implements SessionContextInterface {

		private final String entityKey = GUID.newGUID();

		private final UserContextInterface user;

		private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();

		WebSessionContext(UserContextInterface user) {
			this.user = user;
		}

		public UserContextInterface getUserContext() {
			return user;
		}

		public String getEntityKey() {
			return entityKey;
		}

		public void setAttribute(String key, Object value) {
			attributes.put(key, value);
		}

		public Object getAttribute(String key) {
			return attributes.get(key);
		}

		public void removeAttribute(String key) {
			attributes.remove(key);
		}

		/** A token of the lock; nothing here releases a lock, so none is refused. */
		public Object lock(String name) {
			return name + ":" + GUID.newGUID();
		}
	}
}
