// Stand-in for the platform's configuration of an application.
package com.ralnoro.svcs.config.client;

public interface ApplicationConfiguration
{
    String getName();

    String getSoftwareVersion();

    default String getProductId() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getProductId");
	}
}
