// Stand-in for the platform information-map (intelligent query) API: the metadata service of information maps.
package com.ralnoro.iquery.metadata;

public interface IntelligentQueryMetadataServiceInterface {
}
