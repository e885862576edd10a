// Stand-in for the platform's usage version of a metadata document: major and minor number, encoded as one number.
package com.ralnoro.util;

public class UsageVersion {

	private final int major;

	private final int minor;

	public UsageVersion(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	/** The version as stored on a document: major times 1000000 plus minor. */
	public double encode() {
		return major * 1000000d + minor;
	}

	public String toString() {
		return major + "." + minor;
	}
}
