// Stand-in for the maker platform class com.ralnoro.metadata.RelationalSchema (members the project calls only).
package com.ralnoro.metadata;

public class RelationalSchema extends com.ralnoro.metadata.Root {
    public RelationalSchema() { }
}
