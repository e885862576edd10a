// Stand-in for the platform's com.ralnoro.services.storedprocess.metadata.StoredProcessAlertItemInterface (services.storedprocess.metadata): only the members this program calls.
package com.ralnoro.services.storedprocess.metadata;

public interface StoredProcessAlertItemInterface {
}
