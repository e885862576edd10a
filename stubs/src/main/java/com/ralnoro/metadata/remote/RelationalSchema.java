// Stand-in for the platform's remote metadata object RelationalSchema (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface RelationalSchema extends CMetadata {
}
