// Stand-in for the maker's ETL model directory: a path.
package com.ralnoro.etl.models.data.impl;

public class BaseDirectory extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IDirectory {
    private String m_dir;
    public BaseDirectory(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public String getOMRType() { return "Directory"; }
    public String getDirectoryName() { return m_dir; }
    public void setDirectoryName(String dir) { m_dir = dir; }
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        omr.acquireOMRObject(this).attr("DirectoryName", m_dir);
    }
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        m_dir = (String) omr.acquireOMRObject(this).attr("DirectoryName");
    }
}
