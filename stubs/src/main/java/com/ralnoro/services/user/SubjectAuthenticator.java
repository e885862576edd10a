// Stand-in for the platform's authenticator of a JAAS subject: the user service's user named by the subject's
// first principal.
package com.ralnoro.services.user;

import java.rmi.RemoteException;
import java.security.Principal;
import java.util.Iterator;

import javax.security.auth.Subject;

import com.ralnoro.services.ServiceException;

public class SubjectAuthenticator {

	public static UserContextInterface newAuthenticatedUser(UserServiceInterface userService, Subject subject)
			throws RemoteException, ServiceException {
		if (subject == null) {
			throw new ServiceException("No subject is logged on.");
		}
		Iterator<Principal> principals = subject.getPrincipals().iterator();
		if (!principals.hasNext()) {
			throw new ServiceException("The subject has no principal.");
		}
		return userService.getUser(principals.next().getName());
	}
}
