// Stand-in for the platform's description of an installed application: where it is served.
package com.ralnoro.framework.config;

public interface ApplicationInfo {

	String getHostServerName();

	String getHomePage();

	String getPath();

	int getPort();

	String getUri();
}
