// Stand-in for the platform's configuration common to all applications.
package com.ralnoro.framework.config.common;

import java.util.Properties;

public interface CommonConfiguration {

	/** Location (URL or file) of the remote services properties. */
	String getRemoteServices();

	/** The configured value; null when the key is not configured. */
	String getValue(String key);

	Properties toProperties();

	/** The metadata server user of the applications ("metadataUserid", "metadataPassword", "metadataDomain"). */
	default String getMetadataUserid() {
		return getValue("metadataUserid");
	}

	default String getMetadataPassword() {
		return getValue("metadataPassword");
	}

	default String getMetadataDomain() {
		return getValue("metadataDomain");
	}
}
