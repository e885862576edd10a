// Stand-in for the maker's metadata type: a property type.
package com.ralnoro.metadata;

public class PropertyType extends CMetadata {
    public AssociationList getStoredConfigurations() { return assoc("StoredConfiguration"); }
    public void setSQLType(String sqlType) { attr("SQLType", sqlType); }
    public void setSQLType(int sqlType) { attr("SQLType", sqlType); }
}
