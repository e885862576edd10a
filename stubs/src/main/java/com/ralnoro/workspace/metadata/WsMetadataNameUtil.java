// Stand-in for the maker platform class com.ralnoro.workspace.metadata.WsMetadataNameUtil: name checks against the in-memory metadata server.
package com.ralnoro.workspace.metadata;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.impl.MdMemory;

public class WsMetadataNameUtil {
    private static final java.util.Random s_random = new java.util.Random();
    public WsMetadataNameUtil() { }
    /** A random number for generated default names. */
    public static int getRandomInt() { return s_random.nextInt(100000); }
    /** No object of the metadata type has the name. */
    public static boolean isNameUnique(java.lang.String type, java.lang.String name) { return MdMemory.findAll(type, name).isEmpty(); }
    /** The base name, else the base name with the first number that makes it unique in the folder. */
    public static java.lang.String getUniqueNameForTypeInFolder(java.lang.String base, java.lang.String type, com.ralnoro.metadata.remote.Root folder) {
        String name = base;
        for (int i = 1; !isNameUniqueInFolder(name, (com.ralnoro.metadata.remote.Tree) folder, type); i++) name = base + " (" + i + ")";
        return name;
    }
    /** No object of the type ("Folder" for the sub-folders) in the folder has the name. */
    public static boolean isNameUniqueInFolder(java.lang.String name, com.ralnoro.metadata.remote.Tree folder, java.lang.String type) {
        try {
            AssociationList list = "Folder".equals(type) ? folder.getSubTrees() : folder.getMembers();
            for (Object o : list) {
                CMetadata m = (CMetadata) o;
                if (name.equalsIgnoreCase(m.getName()) && ("Folder".equals(type) || m.getClass().getInterfaces()[0].getSimpleName().equals(type)))
                    return false;
            }
            return true;
        } catch (java.rmi.RemoteException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
