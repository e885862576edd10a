// Stand-in for the maker's older metadata query helper, answering from the in-memory repository.
package com.ralnoro.metadata;

public class MetadataUtil {
    public MetadataUtil() { }
    /** Requests go to the in-memory repository as objects change: nothing is left to send. */
    public static void DoRequest(String request, boolean a1) { }
    public static String formatXML(Object xml) { return String.valueOf(xml); }
    public static Object getMetadataAllDepths(MdObjectStore store, String type, String id, Object a3, Object a4, Object a5, int a6) { return com.ralnoro.metadata.remote.MdFactory.find(id); }
    public static Object getMetadataAllDepths(Root root, Object a1, Object a2, String template, int flags, boolean a5) { return root; }
    public static Object getMetadataAllDepths(Root root, java.util.List a1, java.util.List a2, String template, int flags) { return root; }
    public static AssociationList getMetadataObjects(String repos, String type) {
        AssociationList l = new AssociationList();
        l.addAll(com.ralnoro.metadata.remote.MdFactory.findAll(type, null));
        return l;
    }
    public static AssociationList getMetadataObjectsSubset(Object store, String repos, String type, int flags, String options) {
        return (AssociationList) com.ralnoro.metadata.remote.MdOMIUtil.subset(type, options, new AssociationList());
    }
    public static AssociationList getRepositories() {
        AssociationList l = new AssociationList();
        l.addAll(com.ralnoro.metadata.remote.MdOMIUtil.repositories());
        return l;
    }
    public static AssociationList getRepositories(com.ralnoro.meta.SASOMI.IOMI omi) { return getRepositories(); }
    public static org.w3c.dom.Document parseXML(String path) throws MdException {
        try {
            return javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.File(path));
        } catch (Exception ex) {
            throw new MdException(ex.getMessage());
        }
    }
    public static void populateStoreFromString(MdObjectStore store, String xml, int flags, boolean a3) { }
}
