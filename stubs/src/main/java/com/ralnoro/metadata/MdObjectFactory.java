// Stand-in for the maker's older metadata object factory, creating objects in the in-memory repository.
package com.ralnoro.metadata;

public class MdObjectFactory {
    private static final MdObjectFactory s_instance = new MdObjectFactory();
    private boolean m_logging = false;
    public MdObjectFactory() { }
    public static com.ralnoro.metadata.CMetadata createComplexMetadataObject(java.lang.Object store, java.lang.Object owner, java.lang.String name, java.lang.String type, java.lang.String repos, java.lang.String a5) {
        return createComplexMetadataObject(store, owner, name, type, repos);
    }
    public static com.ralnoro.metadata.CMetadata createComplexMetadataObject(java.lang.Object store, java.lang.Object owner, java.lang.String name, java.lang.String type, java.lang.String repos) {
        CMetadata o = (CMetadata) com.ralnoro.metadata.remote.MdFactory.create(MdObjectFactory.class.getPackage().getName(), type);
        com.ralnoro.metadata.remote.MdFactory.named(o, name, repos);
        if (store instanceof MdObjectStore) ((MdObjectStore) store).created(o);
        return o;
    }
    /** A copy of an object in another store: the object itself, as everything is in memory. */
    public static com.ralnoro.metadata.CMetadata createComplexMetadataObject(java.lang.Object store, java.lang.Object object) { return (CMetadata) object; }
    public static com.ralnoro.metadata.MdObjectStore createObjectStore() { return new MdObjectStore(); }
    public static com.ralnoro.metadata.MdObjectStore createObjectStore(com.ralnoro.metadata.MdObjectStore owner) { return new MdObjectStore(owner); }
    public static com.ralnoro.metadata.MdObjectFactory getInstance() { return s_instance; }
    public boolean getLoggingEnabled() { return m_logging; }
    public void setLoggingEnabled(boolean b) { m_logging = b; }
}
