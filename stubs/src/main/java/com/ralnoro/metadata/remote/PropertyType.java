// Stand-in for the platform's remote metadata object PropertyType (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface PropertyType extends CMetadata {
}
