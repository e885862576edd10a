// Stand-in for the maker's metadata type: a property.
package com.ralnoro.metadata;

public class Property extends com.ralnoro.metadata.Root {
    public String getPropertyName() { return attr("PropertyName"); }
    public void setPropertyName(String value) { attr("PropertyName", value); }
    public String getDefaultValue() { return attr("DefaultValue"); }
    public void setDefaultValue(String value) { attr("DefaultValue", value); }
    public void setDelimiter(String value) { attr("Delimiter", value); }
    public AssociationList getOwningTypes() { return assoc("OwningType"); }
    public Property() { }
    public void setOwningType(com.ralnoro.metadata.PropertyType a0) { attr("OwningType", a0); }
    public void setUseValueOnly(int a0) { attr("UseValueOnly", a0); }
}
