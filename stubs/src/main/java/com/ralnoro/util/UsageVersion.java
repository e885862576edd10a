// Stand-in for the platform usage version of a stored document: a major and a minor number.
package com.ralnoro.util;

public class UsageVersion {
    private final int major;
    private final int minor;

    public UsageVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor() { return major; }
    public int getMajorVersion() { return major; }
    public int getMinor() { return minor; }

    /** The version as the number stored with the document: major times 1000000 plus minor. */
    public double encode() {
        return major * 1000000.0 + minor;
    }

    public String toString() { return major + "." + minor; }

    /** The version of the number stored with a document (see encode). */
    public static UsageVersion decode(double encoded) {
        return new UsageVersion((int) (encoded / 1000000), (int) (encoded % 1000000));
    }

    /** This version lies between the oldest and the newest compatible version. */
    public boolean isCompatible(UsageVersion oldest, UsageVersion newest) {
        return encode() >= oldest.encode() && encode() <= newest.encode();
    }
}
