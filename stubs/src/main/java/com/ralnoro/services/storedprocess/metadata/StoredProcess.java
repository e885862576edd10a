// Stand-in for the platform's StoredProcess (com.ralnoro.services.storedprocess.metadata).
package com.ralnoro.services.storedprocess.metadata;

public class StoredProcess {
}
