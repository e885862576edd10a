// Stand-in for the platform's description of an installed application: where it is served.
package com.ralnoro.framework.config;

public interface ApplicationInfo {

	String getId();

	String getName();

	String getDescription();

	void setDescription(String description);

	String getProductID();

	String getServerIPAddress();

	String getMetadataCreated();

	String getMetadataUpdated();

	String getHostServerName();

	String getHomePage();

	String getPath();

	int getPort();

	String getUri();

	/** The URL of the application: its host, port and URI. */
	default String getUriWithHostName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getUriWithHostName");
	}
}
