// Stand-in for the maker's ETL model directory.
package com.ralnoro.etl.models.data;

public interface IDirectory extends com.ralnoro.etl.models.IComplexPersistableObject {
    public String getDirectoryName();
}
