// Stand-in for the platform's registry of the installed applications: application name to its ApplicationInfo.
package com.ralnoro.framework.config;

import java.util.TreeMap;

public class ApplicationRegistry extends TreeMap<String, ApplicationInfo> {

	private static final long serialVersionUID = 1L;
}
