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
        CMetadata r = new com.ralnoro.metadata.CMetadata() {
            public String getCMetadataType() { return "RepositoryBase"; }
        };
        r.attr("Name", name);
        s_repositories.add(r);
        return r;
    }
    public static void removeRepository(String name) {
        s_repositories.removeIf(o -> name.equals(((CMetadata) o).attr("Name")));
    }
    static {
        addRepository("Foundation");
        // further repositories of the server: -Ditms.metadata.repositories=ITMS,...
        for (String name : System.getProperty("itms.metadata.repositories", "").split(","))
            if (name.trim().length() > 0) addRepository(name.trim());
    }
    /** The repositories of the in-memory server. */
    public static AssociationList repositories() { return s_repositories; }
    /** Objects of the type; a search option [@Name='x'] in the options narrows them by name. */
    /** Attribute conditions @Name='value' of an XMLSELECT search (before any TEMPLATES). */
    private static java.util.Map<String, String> conditions(String text) {
        java.util.Map<String, String> where = new java.util.HashMap<String, String>();
        Matcher m = Pattern.compile("@(\\w+)\\s*=\\s*['\"]([^'\"]*)['\"]").matcher(text);
        while (m.find()) where.put(Character.toUpperCase(m.group(1).charAt(0)) + m.group(1).substring(1), m.group(2));
        return where;
    }
    private static boolean matches(CMetadata o, java.util.Map<String, String> where) {
        for (java.util.Map.Entry<String, String> e : where.entrySet()) {
            Object v = o.attr(e.getKey());
            if (v == null || !v.toString().equalsIgnoreCase(e.getValue())) return false;
        }
        return true;
    }
    /**
     * Objects of the type matching the search: attribute conditions on the object, or
     * Association/Type[conditions] on one of its associated objects.
     */
    public static AssociationList subset(String type, String options, AssociationList out) {
        String search = options == null ? "" : options;
        int t = search.indexOf("<TEMPLATES");
        if (t >= 0) search = search.substring(0, t);
        Matcher nested = Pattern.compile("(\\w+)/\\w+\\[([^\\]]*)\\]").matcher(search);
        String assoc = null;
        java.util.Map<String, String> assocWhere = null;
        if (nested.find()) {
            assoc = nested.group(1);
            assocWhere = conditions(nested.group(2));
            search = search.substring(0, nested.start()) + search.substring(nested.end());
        }
        java.util.Map<String, String> where = conditions(search);
        // each API sees the objects made through it
        boolean olderApi = out instanceof com.ralnoro.metadata.AssociationList;
        for (Object o : MdFactory.findAll(type, null)) {
            CMetadata c = (CMetadata) o;
            if (olderApi != (c instanceof com.ralnoro.metadata.CMetadata)) continue;
            if (!matches(c, where)) continue;
            if (assoc != null) {
                boolean any = false;
                for (Object a : c.list(assoc)) any |= matches((CMetadata) a, assocWhere);
                if (!any) continue;
            }
            out.add(o);
        }
        return out;
    }

    public com.ralnoro.metadata.remote.AssociationList getRepositories() throws java.rmi.RemoteException { return s_repositories; }
    public java.lang.String getFoundationReposID() throws java.rmi.RemoteException { return ((CMetadata) s_repositories.get(0)).getFQID(); }

    public com.ralnoro.metadata.remote.AssociationList getAssociatedObjects(CMetadata object, java.lang.String association, java.lang.String template) throws java.rmi.RemoteException {
        return object.list(association);
    }
    /** Objects of the type; a search option [@Name='x'] in the options narrows them by name. */
    public com.ralnoro.metadata.remote.AssociationList getMetadataObjectsSubset(MdObjectStore store, java.lang.String repos, java.lang.String type, int flags, java.lang.String options) throws java.rmi.RemoteException {
        return subset(type, options, new AssociationList());
    }
    /** Everything is in memory already: the object itself is returned. */
    public java.lang.Object getMetadataAllDepths(Root root, java.util.ArrayList a1, java.util.ArrayList a2, java.lang.String a3, int a4) throws java.rmi.RemoteException { return root; }
    public java.lang.Object getMetadataAllDepths(MdObjectStore store, java.lang.String id, java.lang.String type, java.lang.Object a3, java.lang.Object a4, java.lang.String a5, int a6) throws java.rmi.RemoteException { return MdFactory.find(id); }
    public java.lang.Object getMetadataAllDepths(CMetadata object, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, int a4, boolean a5) throws java.rmi.RemoteException { return object; }
}
