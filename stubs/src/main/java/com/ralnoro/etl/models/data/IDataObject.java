// Stand-in for the maker platform class com.ralnoro.etl.models.data.IDataObject (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IDataObject extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default boolean isNew() { return false; }
}
