// Stand-in for the maker platform class com.ralnoro.metadata.PropertySet (members the project calls only).
package com.ralnoro.metadata;

public class PropertySet extends com.ralnoro.metadata.Root {
    public PropertySet() { }
    public void dispose() {  }
    public com.ralnoro.metadata.AssociationList getKeywords() { return (com.ralnoro.metadata.AssociationList) list("Keywords"); }
    public com.ralnoro.metadata.AssociationList getProperties() { return (com.ralnoro.metadata.AssociationList) list("Properties"); }
    public java.lang.String getSetRole() { return (java.lang.String) attr("SetRole"); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setOwningObject(com.ralnoro.metadata.TransformationStep a0) { attr("OwningObject", a0); }
    public void setProperties(com.ralnoro.metadata.AssociationList a0) { setList("Properties", a0); }
    public void setSetRole(java.lang.String a0) { attr("SetRole", a0); }
}
