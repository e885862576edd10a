// Stand-in for the maker's remote metadata API: a machine.
package com.ralnoro.metadata.remote;

public interface Machine extends CMetadata {
}
