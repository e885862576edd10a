// Stand-in for the platform's remote metadata object Report (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface Report extends CMetadata {
}
