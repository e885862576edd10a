// Stand-in for the platform's metadata client factory, over the in-memory metadata server of this process.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.StringHolder;

public class MdFactoryImpl implements MdFactory
{
    private final MdOMRConnectionImpl connection = new MdOMRConnectionImpl(this);
    private final MdSecurityUtil securityUtil = new MdSecurityUtil();

    public MdFactoryImpl()
    {
    }

    public MdFactoryImpl(boolean remote)
    {
    }

    public MdOMRConnection getConnection()
    {
        return connection;
    }

    public MdObjectStore createObjectStore() throws RemoteException
    {
        return new ObjectStore();
    }

    public MdOMIUtil getOMIUtil()
    {
        return new OMIUtil();
    }

    public MdRepositoryUtil getRepositoryUtil()
    {
        return new MdRepositoryUtil()
        {
            public String getRepositoryIDFromName(String name) throws RemoteException, MdException
            {
                for (Object repository : MdServer.get().ofType(null, "Repository"))
                    if (((CMetadata) repository).getName().equals(name))
                        return ((CMetadata) repository).getId();
                throw new MdException("No repository " + name);
            }
        };
    }

    /** The stored object of that id, else a new one of that type and id. */
    public CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String id)
            throws RemoteException
    {
        CMetadata object = MdServer.get().find(id);
        if (object == null)
        {
            object = MdServer.get().create(type, id);
            if (name != null && name.length() > 0)
                MdObject.of(object).attr("Name", name);
            ((ObjectStore) store).objects.add(object);
        }
        return object;
    }

    /** A new object of that type and name in the repository, stored when updated. */
    public CMetadata createComplexMetadataObject(MdObjectStore store, CMetadata owner, String name, String type,
            String repositoryId) throws RemoteException
    {
        CMetadata object = MdServer.get().create(type, null);
        MdObject.of(object).attr("Name", name);
        MdObject.of(object).repositoryId = repositoryId;
        ((ObjectStore) store).objects.add(object);
        return object;
    }

    public void deleteMetadataObject(CMetadata object)
    {
        MdServer.get().delete(object);
    }

    public void deleteMetadataObjects(List objects)
    {
        for (Object o : objects)
            MdServer.get().delete((CMetadata) o);
    }

    public MdSecurityUtil getSecurityUtil()
    {
        return securityUtil;
    }

    public void closeOMRConnection() throws RemoteException
    {
        connection.closeOMRConnection();
    }

    public void dispose() throws RemoteException
    {
        connection.dispose();
    }

    public void setLoggingEnabled(boolean enabled)
    {
    }

    /** The objects a client works on until they are stored. */
    private static final class ObjectStore implements MdObjectStore
    {
        final List<CMetadata> objects = new ArrayList<CMetadata>();

        public void updatedMetadataAll()
        {
            for (CMetadata object : objects)
                MdServer.get().store(object, MdObject.of(object).repositoryId);
        }

        public void dispose()
        {
            objects.clear();
        }
    }

    /** The query and update calls, answered from the in-memory metadata server. */
    private static final class OMIUtil implements MdOMIUtil
    {
        public String getFoundationReposID()
        {
            return MdServer.FOUNDATION_ID;
        }

        public List getMetadataObjects(String repositoryId, String type) throws RemoteException
        {
            return MdServer.get().ofType(repositoryId, type);
        }

        public List getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags,
                String template) throws RemoteException
        {
            return MdServer.get().ofType(repositoryId, type);
        }

        public CMetadata getFullObject(MdObjectStore store, CMetadata object)
        {
            return getMetadataAllDepths(object, null, null, null, 0);
        }

        public List getRepositories() throws RemoteException
        {
            return MdServer.get().ofType(null, "Repository");
        }

        public CMetadata getFoundationRepository()
        {
            return MdServer.get().find(MdServer.FOUNDATION_ID);
        }

        /** The stored object of the given object's id, with all its associations; the object itself if none is stored. */
        public CMetadata getMetadataAllDepths(CMetadata object, List attributes, List associations, List templates,
                int depth)
        {
            CMetadata stored = MdServer.get().find(MdObject.of(object).id());
            return stored == null ? object : stored;
        }

        /** Stores the objects written in the XML (see MdServer.load). */
        public int addMetadata(String inXml, String repositoryId, StringHolder outXml, int flags) throws RemoteException
        {
            MdServer.get().load(inXml, repositoryId);
            outXml.value = inXml;
            return 0;
        }

        /** Stores the attributes and associations written in the XML on the objects it names. */
        public int updateMetadata(String inXml, StringHolder outXml, int flags) throws RemoteException
        {
            MdServer.get().load(inXml, null);
            outXml.value = inXml;
            return 0;
        }
    }
}
