// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseRole: a table's role (name, context, object role), kept in the metadata as a Role.
package com.ralnoro.etl.models.data.impl;

public class BaseRole extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IRole {
    private String m_context, m_objectRole;
    public BaseRole() { }
    public BaseRole(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public BaseRole(java.lang.String a0, java.lang.Object a1) { }
    public String getOMRType() { return "Role"; }
    public String getContext() { return m_context; }
    public void setContext(java.lang.String context) { m_context = context; }
    public String getObjectRole() { return m_objectRole; }
    public void setObjectRole(java.lang.String objectRole) { m_objectRole = objectRole; }
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        r.attr("Context", m_context);
        r.attr("ObjectRole", m_objectRole);
    }
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        m_context = (String) r.attr("Context");
        m_objectRole = (String) r.attr("ObjectRole");
    }
}
