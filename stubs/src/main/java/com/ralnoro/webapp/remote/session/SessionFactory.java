// Stand-in for the platform's factory of sessions shared between web applications: remembers the root sessions
// that were invalidated.
package com.ralnoro.webapp.remote.session;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SessionFactory {

	private static final SessionFactory INSTANCE = new SessionFactory();

	private final Set<String> invalidated = Collections.synchronizedSet(new HashSet<String>());

	private SessionFactory() {
	}

	public static SessionFactory getInstance() {
		return INSTANCE;
	}

	public void invalidateSession(String rootHost, String rootSessionId) {
		invalidated.add(rootHost + "/" + rootSessionId);
	}
}
