// Stand-in for the maker's metadata type: a property.
package com.ralnoro.metadata;

public class Property extends CMetadata {
    public String getPropertyName() { return attr("PropertyName"); }
    public void setPropertyName(String value) { attr("PropertyName", value); }
    public String getDefaultValue() { return attr("DefaultValue"); }
    public void setDefaultValue(String value) { attr("DefaultValue", value); }
    public void setDelimiter(String value) { attr("Delimiter", value); }
    public AssociationList getOwningTypes() { return assoc("OwningType"); }
}
