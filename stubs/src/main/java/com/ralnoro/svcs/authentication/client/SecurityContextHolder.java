// Stand-in for the platform's holder of the security context of the user the current thread serves.
package com.ralnoro.svcs.authentication.client;

public final class SecurityContextHolder {

	private static final ThreadLocal<SecurityContext> CONTEXT = new ThreadLocal<SecurityContext>();

	private SecurityContextHolder() {
	}

	public static SecurityContext getSecurityContext() {
		return CONTEXT.get();
	}

	public static void setSecurityContext(SecurityContext context) {
		CONTEXT.set(context);
	}

	public static void clear() {
		CONTEXT.remove();
	}
}
