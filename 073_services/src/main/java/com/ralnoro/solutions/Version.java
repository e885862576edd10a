package com.ralnoro.solutions;

/**
 * Version of the solutions services library.
 */
public class Version {

	static String version = "5.1.0.0";

	static String buildDate = "20140609.1440";

	public static String getVersion() {
		return version;
	}

	public static String getBuildDate() {
		return buildDate;
	}
}
