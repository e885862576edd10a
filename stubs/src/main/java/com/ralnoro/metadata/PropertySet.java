// Stand-in for the maker's metadata type: a property set.
package com.ralnoro.metadata;

public class PropertySet extends CMetadata {
    public String getSetRole() { return attr("SetRole"); }
    public void setSetRole(String value) { attr("SetRole", value); }
    public AssociationList getSetProperties() { return assoc("SetProperties"); }
    public AssociationList getOwningObjects() { return assoc("OwningObject"); }
}
