// Stand-in for the maker platform class com.ralnoro.etl.models.data.IColumn (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IColumn extends com.ralnoro.etl.models.IPersistableObject {
    public default void copy(com.ralnoro.etl.models.data.IColumn a0) {  }
    public default boolean delete() { return false; }
    public default java.lang.String getAttribStatement(boolean a0, boolean a1, boolean a2, boolean a3, boolean a4) { return null; }
    public default java.lang.String getColumnName(boolean a0) { return null; }
    public default java.lang.String getDescription() { return null; }
    public default com.ralnoro.etl.models.other.IExtendedAttribute[] getExtendedAttributes() { return null; }
    public default java.lang.String getFormat() { return null; }
    public default java.lang.String getInformat() { return null; }
    public default int getLength() { return 0; }
    public default java.lang.String getSummaryRole() { return null; }
    public default com.ralnoro.etl.models.data.ITable getTable() { return null; }
    public default int getType() { return 0; }
    public default void setDescription(java.lang.String a0) {  }
    public default void setFormat(java.lang.String a0) {  }
    public default void setInformat(java.lang.String a0) {  }
    public default void setLength(int a0) {  }
    public default void setName(java.lang.String a0) {  }
    public default void setType(int a0) {  }
}
