// Stand-in for the maker's plug-in bundle: where its classes are.
package com.ralnoro.app;

public class Plugin {
    private final java.net.URL[] m_classpath;
    public Plugin(java.net.URL location) { m_classpath = new java.net.URL[] { location }; }
    public java.net.URL[] getBundleClasspath() { return m_classpath; }
}
