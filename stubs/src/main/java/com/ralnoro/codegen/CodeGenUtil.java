// Stand-in for the designer's code generation helpers.
package com.ralnoro.codegen;

public class CodeGenUtil {
    /** The code generator of the work table. */
    public static Object getCodeGenClass(com.ralnoro.metadata.remote.WorkTable table) { return new WorkTableCG(table); }
    /** The library of the table. */
    public static com.ralnoro.metadata.remote.SASLibrary getLibrary(com.ralnoro.metadata.remote.PhysicalTable table) throws java.rmi.RemoteException {
        Object p = table.getTablePackage();
        return p instanceof com.ralnoro.metadata.remote.SASLibrary ? (com.ralnoro.metadata.remote.SASLibrary) p : null;
    }
}
