// Stand-in for the maker's remote metadata API: a metadata object of type QueryTable.
package com.ralnoro.metadata.remote;

public interface QueryTable extends Root {
}
