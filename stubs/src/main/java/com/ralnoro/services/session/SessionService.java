// Stand-in for the platform session service: sessions held in this JVM, each holding its user.
package com.ralnoro.services.session;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.ralnoro.services.user.UserContextInterface;

public class SessionService implements SessionServiceInterface {

	private final Map<String, SessionContextInterface> sessions = new ConcurrentHashMap<String, SessionContextInterface>();

	public SessionContextInterface getSessionContext(UserContextInterface asking, String sessionId) {
		return sessions.get(sessionId);
	}

	/** Opens a session for the user and returns its id. */
	public String newSessionContext(final UserContextInterface user) {
		String id = UUID.randomUUID().toString();
		sessions.put(id, new SessionContextInterface() {
			public UserContextInterface getUserContext() {
				return user;
			}

			public void destroy() {
				sessions.values().remove(this);
			}

			public Object lock(String purpose) {
				return purpose;
			}

			public void unlock(Object lock) {
			}
		});
		return id;
	}
}
