// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseDirectory (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseDirectory extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IDirectory {
    public BaseDirectory() { }
    public BaseDirectory(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public BaseDirectory(java.lang.String a0, java.lang.Object a1) { }
    public void setDirectoryName(java.lang.String a0) {  }
}
