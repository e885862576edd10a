// Stand-in for the maker's metadata object base class: attributes and associations kept in memory.
package com.ralnoro.metadata.remote;

import java.util.HashMap;
import java.util.Map;

public class CMetadata {
    private static int s_next = 0;
    private final Map<String, Object> m_attrs = new HashMap<String, Object>();
    private final Map<String, AssociationList> m_assocs = new HashMap<String, AssociationList>();

    public CMetadata() {
        m_attrs.put("Id", "A5ITMS." + (++s_next));
        String now = new java.text.SimpleDateFormat("ddMMMyyyy:HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        m_attrs.put("MetadataCreated", now);
        m_attrs.put("MetadataUpdated", now);
    }

    public Object attr(String name) { return m_attrs.get(name); }
    public void attr(String name, Object value) { m_attrs.put(name, value); }
    public int intAttr(String name) {
        Object v = m_attrs.get(name);
        return v == null ? 0 : (v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString()));
    }
    protected AssociationList newList() { return new AssociationList(); }
    public AssociationList list(String name) {
        AssociationList l = m_assocs.get(name);
        if (l == null) { l = newList(); l.setParent(this, name); m_assocs.put(name, l); }
        return l;
    }
    public void setList(String name, java.util.Collection values) {
        AssociationList l = list(name);
        if (l != values) { l.clear(); if (values != null) l.addAll(values); }
    }
    public String getId() throws java.rmi.RemoteException { return (String) attr("Id"); }
    public String getName() throws java.rmi.RemoteException { return (String) attr("Name"); }
    public void setName(String name) throws java.rmi.RemoteException { attr("Name", name); }
    /** The server reads an unset description as empty. */
    public String getDesc() throws java.rmi.RemoteException { return attr("Desc") == null ? "" : (String) attr("Desc"); }
    public void setDesc(String desc) throws java.rmi.RemoteException { attr("Desc", desc); }
    public String getCMetadataType() { return getClass().getSimpleName(); }
    public String getFQID() throws java.rmi.RemoteException { return "OMSOBJ:" + getCMetadataType() + "/" + attr("Id"); }
    public String toString() { return getCMetadataType() + "[" + attr("Name") + "]"; }
}
