// Stand-in for the platform session service: sessions held in this JVM, each holding its user, its login time and
// its attributes.
package com.ralnoro.services.session;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.ralnoro.services.user.UserContextInterface;

public class SessionService implements SessionServiceInterface, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

	public SessionContextInterface getSessionContext(UserContextInterface asking, String sessionId) {
		return sessions.get(sessionId);
	}

	public List getSummaryData(UserContextInterface asking) {
		return new ArrayList<SummaryDataInterface>(sessions.values());
	}

	/** Opens a session for the user. */
	public SessionContextInterface newSessionContext(UserContextInterface user) {
		Session session = new Session(user);
		sessions.put(session.id, session);
		return session;
	}

	private final class Session implements SessionContextInterface, SummaryDataInterface {

		private final String id = UUID.randomUUID().toString();

		private final UserContextInterface user;

		private final long loginTime = System.currentTimeMillis();

		private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();

		Session(UserContextInterface user) {
			this.user = user;
		}

		public UserContextInterface getUserContext() {
			return user;
		}

		public String getEntityKey() {
			return id;
		}

		public void setAttribute(String key, Object value) {
			attributes.put(key, value);
		}

		public Object getAttribute(String key) {
			return attributes.get(key);
		}

		public String getUsername() throws RemoteException {
			return user.getName();
		}

		public long getLoginTime() {
			return loginTime;
		}

		/** A lock held in the session for the purpose; it stays until it is unlocked. */
		public Object lock(String purpose) {
			Object lock = "lock:" + purpose;
			attributes.put(String.valueOf(lock), lock);
			return lock;
		}

		public void unlock(Object lock) {
			attributes.remove(String.valueOf(lock));
		}

		/** Ends the session: its key finds it no more. */
		public void destroy() {
			sessions.remove(id);
		}
	}

	/** The session with the given entity key; null when there is none. */
	public SessionContextInterface getSessionContext(String entityKey) {
		return sessions.get(entityKey);
	}
}
