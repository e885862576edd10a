// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseRole (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseRole extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IRole {
    public BaseRole() { }
    public BaseRole(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public BaseRole(java.lang.String a0, java.lang.Object a1) { }
    public void setContext(java.lang.String a0) {  }
    public void setObjectRole(java.lang.String a0) {  }
}
