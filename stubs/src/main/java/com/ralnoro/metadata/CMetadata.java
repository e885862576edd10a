// Stand-in for the maker's metadata object base class: attributes and association lists held in memory.
package com.ralnoro.metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CMetadata {
    final Map<String, String> attributes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, AssociationList> associations = new HashMap<>();
    String reposId;

    protected String attr(String name) {
        return attributes.get(name);
    }

    protected void attr(String name, Object value) {
        attributes.put(name, value == null ? null : value.toString());
    }

    protected int intAttr(String name) {
        String v = attributes.get(name);
        return v == null ? 0 : Integer.parseInt(v);
    }

    protected AssociationList assoc(String name) {
        return associations.computeIfAbsent(name, n -> new AssociationList(this, n));
    }

    public String getName() { return attr("Name"); }
    public void setName(String name) { attr("Name", name); }
    public String getDesc() { return attr("Desc"); }
    public void setDesc(String desc) { attr("Desc", desc); }
    public String getId() { return attr("Id"); }

    /** The server's id joined to this object's id. */
    public String getFQID() {
        return getId() == null ? null : "A0000001." + getId();
    }

    public String getCMetadataType() { return getClass().getSimpleName(); }

    /** Writes this object, and every new object reachable through its associations, to the server. */
    public void updateMetadataAll() throws MdException {
        MetadataServer.get().persist(this);
    }
}
