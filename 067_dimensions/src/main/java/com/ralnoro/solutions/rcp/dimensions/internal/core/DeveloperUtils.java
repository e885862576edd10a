/*
 * Reports whether developer or debug mode is on for the dimensions component, true if the
 * commons-wide check passes or if the level the commons core gives for DEV_MODE_PROPERTY_NAME
 * qualifies.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core;

public final class DeveloperUtils {
	private static final String DEV_MODE_PROPERTY_NAME="DevMode.Dimensions";

	public static boolean isDeveloperMode() {
		// The || short-circuits, so the component-level lookup runs only when global developer
		// mode is off.
		return com.ralnoro.solutions.rcp.commons.core.DeveloperUtils.isDeveloperMode()||com.ralnoro.solutions.rcp.commons.core.DeveloperUtils.isDeveloperMode(
				com.ralnoro.solutions.rcp.commons.core.DeveloperUtils.getDeveloperModeLevel(DEV_MODE_PROPERTY_NAME));
	}

	public static boolean isDebugMode() {
		return com.ralnoro.solutions.rcp.commons.core.DeveloperUtils.isDebugMode()||com.ralnoro.solutions.rcp.commons.core.DeveloperUtils.isDebugMode(
				com.ralnoro.solutions.rcp.commons.core.DeveloperUtils.getDeveloperModeLevel(DEV_MODE_PROPERTY_NAME));
	}
}
