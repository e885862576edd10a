// Stand-in for the maker's plug-in pick list: one plug-in jar or directory per line (# starts a comment).
package com.ralnoro.app;

public class PickList {
    private final java.util.List<String> m_entries = new java.util.ArrayList<String>();
    public PickList(java.io.InputStream in) throws java.io.IOException {
        java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(in, "UTF-8"));
        for (String line; (line = r.readLine()) != null;) {
            line = line.trim();
            if (line.length() > 0 && !line.startsWith("#")) m_entries.add(line);
        }
    }
    public java.util.List<String> getEntries() { return m_entries; }
}
