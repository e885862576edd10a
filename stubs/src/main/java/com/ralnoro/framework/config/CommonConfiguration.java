// Stand-in for the platform's configuration common to all applications.
package com.ralnoro.framework.config;

public interface CommonConfiguration extends com.ralnoro.framework.config.common.CommonConfiguration {

	/** Location (URL or file) of the remote services properties. */
	String getRemoteServices();
}
