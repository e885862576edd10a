// Stand-in for the platform's PropertySet (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface PropertySet {
}
