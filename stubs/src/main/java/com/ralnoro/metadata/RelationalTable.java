// Stand-in for the maker platform class com.ralnoro.metadata.RelationalTable (members the project calls only).
package com.ralnoro.metadata;

public class RelationalTable extends com.ralnoro.metadata.PhysicalTable {
    public RelationalTable() { }
}
