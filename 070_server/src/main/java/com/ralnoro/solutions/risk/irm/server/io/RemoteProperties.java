/*
 * Holds the property keys and OS values used to choose the IO mode, and turns property text into a
 * boolean.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoteProperties {
	private static final Logger logger = LogManager.getLogger(RemoteProperties.class);
	
	/**
	 * This field is not final, so code can assign it another key at run time.
	 */
	public static String FORCE_WS_IO_PROP = "com.ralnoro.solutions.risk.irm.server.io.forcewsio";
	
	public static final String FORCE_JAVA_IO_PROP = "com.ralnoro.solutions.risk.irm.server.io.forcejavaio";
	/**
	 * These keys end with a dot and are prefixes rather than complete property names.
	 */
	public static final String REMOTE_OS_PROP_BASE = "com.ralnoro.solutions.risk.irm.server.io.remote.os.";
	public static final String REMOTE_HOST_NAME_PROP_BASE = "com.ralnoro.solutions.risk.irm.server.io.remote.hostname.";
	public static final String REMOTE_NUM_CPU_PROP_BASE = "com.ralnoro.solutions.risk.irm.server.io.remote.numcpu.";
	public static final String REMOTE_SAS_VERSION_PROP_BASE = "com.ralnoro.solutions.risk.irm.server.io.remote.sasversion.";
	public static final String REMOTE_SAS_RELEASE_PROP_BASE = "com.ralnoro.solutions.risk.irm.server.io.remote.sasrelease.";
	
	public static final String WINDOWS_OS_VALUE = "WIN";
	public static final String LINUX_OS_VALUE = "LAX";
	
	/**
	 * Matching ignores case. The accepted true words are true, t, yes and y, and the false words
	 * are false, f, no and n. A null name, a null value or any other text returns defaultValue.
	 * For example, "Y" gives true, while "1" gives the default, and only the invalid-text case is
	 * logged as such.
	 */
	public static boolean getBooleanProperty(String propName, String propValue, boolean defaultValue) {
		boolean out = defaultValue;
		if ((propName != null) && (propValue != null)) {
			logger.debug("Resolving boolean property '" + propName + "' using value '" + propValue + "'.");
			if (propValue.equalsIgnoreCase("true") || propValue.equalsIgnoreCase("t") || propValue.equalsIgnoreCase("yes") || propValue.equalsIgnoreCase("y")) {
				out = true;
				logger.debug("Property '" + propName + "' is true.");
			}
			else if (propValue.equalsIgnoreCase("false") || propValue.equalsIgnoreCase("f") || propValue.equalsIgnoreCase("no") || propValue.equalsIgnoreCase("n")) {
				out = false;
				logger.debug("Property '" + propName + "' is false.");
			}
			else{
				logger.debug("Property '" + propName + "' value ('" + propValue + "') is invalid, using default value=" + defaultValue);
			}
		}
			
		return out;
	}
}
