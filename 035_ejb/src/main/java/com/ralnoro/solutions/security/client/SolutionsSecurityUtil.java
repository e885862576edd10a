/*
 * Reads the SecurityContext bound to the current thread; every accessor tolerates a missing
 * context, answering null or an empty set.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.security.client.CapabilityUtil.FMCapability;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Who the caller bound to this thread is (SolutionsSecurityContextLocator): the user name, the
 * session and the financial management capabilities it holds.
 */
public final class SolutionsSecurityUtil {
	private SolutionsSecurityUtil() {
	}

	public static String getUserName() {
		SecurityContext context = SolutionsSecurityContextLocator.getSecurityContext();
		return context == null ? null : context.getName();
	}

	public static String getSessionId() {
		SecurityContext context = SolutionsSecurityContextLocator.getSecurityContext();
		// The session id is the context's key.
		return context == null ? null : context.getKey();
	}

	/** The super user is the solutions' role user. */
	public static boolean isSuperUser() {
		// Decided by the locator, not by the roles of the context.
		return SolutionsSecurityContextLocator.isSolutionRoleAdminUser();
	}

	/** The capabilities whose names are roles of the caller. */
	public static Set<FMCapability> getAllowedFMCapabilities() {
		// Starts empty, so the result is never null: no context or no roles give an empty set.
		Set<FMCapability> allowed = EnumSet.noneOf(FMCapability.class);
		SecurityContext context = SolutionsSecurityContextLocator.getSecurityContext();
		List roles = context == null ? null : context.getRoles();
		if (roles != null) {
			for (FMCapability capability : FMCapability.values()) {
				// Case-sensitive match of the enum name against the role names: roles "ModelAdmin"
				// and "Form Submitter" give just ModelAdmin.
				if (roles.contains(capability.name()))
					allowed.add(capability);
			}
		}
		return allowed;
	}
}
