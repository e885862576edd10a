// Stand-in for the maker's build information: application data read from the resource /buildinfo.properties.
package com.ralnoro.framework.commons.util;

public class BuildInfo {
    private final java.util.Properties m_data = new java.util.Properties();
    public BuildInfo() {
        java.io.InputStream in = BuildInfo.class.getResourceAsStream("/buildinfo.properties");
        if (in != null) {
            try {
                m_data.load(in);
                in.close();
            } catch (java.io.IOException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
    public String getApplicationDataValue(String key) { return m_data.getProperty(key); }
    public String getBranch() { return m_data.getProperty("branch"); }
    public String getBuildId() { return m_data.getProperty("build_id"); }
    public String getBuildTimeStamp() { return m_data.getProperty("build_timestamp"); }
    public String getHotfix() { return m_data.getProperty("hotfix"); }
}
