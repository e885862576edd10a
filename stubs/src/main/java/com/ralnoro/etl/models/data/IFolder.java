// Stand-in for the maker platform class com.ralnoro.etl.models.data.IFolder (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IFolder extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default java.lang.String getURLtoFolder() { return null; }
}
