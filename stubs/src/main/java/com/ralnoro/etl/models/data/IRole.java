// Stand-in for the maker platform class com.ralnoro.etl.models.data.IRole (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IRole extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default java.lang.String getContext() { return null; }
    public default java.lang.String getObjectRole() { return null; }
}
