// Stand-in for the platform's metadata store type.
package com.ralnoro.metadata.remote;

public interface MdStore {
}
