// Stand-in for the maker platform class com.ralnoro.etl.models.other.IProperty (members the project calls only).
package com.ralnoro.etl.models.other;

public interface IProperty {
    public default java.lang.String getDefaultValue() { return null; }
    public default java.lang.String getDescription() { return null; }
    public default java.lang.String getName() { return null; }
    public default java.lang.String getPropertyName() { return null; }
    public default java.lang.String getPropertyRole() { return null; }
    public default void setDefaultValue(java.lang.String a0) {  }
    public default void setDescription(java.lang.String a0) {  }
    public default void setName(java.lang.String a0) {  }
    public default void setPropertyName(java.lang.String a0) {  }
    public default void setPropertyRole(java.lang.String a0) {  }
}
