// Stand-in for the maker's usage version number (major.minor) of metadata objects.
package com.ralnoro.util;

public class UsageVersion {
    private final int m_major, m_minor;
    public UsageVersion() { this(1, 0); }
    public UsageVersion(int major, int minor) { m_major = major; m_minor = minor; }
    /** The stored form: major * 1000000 + minor * 1000, as a double. */
    public double encode() { return m_major * 1000000.0 + m_minor * 1000.0; }
}
