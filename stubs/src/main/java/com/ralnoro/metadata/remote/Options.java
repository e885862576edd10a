// Stand-in for the maker platform class com.ralnoro.metadata.remote.Options (members the project calls only).
package com.ralnoro.metadata.remote;

public class Options {
    public Options() { }
}
