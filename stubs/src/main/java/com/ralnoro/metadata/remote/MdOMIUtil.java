// Stand-in for the maker's metadata query helper, answering from the in-memory repository of MdFactory.
package com.ralnoro.metadata.remote;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MdOMIUtil {
    private static final AssociationList s_repositories = new AssociationList();

    public MdOMIUtil() { }

    /** Adds a repository of that name (the in-memory server starts with Foundation only). */
    public static CMetadata addRepository(String name) {
        for (Object o : s_repositories)
            if (name.equals(((CMetadata) o).attr("Name"))) return (CMetadata) o;
        CMetadata r = new CMetadata() {
            public String getCMetadataType() { return "RepositoryBase"; }
        };
        r.attr("Name", name);
        s_repositories.add(r);
        return r;
    }
    public static void removeRepository(String name) {
        s_repositories.removeIf(o -> name.equals(((CMetadata) o).attr("Name")));
    }
    static { addRepository("Foundation"); }

    public com.ralnoro.metadata.remote.AssociationList getRepositories() throws java.rmi.RemoteException { return s_repositories; }
    public java.lang.String getFoundationReposID() throws java.rmi.RemoteException { return ((CMetadata) s_repositories.get(0)).getFQID(); }

    public com.ralnoro.metadata.remote.AssociationList getAssociatedObjects(CMetadata object, java.lang.String association, java.lang.String template) throws java.rmi.RemoteException {
        return object.list(association);
    }
    /** Objects of the type; a search option [@Name='x'] in the options narrows them by name. */
    public com.ralnoro.metadata.remote.AssociationList getMetadataObjectsSubset(MdObjectStore store, java.lang.String repos, java.lang.String type, int flags, java.lang.String options) throws java.rmi.RemoteException {
        String name = null;
        if (options != null) {
            Matcher m = Pattern.compile("@Name\\s*=\\s*['\"]([^'\"]*)['\"]").matcher(options);
            if (m.find()) name = m.group(1);
        }
        AssociationList out = new AssociationList();
        out.addAll(MdFactory.findAll(type, name));
        return out;
    }
    /** Everything is in memory already: the object itself is returned. */
    public java.lang.Object getMetadataAllDepths(Root root, java.util.ArrayList a1, java.util.ArrayList a2, java.lang.String a3, int a4) throws java.rmi.RemoteException { return root; }
    public java.lang.Object getMetadataAllDepths(MdObjectStore store, java.lang.String id, java.lang.String type, java.lang.Object a3, java.lang.Object a4, java.lang.String a5, int a6) throws java.rmi.RemoteException { return MdFactory.find(id); }
    public java.lang.Object getMetadataAllDepths(Tree tree, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, int a4, boolean a5) throws java.rmi.RemoteException { return tree; }
}
