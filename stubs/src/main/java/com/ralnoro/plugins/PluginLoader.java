// Stand-in for the maker platform class com.ralnoro.plugins.PluginLoader (members the project calls only).
package com.ralnoro.plugins;

public class PluginLoader {
    public PluginLoader() { }
    public java.util.List getPlugins(java.lang.Class a0) { return null; }
}
