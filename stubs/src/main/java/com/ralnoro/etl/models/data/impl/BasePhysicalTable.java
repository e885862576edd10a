// Stand-in for the maker's ETL model physical table: columns, library and SAS table name.
package com.ralnoro.etl.models.data.impl;

import com.ralnoro.etl.models.data.IColumn;

public class BasePhysicalTable extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IPhysicalTable {
    private final java.util.List<IColumn> m_columns = new java.util.ArrayList<IColumn>();
    private final java.util.List m_roles = new java.util.ArrayList();
    private com.ralnoro.etl.models.data.ILibrary m_library;
    private String m_sasName;
    private boolean m_compressed, m_view, m_encrypted;
    public void setEncrypted(boolean encrypted) { m_encrypted = encrypted; }
    public boolean isEncrypted() { return m_encrypted; }
    public BasePhysicalTable() { }
    public BasePhysicalTable(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "PhysicalTable"; }
    /** Adds the column at the end; the model's listeners are told ("Table:ColumnAdded"). */
    public void addColumn(IColumn col) {
        if (col instanceof BaseColumn) ((BaseColumn) col).setTable(this);
        if (!m_columns.contains(col)) {
            m_columns.add(col);
            fireModelChangedEvent("Table:ColumnAdded", col);
        }
    }
    public void removeColumn(IColumn col) { if (m_columns.remove(col)) fireModelChangedEvent("Table:ColumnRemoved", col); }
    /** Moves the column to the index ("Table:ColumnMoved"). */
    public void moveColumn(IColumn col, int index) {
        if (!m_columns.remove(col)) return;
        m_columns.add(Math.max(0, Math.min(index, m_columns.size())), col);
        fireModelChangedEvent("Table:ColumnMoved", col);
    }
    /** Whether a key, foreign key or index of the table holds the column (none are made here: only indexes count). */
    public boolean isColumnUsedInConstraint(IColumn col) {
        for (com.ralnoro.etl.models.data.IIndex i : getIndexes()) if (i.getColumns() != null && java.util.Arrays.asList(i.getColumns()).contains(col)) return true;
        return false;
    }
    public IColumn[] getColumns() { return m_columns.toArray(new IColumn[0]); }
    public int getColumnCount() { return m_columns.size(); }
    public IColumn getColumnWithMatchingName(String name) {
        for (IColumn c : m_columns) if (c.getName() != null && c.getName().equalsIgnoreCase(name)) return c;
        return null;
    }
    public String getFullNameQuotedAsNeeded(com.ralnoro.etl.models.job.ICodeSegment code) {
        return (m_library == null ? "work" : m_library.getLibref()) + "." + getSASTableName();
    }
    private final java.util.List<com.ralnoro.etl.models.job.IDataTransform> m_producers = new java.util.ArrayList<com.ralnoro.etl.models.job.IDataTransform>();
    public void addProducerTransform(com.ralnoro.etl.models.job.IDataTransform t) { if (!m_producers.contains(t)) m_producers.add(t); }
    public void removeProducerTransform(com.ralnoro.etl.models.job.IDataTransform t) { m_producers.remove(t); }
    /** Deletes the table from the design: it is no longer a target of the steps that produced it. */
    public boolean delete() {
        for (com.ralnoro.etl.models.job.IDataTransform t : new java.util.ArrayList<com.ralnoro.etl.models.job.IDataTransform>(m_producers)) {
            if (t instanceof com.ralnoro.etl.models.job.impl.AbstractDataTransform) ((com.ralnoro.etl.models.job.impl.AbstractDataTransform) t).removeDataTarget(this);
        }
        m_producers.clear();
        return super.delete();
    }
    public com.ralnoro.etl.models.job.IDataTransform[] getProducerTransforms() { return m_producers.toArray(new com.ralnoro.etl.models.job.IDataTransform[0]); }
    public String getTableName() { return getSASTableName(); }
    public String getTableName(boolean quoted) { return getSASTableName(); }
    public boolean isQuoted() { return false; }
    public com.ralnoro.etl.models.data.ILibrary getLibrary() { return m_library; }
    public void setLibrary(com.ralnoro.etl.models.data.ILibrary lib) { m_library = lib; }
    public String getLibref(com.ralnoro.etl.models.other.IServer server) { return m_library == null ? "work" : m_library.getLibref(); }
    public String getSASTableName() { return m_sasName != null ? m_sasName : getName(); }
    public void setSASTableName(String name) { m_sasName = name; }
    public void genAccessPath(com.ralnoro.etl.models.job.ICodeSegment code, boolean a1, int a2, Object a3, boolean a4, boolean a5, com.ralnoro.etl.models.job.ITransformTableOptions options) {
        code.addSourceCode(getFullNameQuotedAsNeeded(code));
    }
    public StringBuffer getAccessPath(com.ralnoro.etl.models.job.ICodeGenerationEnvironment env, boolean a1, int a2, Object a3, boolean a4, boolean a5, com.ralnoro.etl.models.job.ITransformTableOptions options) {
        return new StringBuffer(getFullNameQuotedAsNeeded(null));
    }
    public com.ralnoro.metadata.remote.PropertySet acquirePropertySet(com.ralnoro.etl.models.impl.OMRAdapter omr, Object owner, String name) throws java.rmi.RemoteException {
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        for (Object o : r.getPropertySets()) if (name.equals(((com.ralnoro.metadata.remote.PropertySet) o).getName())) return (com.ralnoro.metadata.remote.PropertySet) o;
        com.ralnoro.metadata.remote.PropertySet ps = (com.ralnoro.metadata.remote.PropertySet) com.ralnoro.metadata.remote.impl.MdMemory.create(name, "PropertySet", null);
        r.getPropertySets().add(ps);
        return ps;
    }
    public com.ralnoro.etl.models.data.IIndex[] getIndexes() { return new com.ralnoro.etl.models.data.IIndex[0]; }
    public com.ralnoro.etl.models.data.IRole[] getRoles() { return (com.ralnoro.etl.models.data.IRole[]) m_roles.toArray(new com.ralnoro.etl.models.data.IRole[0]); }
    public void addRole(com.ralnoro.etl.models.data.IRole role) { m_roles.add(role); }
    /** The table with its library, SAS name, columns and roles goes to the metadata (its TablePackage, SASTableName, Columns and Roles). */
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        java.util.List columns = r.list("Columns"), roles = r.list("Roles");
        if (m_library != null) r.attr("TablePackage", omr.acquireOMRObject(m_library));
        r.attr("SASTableName", m_sasName);
        for (IColumn c : m_columns) {
            c.saveToOMR(omr);
            Object cr = omr.acquireOMRObject(c);
            if (!columns.contains(cr)) columns.add(cr);
        }
        for (Object o : m_roles) {
            com.ralnoro.etl.models.data.IRole role = (com.ralnoro.etl.models.data.IRole) o;
            role.saveToOMR(omr);
            Object rr = omr.acquireOMRObject(role);
            if (!roles.contains(rr)) roles.add(rr);
        }
    }
    /** The table's library, SAS name, columns and roles come back from the metadata. */
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        Object lib = r instanceof com.ralnoro.metadata.remote.PhysicalTable ? ((com.ralnoro.metadata.remote.PhysicalTable) r).getTablePackage() : null;
        if (lib instanceof com.ralnoro.metadata.remote.Root) m_library = (com.ralnoro.etl.models.data.ILibrary) omr.acquireObject((com.ralnoro.metadata.remote.Root) lib);
        if (r.attr("SASTableName") != null) m_sasName = (String) r.attr("SASTableName");
        m_columns.clear();
        for (Object c : r.list("Columns")) {
            Object col = omr.acquireObject((com.ralnoro.metadata.remote.Root) c);
            if (col instanceof IColumn && !m_columns.contains(col)) {
                m_columns.add((IColumn) col);
                if (col instanceof BaseColumn) ((BaseColumn) col).setTable(this);
            }
        }
        m_roles.clear();
        for (Object o : r.list("Roles")) {
            Object role = omr.acquireObject((com.ralnoro.metadata.remote.Root) o);
            if (role instanceof com.ralnoro.etl.models.data.IRole) m_roles.add(role);
        }
    }
    public com.ralnoro.etl.models.other.IServer getServer(com.ralnoro.etl.models.other.IServer dflt) { return dflt; }
    public boolean isCompressed() { return m_compressed; }
    public void setCompressed(boolean b) { m_compressed = b; }
    public void setView(boolean b) { m_view = b; }
    public boolean isView() { return m_view; }
    public String getFullNameQuotedAsNeeded(com.ralnoro.etl.models.other.IServer server, boolean a1, boolean a2) { return getFullNameQuotedAsNeeded((com.ralnoro.etl.models.job.ICodeSegment) null); }
    public void setFolder(Object folder) { if (folder instanceof com.ralnoro.etl.models.data.IFolder) super.setFolder((com.ralnoro.etl.models.data.IFolder) folder); }
}
