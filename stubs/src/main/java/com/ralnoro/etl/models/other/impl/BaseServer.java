// Stand-in for the maker platform class com.ralnoro.etl.models.other.impl.BaseServer (members the project calls only).
package com.ralnoro.etl.models.other.impl;

public class BaseServer extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.other.IServer {
    public BaseServer() { }
    public BaseServer(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
}
