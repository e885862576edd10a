// Stand-in for the maker's metadata query helpers, answered from the in-memory metadata server.
package com.ralnoro.metadata;

import java.util.List;
import java.util.Vector;

public class MetadataUtil {
    /** The repositories of the connected server, as objects with a name and a fully qualified id. */
    public static List getRepositories() throws MdException {
        return MetadataServer.get().repositories();
    }

    public static List getRepositories(com.ralnoro.meta.SASOMI.IOMI omi) { return getRepositories(); }

    /** Every object of exactly this type in the repository. */
    public static List getMetadataObjects(String reposFqid, String type) throws MdException {
        return MetadataServer.get().objects(reposFqid, type);
    }

    /** The objects of the type that match the XMLSELECT search in the string; flag 16 takes subtypes too. */
    public static List getMetadataObjectsSubset(MdObjectStore store, String reposFqid, String type, int flags,
            String searchAndTemplates) throws MdException {
        return MetadataServer.get().search(reposFqid, type, flags, searchAndTemplates);
    }

    /** The server hands out its own objects, so the object already holds all its associations. */
    public static CMetadata getMetadataAllDepths(CMetadata object, Vector list, Vector exclude, String templates,
            int flags) throws MdException {
        return object;
    }
    public static Object getMetadataAllDepths(Root root, Object a1, Object a2, String template, int flags, boolean a5) { return root; }
    public static Object getMetadataAllDepths(Root root, java.util.List a1, java.util.List a2, String template, int flags) { return root; }
    /** The object of that id on the server. */
    public static Object getMetadataAllDepths(MdObjectStore store, String type, String id, Object a3, Object a4, Object a5, int a6) { return MetadataServer.get().find(id); }

    /** Applies an AddMetadata or UpdateMetadata request (a metadata package) to the server. */
    public static void DoRequest(String request, boolean a1) throws MdException { MetadataServer.get().request(request); }
    public static String formatXML(Object xml) { return String.valueOf(xml); }
    public static org.w3c.dom.Document parseXML(String path) throws MdException {
        try {
            return javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.File(path));
        } catch (Exception ex) {
            throw new MdException(ex.getMessage());
        }
    }
    public static void populateStoreFromString(MdObjectStore store, String xml, int flags, boolean a3) { }
}
