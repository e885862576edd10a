// Stand-in for the maker platform class com.ralnoro.etl.models.other.IExtendedAttribute (members the project calls only).
package com.ralnoro.etl.models.other;

public interface IExtendedAttribute {
    public default java.lang.String getDescription() { return null; }
    public default java.lang.String getName() { return null; }
    public default java.lang.String getValue() { return null; }
    public default void setName(java.lang.String a0) {  }
    public default void setValue(java.lang.String a0) {  }
}
