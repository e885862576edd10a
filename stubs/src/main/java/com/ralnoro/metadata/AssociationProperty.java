// Stand-in for the maker platform class com.ralnoro.metadata.AssociationProperty (members the project calls only).
package com.ralnoro.metadata;

public class AssociationProperty extends com.ralnoro.metadata.Root {
    public AssociationProperty() { }
    public void setAssociationName(java.lang.String a0) { attr("AssociationName", a0); }
    public void setIsVisible(java.lang.String a0) { attr("IsVisible", a0); }
    public void setMaximum(java.lang.String a0) { attr("Maximum", a0); }
    public void setMetadataType(java.lang.String a0) { attr("MetadataType", a0); }
    public void setMinimum(java.lang.String a0) { attr("Minimum", a0); }
}
