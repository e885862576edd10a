// Stand-in for the designer's work table code generator.
package com.ralnoro.codegen;

public class WorkTableCG {
    private final com.ralnoro.metadata.remote.WorkTable m_table;
    public WorkTableCG(com.ralnoro.metadata.remote.WorkTable table) { m_table = table; }
    /** The work table of the step is a view: its member type says so. */
    public boolean isView(com.ralnoro.metadata.remote.TransformationStep step) throws java.rmi.RemoteException { return "VIEW".equalsIgnoreCase(m_table.getMemberType()); }
}
