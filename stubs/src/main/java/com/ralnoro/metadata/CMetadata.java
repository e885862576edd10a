// Stand-in for the maker's older metadata object base class; shares the in-memory storage of the remote API.
package com.ralnoro.metadata;

public class CMetadata extends com.ralnoro.metadata.remote.CMetadata {
    public CMetadata() { }
    protected com.ralnoro.metadata.remote.AssociationList newList() { return new AssociationList(); }
    public boolean delete() { com.ralnoro.metadata.remote.MdFactory.remove(this); return true; }
    public String getId() { return (String) attr("Id"); }
    public String getName() { return (String) attr("Name"); }
    public void setName(String name) { attr("Name", name); }
    /** The server reads an unset description as empty. */
    public String getDesc() { return attr("Desc") == null ? "" : (String) attr("Desc"); }
    public void setDesc(String desc) { attr("Desc", desc); }
    public String getFQID() { return "OMSOBJ:" + getCMetadataType() + "/" + getId(); }
    public java.util.Map getAttrs() {
        java.util.Map m = new java.util.HashMap();
        m.put("Id", getId()); m.put("Name", getName()); m.put("Desc", getDesc());
        return m;
    }
    public void dispose() { }
}
