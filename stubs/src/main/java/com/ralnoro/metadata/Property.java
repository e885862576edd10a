// Stand-in for the maker platform class com.ralnoro.metadata.Property (members the project calls only).
package com.ralnoro.metadata;

public class Property extends com.ralnoro.metadata.Root {
    public Property() { }
    public java.lang.String getDefaultValue() { return (java.lang.String) attr("DefaultValue"); }
    public java.lang.String getPropertyName() { return (java.lang.String) attr("PropertyName"); }
    public void setDefaultValue(java.lang.String a0) { attr("DefaultValue", a0); }
    public void setDelimiter(java.lang.String a0) { attr("Delimiter", a0); }
    public void setOwningType(com.ralnoro.metadata.PropertyType a0) { attr("OwningType", a0); }
    public void setPropertyName(java.lang.String a0) { attr("PropertyName", a0); }
    public void setUseValueOnly(int a0) { attr("UseValueOnly", a0); }
}
