/*
 * setSuper and unSetSuper must be paired on the same instance, since the saved caller lives in the
 * instance.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Runs a stretch of server work as the solutions' role user (the super user): setSuper binds the
 * role user's context to the thread, unSetSuper gives the thread back the caller it had.
 */
public class SuperUserUtility {
	private SecurityContext previous;

	public void setSuper() {
		// Saved before the switch; a second setSuper before unSetSuper would overwrite it with the
		// role user's context.
		previous = SolutionsSecurityContextLocator.getSecurityContext();
		try {
			UserContextInterface roleUser = SolutionsUserLocator.getInstance().getRoleUser();
			SolutionsSecurityContextLocator.setSecurityContext(new SecurityContext(roleUser.getName(), null));
		} catch (Exception x) {
			// A failed lookup leaves the thread's context unchanged.
			throw new IllegalStateException("no role user: " + x.getMessage(), x);
		}
	}

	public void unSetSuper() {
		SolutionsSecurityContextLocator.setSecurityContext(previous);
	}
}
