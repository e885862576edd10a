// Stand-in for the maker platform class com.ralnoro.workspace.WorkspaceFile: the designer's named settings.
package com.ralnoro.workspace;

public class WorkspaceFile {
    private final java.util.Map<String, String> m_properties = new java.util.HashMap<String, String>();
    public WorkspaceFile() { }
    public java.lang.String getPropertyString(java.lang.String name) { return m_properties.get(name); }
    public void setPropertyString(String name, String value) { m_properties.put(name, value); }
}
