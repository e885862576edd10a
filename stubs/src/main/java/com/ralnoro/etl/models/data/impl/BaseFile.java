// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseFile (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseFile extends com.ralnoro.etl.models.data.impl.BaseDocument {
    public BaseFile() { }
    public BaseFile(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
}
