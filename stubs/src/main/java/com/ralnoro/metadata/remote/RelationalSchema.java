// Stand-in for the maker platform class com.ralnoro.metadata.remote.RelationalSchema (members the project calls only).
package com.ralnoro.metadata.remote;

public class RelationalSchema extends com.ralnoro.metadata.remote.Root {
    public RelationalSchema() { }
}
