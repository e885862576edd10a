/*
 * Keeps the caller's security context in a ThreadLocal, so each thread sees only the context bound
 * to it. The admin check compares that context's name with the name of the role user from
 * SolutionsUserLocator.
 */
package com.ralnoro.solutions.services.locator;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Holds the security context of the caller that the current thread serves: the service entry
 * binds it for the length of a call, and the services ask it who is calling.
 */
public final class SolutionsSecurityContextLocator {
	/**
	 * One entry per thread; a reused thread keeps its context until null is set, which removes the
	 * entry.
	 */
	private static final ThreadLocal<SecurityContext> CONTEXT = new ThreadLocal<SecurityContext>();

	private SolutionsSecurityContextLocator() {
	}

	/** Binds the caller's context to this thread; null unbinds it. */
	public static void setSecurityContext(SecurityContext context) {
		if (context == null)
			CONTEXT.remove();
		else
			CONTEXT.set(context);
	}

	public static SecurityContext getSecurityContext() {
		return CONTEXT.get();
	}

	/**
	 * True when the caller is the solutions' role user, the privileged user that administers the
	 * roles and passes every capability and permission check.
	 */
	public static boolean isSolutionRoleAdminUser() {
		SecurityContext context = CONTEXT.get();
		// With no bound context or no name the answer is false, and the user locator is not asked.
		if (context == null || context.getName() == null)
			return false;
		try {
			UserContextInterface roleUser = SolutionsUserLocator.getInstance().getRoleUser();
			return roleUser != null && context.getName().equals(roleUser.getName());
		} catch (Exception x) {
			// Any failure to get the role user counts as not the admin, so this check returns
			// false and never throws.
			return false;
		}
	}
}
