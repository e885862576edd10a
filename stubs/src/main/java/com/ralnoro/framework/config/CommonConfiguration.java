// Stand-in for the platform's configuration common to all applications.
package com.ralnoro.framework.config;

public interface CommonConfiguration {

	/** Location (URL or file) of the remote services properties. */
	String getRemoteServices();
}
