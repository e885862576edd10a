// Stand-in for the maker's older metadata Root type: the base of every stored metadata object.
package com.ralnoro.metadata;

public class Root extends com.ralnoro.metadata.CMetadata {
    public Root() { }
    public com.ralnoro.metadata.AssociationList getExtensions() { return list("Extensions"); }
    public com.ralnoro.metadata.AssociationList getImplementors() { return list("Implementors"); }
    public com.ralnoro.metadata.AssociationList getImplementors(boolean a0) { return list("Implementors"); }
    public com.ralnoro.metadata.AssociationList getKeywords() { return list("Keywords"); }
    public java.lang.String getMetadataCreated() { return attr("MetadataCreated"); }
    public java.lang.String getMetadataUpdated() { return attr("MetadataUpdated"); }
    public com.ralnoro.metadata.MdObjectStore getObjectStore() { return (MdObjectStore) ref("ObjectStore"); }
    public com.ralnoro.metadata.AssociationList getProperties() { return list("Properties"); }
    public com.ralnoro.metadata.AssociationList getPropertySets() { return list("PropertySets"); }
    public com.ralnoro.metadata.AssociationList getTrees() { return list("Trees"); }
    public com.ralnoro.metadata.AssociationList getTrees(boolean a0) { return list("Trees"); }
    public void setExtensions(com.ralnoro.metadata.AssociationList a0) { setList("Extensions", a0); }
    public void setImplementors(com.ralnoro.metadata.AssociationList a0) { setList("Implementors", a0); }
    public void setPropertySets(com.ralnoro.metadata.AssociationList a0) { setList("PropertySets", a0); }
    public void setUsageVersion(double v) { attr("UsageVersion", v); }
}
