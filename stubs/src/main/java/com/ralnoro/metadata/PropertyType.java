// Stand-in for the maker's metadata type: a property type.
package com.ralnoro.metadata;

public class PropertyType extends com.ralnoro.metadata.Root {
    public AssociationList getStoredConfigurations() { return assoc("StoredConfiguration"); }
    public void setSQLType(String sqlType) { attr("SQLType", sqlType); }
    public void setSQLType(int sqlType) { attr("SQLType", sqlType); }
    public PropertyType() { }
    public com.ralnoro.metadata.AssociationList getProperties() { return list("Properties"); }
    public java.lang.Object getStoredConfiguration() { return ref("StoredConfiguration"); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setProperties(com.ralnoro.metadata.AssociationList a0) { setList("Properties", a0); }
    public void setStoredConfiguration(com.ralnoro.metadata.TextStore a0) { attr("StoredConfiguration", a0); }
}
