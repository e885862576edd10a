// Stand-in for the platform's metadata client factory: the in-memory server (objects kept by impl.MdMemory, repositories those of com.ralnoro.metadata's server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.Vector;

import com.ralnoro.metadata.MetadataServer;
import com.ralnoro.metadata.remote.impl.MdMemory;

public class MdFactoryImpl implements MdFactory
{
    public MdFactoryImpl() throws RemoteException
    {
    }

    public MdOMRConnection getConnection()
    {
        return new MdOMRConnection()
        {
            public void makeOMRConnection(String host, String port, String userId, String password) throws RemoteException
            {
                com.ralnoro.metadata.MetadataWorkspace.getWorkspace().makeOMRConnection(host, port, userId, password);
            }

            public void closeOMRConnection() throws RemoteException
            {
                com.ralnoro.metadata.MetadataWorkspace.getWorkspace().closeOMRConnection();
            }

            public void dispose()
            {
            }
        };
    }

    public MdObjectStore createObjectStore()
    {
        final MdFactory factory = this;
        return new MdObjectStore()
        {
            private final Vector changes = new Vector();

            public void dispose()
            {
                changes.clear();
            }

            public Vector getChangeList()
            {
                return changes;
            }

            public MdFactory getFactory()
            {
                return factory;
            }

            public String getStoreName()
            {
                return "Store" + System.identityHashCode(this);
            }

            public void updatedMetadataAll()
            {
                changes.clear();
            }

            public void refreshObjectFromServer(Root object, boolean a1, boolean a2)
            {
            }

            /** Deletions are applied to the in-memory server at once: none wait in the store. */
            public AssociationList getDeletedObjects()
            {
                return MdMemory.newList();
            }
        };
    }

    public MdObjectStore createObjectStore(Object parent, String name)
    {
        return createObjectStore();
    }

    public CMetadata createComplexMetadataObject(MdObjectStore store, Object owner, String name, String type, String repos) throws RemoteException
    {
        CMetadata o = MdMemory.create(name, type, repos);
        if (store != null)
        {
            store.getChangeList().add(o);
        }
        return o;
    }

    public CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String repos) throws RemoteException
    {
        return createComplexMetadataObject(store, null, name, type, repos);
    }

    public CMetadata createComplexMetadataObject(MdObjectStore store, MdStore owner, String name, String type, String repos, String a5) throws RemoteException
    {
        return createComplexMetadataObject(store, owner, name, type, repos);
    }

    public void deleteMetadataObject(Root root) throws RemoteException
    {
        MdMemory.remove(root);
    }

    public MdOMIUtil getOMIUtil()
    {
        return new MdOMIUtil()
        {
            public String getFoundationReposID()
            {
                return MetadataServer.repositoryNamed("Foundation").getFQID();
            }

            public AssociationList getRepositories()
            {
                AssociationList l = MdMemory.newList();
                l.addAll(MetadataServer.repositoryObjects());
                return l;
            }

            public java.util.List getMetadataObjects(String repositoryId, String type)
            {
                return MdMemory.findAll(type, null);
            }

            /** Objects of the type; a search [@Attr='x'] or [Association/Type[@Attr='x']] narrows them. */
            public <L extends java.util.List> L getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags, String xmlSelect)
            {
                return (L) MdMemory.subset(type, xmlSelect);
            }

            /** Everything is in memory already: the object itself is returned. */
            public CMetadata getFullObject(MdObjectStore store, CMetadata object)
            {
                return object;
            }

            public AssociationList getAssociatedObjects(CMetadata object, String association, String template) throws RemoteException
            {
                return object.getAssociatedObjects(association);
            }

            public Object getMetadataAllDepths(Root root, java.util.ArrayList a1, java.util.ArrayList a2, String a3, int a4)
            {
                return root;
            }

            public Object getMetadataAllDepths(MdObjectStore store, String id, String type, Object a3, Object a4, String a5, int a6)
            {
                return MdMemory.find(id);
            }

            public Object getMetadataAllDepths(CMetadata object, Object a1, Object a2, String a3, int a4, boolean a5)
            {
                return object;
            }
        };
    }

    public MdRepositoryUtil getRepositoryUtil()
    {
        return new MdRepositoryUtil()
        {
            public String getRepositoryIDFromName(String name) throws MdException
            {
                com.ralnoro.metadata.CMetadata r = MetadataServer.repositoryNamed(name);
                if (r == null)
                {
                    throw new MdException("no repository " + name);
                }
                return r.getFQID();
            }
        };
    }

    public void setLoggingEnabled(boolean enabled)
    {
    }

    public void closeOMRConnection() throws RemoteException
    {
        com.ralnoro.metadata.MetadataWorkspace.getWorkspace().closeOMRConnection();
    }

    public void dispose()
    {
    }
}
