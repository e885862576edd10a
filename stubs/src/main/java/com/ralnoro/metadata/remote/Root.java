// Stand-in for the platform's remote metadata object Root (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface Root extends CMetadata {
}
