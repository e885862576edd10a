// Stand-in for the platform's com.ralnoro.services.storedprocess.metadata.StoredProcessAlertItemInterface (services.storedprocess.metadata): only the members this program calls.
package com.ralnoro.services.storedprocess.metadata;

public interface StoredProcessAlertItemInterface {

	default String getProperty(String path) throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getProperty");
	}

	default com.ralnoro.services.publish.metadata.PackageInterface getResults() throws Exception {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getResults");
	}
}
