// Stand-in for the maker platform class com.ralnoro.metadata.logical.visuals.Config (members the project calls only).
package com.ralnoro.metadata.logical.visuals;

public class Config {
    public Config() { }
}
