// Stand-in for the platform's AccessControlEntry (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface AccessControlEntry {
}
