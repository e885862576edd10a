// Stand-in for the platform stored process service contract.
package com.ralnoro.services.storedprocess;

import com.ralnoro.services.RemoteServiceInterface;

public interface StoredProcessServiceInterface extends RemoteServiceInterface {
}
