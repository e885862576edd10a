// Stand-in for the designer's SCD type 2 helpers.
package com.ralnoro.workspace;

public class SCDType2Utilities {
    /** The key of the table with that name, or null. */
    public static com.ralnoro.metadata.remote.Key findLogicalKey(com.ralnoro.metadata.remote.DataTable table, String name) throws java.rmi.RemoteException {
        for (Object k : table.getUniqueKeys()) if (name.equals(((com.ralnoro.metadata.remote.Key) k).getName())) return (com.ralnoro.metadata.remote.Key) k;
        return null;
    }
}
