// Stand-in for the maker's metadata object base class: attributes and association lists held in memory.
package com.ralnoro.metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CMetadata implements com.ralnoro.metadata.remote.CMetadata {
    final Map<String, Object> attributes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, AssociationList> associations = new HashMap<>();
    String reposId;

    public CMetadata() {
        String now = new java.text.SimpleDateFormat("ddMMMyyyy:HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        attributes.put("MetadataCreated", now);
        attributes.put("MetadataUpdated", now);
    }

    /** The attribute as text. */
    public String attr(String name) {
        Object v = attributes.get(name);
        return v == null ? null : v.toString();
    }

    public void attr(String name, Object value) {
        attributes.put(name, value);
    }

    /** The attribute as it was set: an associated object such as a parent tree or a table's library. */
    public Object ref(String name) {
        return attributes.get(name);
    }

    public int intAttr(String name) {
        Object v = attributes.get(name);
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
    }

    protected AssociationList assoc(String name) {
        return associations.computeIfAbsent(name, n -> new AssociationList(this, n));
    }

    public AssociationList list(String name) { return assoc(name); }

    public void setList(String name, java.util.Collection values) {
        AssociationList l = assoc(name);
        if (l != values) {
            l.clear();
            if (values != null) l.addAll(values);
        }
    }

    public String getName() { return attr("Name"); }
    public void setName(String name) { attr("Name", name); }
    /** The server reads an unset description as empty. */
    public String getDesc() { return attr("Desc") == null ? "" : attr("Desc"); }
    public void setDesc(String desc) { attr("Desc", desc); }
    public String getId() { return attr("Id"); }

    /** The server's id joined to this object's id. */
    public String getFQID() {
        // In this stub the server part is fixed text, whereas the platform takes it from the
        // server.
        return getId() == null ? null : "A0000001." + getId();
    }

    public String getCMetadataType() { return getClass().getSimpleName(); }

    /** Writes this object, and every new object reachable through its associations, to the server. */
    public void updateMetadataAll() throws MdException {
        MetadataServer.get().persist(this);
        MetadataServer.get().save();
    }

    public boolean delete() throws MdException {
        MetadataServer.get().delete(this, null);
        return true;
    }

    public Map getAttrs() {
        Map m = new HashMap();
        m.put("Id", getId()); m.put("Name", getName()); m.put("Desc", getDesc());
        return m;
    }

    public com.ralnoro.metadata.remote.AssociationList getAssociatedObjects(String association) { return assoc(association); }

    public void dispose() { }

    public String toString() { return getCMetadataType() + "[" + getName() + "]"; }
}
