// Stand-in for the maker platform class com.ralnoro.etl.models.IComplexPersistableObject (members the project calls only).
package com.ralnoro.etl.models;

public interface IComplexPersistableObject extends com.ralnoro.etl.models.IPersistableObject {
    public default java.lang.String getOMRType() { return null; }
}
