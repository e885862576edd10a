// Stand-in for the platform's information service: connects the user's first identity to the DAVRepository the definition names; searches the in-memory metadata server.
package com.ralnoro.services.information;

import com.ralnoro.metadata.remote.MdServer;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class InformationService implements InformationServiceInterface, Serializable {

    private static final long serialVersionUID = 1L;

    public RepositoryInterface connect(UserContextInterface user, RepositoryDef def) throws ServiceException, RemoteException {
        UserIdentityInterface identity = (UserIdentityInterface) user.getIdentities().get(0);
        DAVRepository repository = new DAVRepository();
        if (!repository.connect(def.getHost(), Integer.parseInt(def.getPort()), (String) identity.getPrincipal(),
                (String) identity.getCredential(), def.getBase())) {
            throw new ServiceException("No repository at " + repository.getUrl());
        }
        return repository;
    }

    /** The objects of the filter's type (or a subtype) whose attribute has the filter's value, each in a metadata bean. */
    public List search(UserContextInterface user, Filter filter) throws RemoteException {
        FilterComponent c = filter.getFilterComponent();
        List found = new ArrayList();
        for (Object o : MdServer.get().ofType(null, filter.getType()))
            if (c == null || String.valueOf(c.getValue()).equals(String.valueOf(MdMemory.attr(o, c.getProperty()))))
                found.add(new Metadata(o));
        return found;
    }

    /** The server's objects that the filter finds (one server here, whatever the protocols). */
    public List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter) throws RemoteException {
        return search(user, (Filter) filter);
    }
}
