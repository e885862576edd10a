// Stand-in for the platform's remote-session helper: the binding listener of a session attribute value.
package com.ralnoro.webapp.remote.session;

import javax.servlet.http.HttpSessionBindingListener;

public final class SessionUtil {

	private SessionUtil() {
	}

	/** The value itself when it listens to its binding; null otherwise. */
	public static HttpSessionBindingListener createListener(Object value) {
		return value instanceof HttpSessionBindingListener ? (HttpSessionBindingListener) value : null;
	}
}
