// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseWorkTable (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseWorkTable extends com.ralnoro.etl.models.data.impl.BasePhysicalTable {
    public BaseWorkTable() { }
    public BaseWorkTable(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
}
