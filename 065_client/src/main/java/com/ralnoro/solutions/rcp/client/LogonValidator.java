/*
 * Accepts a logon only when the security context of the given server puts the user in the role
 * that RoleDistiller returns for 9. Otherwise it shows an error dialog and returns false.
 */
package com.ralnoro.solutions.rcp.client;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPAuthenticationServer;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.RoleDistiller;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Determine whether the provided login is valid.
 */
public class LogonValidator implements IValidator {

	public boolean isValid(Object element) {
		// Stays null if the role lookup throws ClientException, because the empty catch leaves it
		// unchanged.
		String roleName = null;		
		try {
			// 9 identifies the dimension modeler role
			roleName = RoleDistiller.getRoleName(9);
		} catch (ClientException e) {
		}
		
		// The element must be a WIPAuthenticationServer, or this cast throws ClassCastException.
		WIPAuthenticationServer	server = (WIPAuthenticationServer) element;
		SecurityContext securityContext = server.getSecurityToken();
		if (securityContext.isUserInRole(roleName)) {
			return true;
		} else {
			// The error is shown to the user before false is returned.
			MessageDialog.openError(null, CommonResources.Error_window_title(), CommonResources.LogonError_txt());
			return false;
		}
		
	}

}
