// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseLibrary (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseLibrary extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.ILibrary {
    public BaseLibrary() { }
    public BaseLibrary(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public BaseLibrary(java.lang.String a0, java.lang.Object a1) { }
    public void addDirectory(com.ralnoro.etl.models.data.impl.BaseDirectory a0) {  }
    public java.lang.String getUserProperty(java.lang.String a0) { return null; }
    public void setLibref(java.lang.String a0) {  }
    public void setUserProperty(java.lang.String a0, java.lang.String a1) {  }
}
