/*
 * Answers whether the user of the current logon holds a solutions role, looked up by numeric role
 * id through the logon's security context.
 */
package com.ralnoro.solutions.rcp.commons.core;

import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.RoleDistiller;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * The solutions roles of the signed-on user.
 */
public final class RoleUtils {

	private static final int FINANCE_PROCESS_ADMINISTRATOR = 2;

	private static final int DIMENSION_MODELER = 9;

	private RoleUtils() {
	}

	public static boolean isDimensionModeler() {
		return hasRole(DIMENSION_MODELER);
	}

	public static boolean isFMSProcessAdmin() {
		return hasRole(FINANCE_PROCESS_ADMINISTRATOR);
	}

	private static boolean hasRole(int roleId) {
		SecurityContext context = WIPUtilities.getSecurityContext();
		try {
			// Before any logon there is no context, so every role check is false, and a
			// ClientException from the lookup also counts as not being in the role.
			return context != null && context.isUserInRole(RoleDistiller.getRoleName(roleId));
		} catch (ClientException e) {
			return false;
		}
	}
}
