// Stand-in for the platform's remote metadata object Group (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface Group extends CMetadata {
}
