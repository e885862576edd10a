// Stand-in for the platform's configuration common to all applications, as the applications read it: the metadata
// server user. A member that an implementation does not hold is refused.
package com.ralnoro.framework.config.common;

public interface CommonConfiguration {

	/** The metadata server user of the applications. */
	default String getMetadataUserid() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getMetadataUserid");
	}

	default String getMetadataPassword() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getMetadataPassword");
	}

	default String getMetadataDomain() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getMetadataDomain");
	}
}
