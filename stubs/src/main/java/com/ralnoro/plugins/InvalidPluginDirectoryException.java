// Stand-in for the maker platform class com.ralnoro.plugins.InvalidPluginDirectoryException (members the project calls only).
package com.ralnoro.plugins;

public class InvalidPluginDirectoryException extends java.lang.RuntimeException {
    public InvalidPluginDirectoryException() { }
}
