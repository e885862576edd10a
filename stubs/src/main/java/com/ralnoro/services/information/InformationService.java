// Stand-in for the platform's information service: connects the user's first identity to the DAVRepository the definition names.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;

public class InformationService implements InformationServiceInterface {

    public RepositoryInterface connect(UserContextInterface user, RepositoryDef def) throws ServiceException, RemoteException {
        UserIdentityInterface identity = (UserIdentityInterface) user.getIdentities().get(0);
        DAVRepository repository = new DAVRepository();
        if (!repository.connect(def.getHost(), Integer.parseInt(def.getPort()), (String) identity.getPrincipal(),
                (String) identity.getCredential(), def.getBase())) {
            throw new ServiceException("No repository at " + repository.getUrl());
        }
        return repository;
    }
}
