// Stand-in for the platform's person of the metadata server. A member that an implementation does not hold is refused.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;

public interface PersonInterface extends MetadataInterface {

	default List getIdentityGroups() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getIdentityGroups");
	}
}
