// Stand-in for the maker's metadata object factory: creates stores and typed objects, deletes objects from the in-memory server.
package com.ralnoro.metadata;

public class MdObjectFactory {
    private static final MdObjectFactory INSTANCE = new MdObjectFactory();
    private boolean m_logging = false;

    public static MdObjectFactory getInstance() { return INSTANCE; }

    public static MdObjectStore createObjectStore() { return new MdObjectStore(); }
    public static com.ralnoro.metadata.MdObjectStore createObjectStore(com.ralnoro.metadata.MdObjectStore owner) { return new MdObjectStore(owner); }

    /**
     * A new object of the named metadata type in the store, with its id in the repository; it reaches the
     * server's searches on updateMetadataAll.
     */
    public static CMetadata createComplexMetadataObject(MdStore store, Object parent, String name,
            String type, String reposId) {
        CMetadata object;
        try {
            object = (CMetadata) Class.forName(CMetadata.class.getPackage().getName() + "." + type)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown metadata type " + type, e);
        }
        object.setName(name);
        object.reposId = reposId;
        MetadataServer.get().assignId(object);
        if (store instanceof MdObjectStore) {
            ((MdObjectStore) store).objects.add(object);
            object.attr("ObjectStore", store);
        }
        return object;
    }

    public static com.ralnoro.metadata.CMetadata createComplexMetadataObject(MdStore store, java.lang.Object owner, java.lang.String name, java.lang.String type, java.lang.String repos, java.lang.String a5) {
        return createComplexMetadataObject(store, owner, name, type, repos);
    }

    public static CMetadata createComplexMetadataObject(MdStore store, String name, String type, String reposId) {
        return createComplexMetadataObject(store, null, name, type, reposId);
    }

    /** A copy of an object in another store: the object itself, as everything is in memory. */
    public static com.ralnoro.metadata.CMetadata createComplexMetadataObject(java.lang.Object store, java.lang.Object object) { return (CMetadata) object; }

    /** Deletes the object and the objects in those of its associations that the templates name. */
    public static void deleteMetadataObjects(CMetadata object, String templates) throws MdException {
        MetadataServer.get().delete(object, templates);
    }

    /** Deletes the object alone. */
    public static void deleteMetadataObject(CMetadata object) throws MdException {
        deleteMetadataObjects(object, null);
    }

    public boolean getLoggingEnabled() { return m_logging; }
    public void setLoggingEnabled(boolean b) { m_logging = b; }
}
