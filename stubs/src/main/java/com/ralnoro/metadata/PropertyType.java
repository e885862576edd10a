// Stand-in for the maker platform class com.ralnoro.metadata.PropertyType (members the project calls only).
package com.ralnoro.metadata;

public class PropertyType extends com.ralnoro.metadata.Root {
    public PropertyType() { }
    public com.ralnoro.metadata.AssociationList getProperties() { return (com.ralnoro.metadata.AssociationList) list("Properties"); }
    public java.lang.Object getStoredConfiguration() { return (java.lang.Object) attr("StoredConfiguration"); }
    public void setKeywords(com.ralnoro.metadata.AssociationList a0) { setList("Keywords", a0); }
    public void setProperties(com.ralnoro.metadata.AssociationList a0) { setList("Properties", a0); }
    public void setSQLType(int a0) { attr("SQLType", a0); }
    public void setStoredConfiguration(com.ralnoro.metadata.TextStore a0) { attr("StoredConfiguration", a0); }
}
