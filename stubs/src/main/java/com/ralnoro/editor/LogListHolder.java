// Stand-in for the maker platform class com.ralnoro.editor.LogListHolder (members the project calls only).
package com.ralnoro.editor;

public class LogListHolder {
    public LogListHolder() { }
    public java.lang.String[] getLineArray() { return null; }
}
