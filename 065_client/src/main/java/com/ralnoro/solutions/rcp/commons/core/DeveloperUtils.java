/*
 * Reads a numeric developer level from a system property and turns it into two switches: developer
 * mode from level 1 and debug mode from level 2, so debug mode always implies developer mode.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * Developer switches: a level read from a system property ("DevMode" for all plug-ins, or the
 * plug-in's own); 1 turns on developer mode, 2 debug mode as well.
 */
public final class DeveloperUtils {

	private static final String DEV_MODE_PROPERTY_NAME = "DevMode";

	private DeveloperUtils() {
	}

	public static int getDeveloperModeLevel(String propertyName) {
		// A property that is missing or not a valid integer gives level 0, so both modes are off.
		return Integer.getInteger(propertyName, 0).intValue();
	}

	public static boolean isDeveloperMode() {
		return isDeveloperMode(getDeveloperModeLevel(DEV_MODE_PROPERTY_NAME));
	}

	public static boolean isDeveloperMode(int level) {
		return level >= 1;
	}

	public static boolean isDebugMode() {
		return isDebugMode(getDeveloperModeLevel(DEV_MODE_PROPERTY_NAME));
	}

	public static boolean isDebugMode(int level) {
		return level >= 2;
	}
}
