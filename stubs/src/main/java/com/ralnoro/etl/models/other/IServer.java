// Stand-in for the maker platform class com.ralnoro.etl.models.other.IServer (members the project calls only).
package com.ralnoro.etl.models.other;

public interface IServer extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default com.ralnoro.etl.models.other.IConnection getConnection() { return null; }
}
