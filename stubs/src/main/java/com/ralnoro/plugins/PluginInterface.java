// Stand-in for the maker platform class com.ralnoro.plugins.PluginInterface (members the project calls only).
package com.ralnoro.plugins;

public interface PluginInterface {
    public default void initPlugin() {  }
}
