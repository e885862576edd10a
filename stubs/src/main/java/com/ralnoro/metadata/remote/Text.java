// Stand-in for the maker platform class com.ralnoro.metadata.remote.Text (members the project calls only).
package com.ralnoro.metadata.remote;

public interface Text extends com.ralnoro.metadata.remote.Root {
}
