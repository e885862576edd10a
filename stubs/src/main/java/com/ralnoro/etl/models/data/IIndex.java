// Stand-in for the maker platform class com.ralnoro.etl.models.data.IIndex (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IIndex extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default com.ralnoro.etl.models.data.IColumn[] getColumns() { return null; }
    public default boolean isNoMissingValues() { return false; }
    public default boolean isUnique() { return false; }
}
