// Stand-in for the platform's holder of the current thread's platform session identifier.
package com.ralnoro.framework.commons.holders;

public final class SessionHolder {

	private static final ThreadLocal<String> SESSION = new ThreadLocal<String>();

	private SessionHolder() {
	}

	public static void set(String session) {
		SESSION.set(session);
	}

	public static void clear() {
		SESSION.remove();
	}
}
