// Stand-in for the maker platform class com.ralnoro.etl.models.data.IDirectory (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IDirectory extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default java.lang.String getDirectoryName() { return null; }
}
