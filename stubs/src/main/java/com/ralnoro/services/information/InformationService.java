// Stand-in for the platform's information service: connects the user's first identity to the DAVRepository the definition names; searches the in-memory metadata server
// and the repository the user sees; makes the documents of the public types it is given (public type name to class, a Spring property) in a folder.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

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

    /**
     * The objects of the filter's type (or a subtype) whose attribute has the filter's value, each in a metadata bean;
     * then the objects and documents of the user's repository that the filter accepts.
     */
    public List search(UserContextInterface user, Filter filter) throws RemoteException {
        FilterComponent c = filter.getFilterComponent();
        List found = new ArrayList();
        if (filter.getType() != null)
            for (Object o : MdServer.get().ofType(null, filter.getType()))
                if (c == null || String.valueOf(c.getValue()).equals(String.valueOf(MdMemory.attr(o, c.getProperty()))))
                    found.add(new Metadata(o));
        try {
            RepositoryInterface repository = user.getRepository(null);
            if (repository != null)
                found.addAll(repository.search((FilterInterface) filter));
        } catch (ServiceException e) {
            // the user sees no repository of its own
        }
        return found;
    }

    private Map<String, String> publicTypes = new HashMap<String, String>();

    /** The class of each public type of document (its constructor of a repository, a name and a folder). */
    public void setPublicTypes(Map<String, String> publicTypes) {
        this.publicTypes = publicTypes;
    }

    /** A new document of the public type with that name, made in the repository and added to the folder. */
    public MetadataInterface newMetadataInFolder(FolderInterface folder, RepositoryInterface repository, String type, String name)
            throws ServiceException, RemoteException {
        if (!publicTypes.containsKey(type))
            throw new ServiceException("No public type " + type + " is known");
        try {
            return (MetadataInterface) Class.forName(publicTypes.get(type), true, Thread.currentThread().getContextClassLoader())
                    .getConstructor(RepositoryInterface.class, String.class, FolderInterface.class).newInstance(repository, name, folder);
        } catch (ReflectiveOperationException e) {
            throw new ServiceException("A document of the public type " + type + " cannot be made", e);
        }
    }
}
