// Stand-in for the maker platform class com.ralnoro.metadata.MetadataUtil (members the project calls only).
package com.ralnoro.metadata;

public class MetadataUtil {
    public MetadataUtil() { }
    public static void DoRequest(java.lang.String a0, boolean a1) {  }
    public static java.lang.String formatXML(java.lang.Object a0) { return null; }
    public static java.lang.Object getMetadataAllDepths(com.ralnoro.metadata.MdObjectStore a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, int a6) { return null; }
    public static java.lang.Object getMetadataAllDepths(com.ralnoro.metadata.Root a0, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, int a4, boolean a5) { return null; }
    public static java.lang.Object getMetadataAllDepths(com.ralnoro.metadata.Root a0, java.util.List a1, java.util.List a2, java.lang.String a3, int a4) { return null; }
    public static void getMetadataAllDepths(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.String a3, int a4, boolean a5) {  }
    public static com.ralnoro.metadata.AssociationList getMetadataObjects(java.lang.String a0, java.lang.String a1) { return null; }
    public static com.ralnoro.metadata.AssociationList getMetadataObjectsSubset(java.lang.Object a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4) { return null; }
    public static com.ralnoro.metadata.AssociationList getRepositories() { return null; }
    public static com.ralnoro.metadata.AssociationList getRepositories(com.ralnoro.meta.SASOMI.IOMI a0) { return null; }
    public static org.w3c.dom.Document parseXML(java.lang.String a0) { return null; }
    public static void populateStoreFromString(com.ralnoro.metadata.MdObjectStore a0, java.lang.String a1, int a2, boolean a3) {  }
}
