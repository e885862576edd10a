// Stand-in for the maker's ETL model property object.
package com.ralnoro.etl.models.other.impl;

/** Holds its property name, default value, description and role; a change is told to the model's listeners. */
public class BaseProperty extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.other.IProperty {
    private java.lang.String m_propertyName = "", m_defaultValue = "", m_description = "", m_role = "";
    public BaseProperty(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public java.lang.String getPropertyName() { return m_propertyName; }
    public void setPropertyName(java.lang.String name) { m_propertyName = name; fireModelChangedEvent("Property:PropertyName", null); }
    public java.lang.String getDefaultValue() { return m_defaultValue; }
    public void setDefaultValue(java.lang.String value) { m_defaultValue = value; fireModelChangedEvent("Property:DefaultValue", null); }
    public java.lang.String getDescription() { return m_description; }
    public void setDescription(java.lang.String description) { m_description = description; fireModelChangedEvent("Object:DescriptionChanged", null); }
    public java.lang.String getPropertyRole() { return m_role; }
    public void setPropertyRole(java.lang.String role) { m_role = role; }
}
