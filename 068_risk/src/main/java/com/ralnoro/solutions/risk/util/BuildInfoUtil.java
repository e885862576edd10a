/*
 * Static access to build details, loaded once from buildinfo.xml through the default BuildInfo
 * constructor when the class initialises; a parse failure there surfaces as an initialisation
 * error of this class.
 */
package com.ralnoro.solutions.risk.util;

public class BuildInfoUtil {

	private static final BuildInfo BUILD_INFO = new BuildInfo();

	public static String getBuildId() {
		return BUILD_INFO.getBuildId();
	}

	public static String getBuildTimeStamp() {
		return BUILD_INFO.getBuildTimeStamp();
	}

	public static String getApplicationDataValue(String name) {
		return BUILD_INFO.getApplicationDataValue(name);
	}
	
}
