// Stand-in for the platform's StoredProcessInterface (com.ralnoro.services.storedprocess.metadata).
package com.ralnoro.services.storedprocess.metadata;

public interface StoredProcessInterface {
}
