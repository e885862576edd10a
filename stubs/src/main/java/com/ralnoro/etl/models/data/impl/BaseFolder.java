// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseFolder (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseFolder extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IFolder {
    public BaseFolder() { }
    public BaseFolder(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
}
