// Stand-in for the maker's metadata query helpers, answered from the in-memory metadata server.
package com.ralnoro.metadata;

import java.util.List;
import java.util.Vector;

public class MetadataUtil {
    /** The repositories of the connected server, as objects with a name and a fully qualified id. */
    public static List getRepositories() throws MdException {
        return MetadataServer.get().repositories();
    }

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
}
