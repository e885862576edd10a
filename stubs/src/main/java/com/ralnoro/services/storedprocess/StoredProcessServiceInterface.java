// Stand-in for the platform's StoredProcessServiceInterface (com.ralnoro.services.storedprocess).
package com.ralnoro.services.storedprocess;

public interface StoredProcessServiceInterface {
}
