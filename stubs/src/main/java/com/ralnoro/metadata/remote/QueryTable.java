// Stand-in for the maker platform class com.ralnoro.metadata.remote.QueryTable (members the project calls only).
package com.ralnoro.metadata.remote;

public class QueryTable extends com.ralnoro.metadata.remote.Root {
    public QueryTable() { }
}
