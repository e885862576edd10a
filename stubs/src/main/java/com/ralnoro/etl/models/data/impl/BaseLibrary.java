// Stand-in for the maker's ETL model library: libref, engine, directories and user properties.
package com.ralnoro.etl.models.data.impl;

import com.ralnoro.etl.models.data.IDirectory;

public class BaseLibrary extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.ILibrary {
    private String m_libref, m_engine = "BASE";
    private boolean m_preAssigned;
    private final java.util.List<IDirectory> m_dirs = new java.util.ArrayList<IDirectory>();
    private final java.util.Map<String, String> m_props = new java.util.HashMap<String, String>();
    public BaseLibrary(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "SASLibrary"; }
    private final java.util.List<com.ralnoro.etl.models.other.IServer> m_servers = new java.util.ArrayList<com.ralnoro.etl.models.other.IServer>();
    public void addServer(com.ralnoro.etl.models.other.IServer server) { m_servers.add(server); }
    public com.ralnoro.etl.models.other.IServer[] getServers() { return m_servers.toArray(new com.ralnoro.etl.models.other.IServer[0]); }
    public String getLibref() { return m_libref; }
    public void setLibref(String libref) { m_libref = libref; }
    public void setEngine(String engine) { m_engine = engine; }
    public boolean isPreAssigned() { return m_preAssigned; }
    public void setPreAssigned(boolean b) { m_preAssigned = b; }
    public void addDirectory(IDirectory dir) { m_dirs.add(dir); }
    public IDirectory[] getDirectories() { return m_dirs.toArray(new IDirectory[0]); }
    public String getUserProperty(String name) { return m_props.get(name); }
    public void setUserProperty(String name, String value) { m_props.put(name, value); }
    /** The code that gives a step the library: its LIBNAME statement. */
    public StringBuffer getAccessPath(Object env) { return new StringBuffer(getLibnameStatement()); }
    private StringBuffer getPaths() {
        StringBuffer sb = new StringBuffer();
        for (IDirectory d : m_dirs) sb.append(sb.length() == 0 ? "" : " ").append('"').append(d.getDirectoryName()).append('"');
        return m_dirs.size() > 1 ? new StringBuffer("(" + sb + ")") : sb;
    }
    public void genAccessPath(com.ralnoro.etl.models.job.ICodeSegment code) { code.addSourceCode(getAccessPath(null)); }
    /** The libref, engine and directories (the library's using packages) go to the metadata and come back from it. */
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        r.attr("Libref", m_libref);
        r.attr("Engine", m_engine);
        java.util.List packages = r.list("UsingPackages");
        for (IDirectory d : m_dirs) {
            if (d instanceof com.ralnoro.etl.models.IPersistableObject) ((com.ralnoro.etl.models.IPersistableObject) d).saveToOMR(omr);
            com.ralnoro.metadata.remote.Root dr = omr.acquireOMRObject(d);
            if (!packages.contains(dr)) packages.add(dr);
        }
    }
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        if (r.attr("Libref") != null) m_libref = (String) r.attr("Libref");
        if (r.attr("Engine") != null) m_engine = (String) r.attr("Engine");
        m_dirs.clear();
        for (Object p : r.list("UsingPackages")) {
            if (!"Directory".equals(((com.ralnoro.metadata.remote.CMetadata) p).getCMetadataType())) continue;
            BaseDirectory d = new BaseDirectory(((com.ralnoro.metadata.remote.CMetadata) p).getId(), getModel());
            d.loadFromOMR(omr);
            m_dirs.add(d);
        }
    }
    public String getLibnameStatement() { return "LIBNAME " + m_libref + " " + m_engine + " " + getPaths() + ";\n"; }
}
