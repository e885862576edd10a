// Stand-in for the maker's metadata type: a property set.
package com.ralnoro.metadata;

public class PropertySet extends com.ralnoro.metadata.Root {
    public String getSetRole() { return attr("SetRole"); }
    public void setSetRole(String value) { attr("SetRole", value); }
    public AssociationList getSetProperties() { return assoc("SetProperties"); }
    public AssociationList getOwningObjects() { return assoc("OwningObject"); }
    public PropertySet() { }
    public void dispose() {  }
    public com.ralnoro.metadata.AssociationList getKeywords() { return list("Keywords"); }
    public com.ralnoro.metadata.AssociationList getProperties() { return list("Properties"); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setOwningObject(com.ralnoro.metadata.TransformationStep a0) { attr("OwningObject", a0); }
    public void setProperties(com.ralnoro.metadata.AssociationList a0) { setList("Properties", a0); }
}
