// Stand-in for the maker's metadata server connection: an in-memory repository that keeps every object created.
package com.ralnoro.metadata.remote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MdFactory {
    private static final Map<String, CMetadata> s_objects = new LinkedHashMap<String, CMetadata>();
    public static final String FOUNDATION_REPOSITORY = "A0000001.A5ITMS00";

    public MdFactory() { }

    /** Creates an object of the named metadata type (a class of this package) and keeps it. */
    public static CMetadata create(MdObjectStore store, String name, String type, String repos) {
        CMetadata o = create(MdFactory.class.getPackage().getName(), type);
        if (store != null) store.created(o);
        return named(o, name, repos);
    }
    /** A new object of the class named type in the package, else a Root of that type. */
    public static CMetadata create(String pkg, String type) {
        CMetadata o;
        try {
            o = (CMetadata) Class.forName(pkg + "." + type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            try {
                o = (CMetadata) Class.forName(pkg + ".Root").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex2) {
                throw new IllegalStateException(ex2);
            }
            o.attr("Type", type);
        }
        return o;
    }
    public static CMetadata named(CMetadata o, String name, String repos) {
        o.attr("Name", name);
        o.attr("Repository", repos);
        register(o);
        return o;
    }
    public static void register(CMetadata o) { synchronized (s_objects) { s_objects.put((String) o.attr("Id"), o); } }
    public static void remove(CMetadata o) { synchronized (s_objects) { s_objects.remove((String) o.attr("Id")); } }
    public static CMetadata find(String id) {
        if (id == null) return null;
        int slash = id.lastIndexOf('/');
        synchronized (s_objects) { return s_objects.get(slash < 0 ? id : id.substring(slash + 1)); }
    }
    /** Every kept object of the type (simple class name), optionally with the given name. */
    public static List findAll(String type, String name) {
        List out = new ArrayList();
        synchronized (s_objects) {
            for (CMetadata o : s_objects.values())
                if ((type == null || type.equals(o.getCMetadataType()) || type.equals(o.attr("Type")))
                        && (name == null || name.equals(o.attr("Name"))))
                    out.add(o);
        }
        return out;
    }

    public com.ralnoro.metadata.remote.CMetadata createComplexMetadataObject(MdObjectStore store, java.lang.Object a1, java.lang.String name, java.lang.String type, java.lang.String repos) throws java.rmi.RemoteException {
        return create(store, name, type, repos);
    }
    public com.ralnoro.metadata.remote.CMetadata createComplexMetadataObject(MdObjectStore store, java.lang.String name, java.lang.String type, java.lang.String repos) throws java.rmi.RemoteException {
        return create(store, name, type, repos);
    }
    public com.ralnoro.metadata.remote.MdObjectStore createObjectStore() { return new MdObjectStore(this); }
    public void dispose() { }
    public MdOMRConnection getConnection() { return new MdOMRConnection(); }
    public com.ralnoro.metadata.remote.MdOMIUtil getOMIUtil() { return new MdOMIUtil(); }
    public void setLoggingEnabled(boolean a0) { }
    public com.ralnoro.metadata.remote.CMetadata createComplexMetadataObject(MdObjectStore store, MdStore owner, java.lang.String name, java.lang.String type, java.lang.String repos, java.lang.String a5) throws java.rmi.RemoteException {
        return create(store, name, type, repos);
    }
    public com.ralnoro.metadata.remote.MdObjectStore createObjectStore(Object parent, String name) { return new MdObjectStore(this); }
    public void deleteMetadataObject(Root root) throws java.rmi.RemoteException { root.delete(); }
}
