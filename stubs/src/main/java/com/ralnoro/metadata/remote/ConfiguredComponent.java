// Stand-in for the platform's remote metadata object ConfiguredComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface ConfiguredComponent extends CMetadata {
}
