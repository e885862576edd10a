// Stand-in for the platform's global user profile: the profile that holds the user's personal repository. A member
// that an implementation does not hold is refused.
package com.ralnoro.services.user;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.PersonalRepositoryInterface;

public interface GlobalProfileInterface extends ProfileInterface {

	default PersonalRepositoryInterface getPersonalRepository() throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold getPersonalRepository");
	}
}
