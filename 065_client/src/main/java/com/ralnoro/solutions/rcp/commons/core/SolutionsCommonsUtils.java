package com.ralnoro.solutions.rcp.commons.core;

import org.osgi.framework.Bundle;

/**
 * Helpers shared by the solutions plug-ins.
 */
public final class SolutionsCommonsUtils {

	private SolutionsCommonsUtils() {
	}

	/**
	 * The id of a plug-in: its bundle's symbolic name when it runs in OSGi, else the PLUGIN_ID constant of
	 * its activator class.
	 */
	public static String getPluginID(Object activator, Bundle bundle) {
		if (bundle != null) {
			return bundle.getSymbolicName();
		}
		try {
			return (String) activator.getClass().getField("PLUGIN_ID").get(null);
		} catch (Exception e) {
			return activator.getClass().getPackage().getName();
		}
	}

	/**
	 * The first exception of the given type in the chain of causes that starts with t, or null.
	 */
	public static Throwable getExceptionInChain(Throwable t, Class type) {
		for (Throwable cause = t; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
			if (type.isInstance(cause)) {
				return cause;
			}
		}
		return null;
	}
}
