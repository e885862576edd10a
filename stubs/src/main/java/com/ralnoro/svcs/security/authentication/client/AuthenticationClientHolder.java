// Stand-in for the platform's holder of the current thread's authentication client.
package com.ralnoro.svcs.security.authentication.client;

public final class AuthenticationClientHolder {

	private static final ThreadLocal<AuthenticationClient> CLIENT = new InheritableThreadLocal<AuthenticationClient>();

	private AuthenticationClientHolder() {
	}

	public static AuthenticationClient get() {
		return CLIENT.get();
	}

	public static void set(AuthenticationClient client) {
		CLIENT.set(client);
	}
}
