// Stand-in for the platform's CMetadata (com.ralnoro.metadata.remote).
package com.ralnoro.metadata.remote;

public interface CMetadata {
}
