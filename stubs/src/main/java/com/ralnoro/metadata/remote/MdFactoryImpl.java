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

    public MdFactoryImpl(boolean remote) throws RemoteException
    {
    }

    /** A connection to the in-memory server (see MdOMRConnectionImpl). */
    public MdOMRConnection getConnection()
    {
        return new MdOMRConnectionImpl(this);
    }

    public MdObjectStore createObjectStore() throws RemoteException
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

            /** The objects changed through this store; it creates none of its own (new objects go to the server at once). */
            public java.util.List getChangedObjects() { return changes; }
            public java.util.List getCreatedItemsList() { return new java.util.ArrayList(); }
            public java.util.List getNewObjects() { return new java.util.ArrayList(); }
            public java.util.Map getDetailObjectMap() throws RemoteException
            {
                java.util.Map byId = new java.util.HashMap();
                for (Object o : changes) if (o instanceof CMetadata) byId.put(((CMetadata) o).getId(), o);
                return byId;
            }
            public void removeObjectFromStore(Root object, Object a1) { changes.remove(object); }
            public void removeObjectsFromStore(java.util.List objects) { changes.removeAll(objects); }
            public void setDeepCopyObjects(boolean deep) { }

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
                MdServer.get().save();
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

    public MdObjectStore createObjectStore(Object parent, String name) throws RemoteException
    {
        return createObjectStore();
    }

    public CMetadata createComplexMetadataObject(MdObjectStore store, Object owner, String name, String type, String repos) throws RemoteException
    {
        CMetadata o = MdMemory.create(name, type, repos);
        if (store != null)
        {
            store.getChangeList().add(o);
            MdMemory.attr(o, "ObjectStore", store);
        }
        return o;
    }

    /** The kept object whose id is the last argument, else a new object in that repository. */
    public CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String repos) throws RemoteException
    {
        CMetadata kept = MdMemory.find(repos);
        return kept != null ? kept : createComplexMetadataObject(store, null, name, type, repos);
    }

    public CMetadata createComplexMetadataObject(MdObjectStore store, MdStore owner, String name, String type, String repos, String a5) throws RemoteException
    {
        return createComplexMetadataObject(store, owner, name, type, repos);
    }

    public void deleteMetadataObject(Root root) throws RemoteException
    {
        MdMemory.remove(root);
    }

    public void deleteMetadataObject(CMetadata object)
    {
        MdMemory.remove(object);
    }

    public void deleteMetadataObjects(java.util.List objects)
    {
        for (Object o : objects)
        {
            MdMemory.remove(o);
        }
    }

    /** Permission checks of the metadata server; the stand-in grants every request. */
    public MdSecurityUtil getSecurityUtil()
    {
        return new MdSecurityUtil();
    }

    public MdOMIUtil getOMIUtil()
    {
        return new MdOMIUtil()
        {
            public String getFoundationReposID()
            {
                return MetadataServer.repositoryNamed("Foundation").getFQID();
            }

            public CMetadata getFoundationRepository()
            {
                return MetadataServer.repositoryNamed("Foundation");
            }

            /** Stores the objects written in the XML (see MdServer.load). */
            public int addMetadata(String inXml, String repositoryId, org.omg.CORBA.StringHolder outXml, int flags) throws RemoteException
            {
                MdServer.get().load(inXml, repositoryId);
                outXml.value = inXml;
                return 0;
            }

            /** Stores the attributes and associations written in the XML on the objects it names. */
            public int updateMetadata(String inXml, org.omg.CORBA.StringHolder outXml, int flags) throws RemoteException
            {
                MdServer.get().load(inXml, null);
                outXml.value = inXml;
                return 0;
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
                    throws RemoteException
            {
                AssociationList found = MdMemory.subset(type, xmlSelect);
                if (xmlSelect == null || xmlSelect.length() == 0)
                {
                    // no search: the objects of the subtypes in the repository too (those MdServer read from XML)
                    for (Object o : MdServer.get().ofType(repositoryId, type))
                    {
                        if (!found.contains(o))
                        {
                            found.add(o);
                        }
                    }
                }
                return (L) found;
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

            public Object getMetadataAllDepths(MdStore store, String type, String id, Object a3, Object a4, String a5, int a6)
            {
                return MdMemory.find(id);
            }

            /** The kept object of the given object's id, with all its associations; the object itself when none is kept. */
            public CMetadata getMetadataAllDepths(CMetadata object, java.util.List attributes, java.util.List associations,
                    java.util.List templates, int depth) throws RemoteException
            {
                CMetadata kept = MdMemory.find(object.getId());
                return kept != null ? kept : object;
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
