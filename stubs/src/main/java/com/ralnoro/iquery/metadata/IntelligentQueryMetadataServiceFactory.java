// Stand-in for the platform information-map (intelligent query) API: the information-map server is not part of this build, so it refuses.
package com.ralnoro.iquery.metadata;

public final class IntelligentQueryMetadataServiceFactory {
    public IntelligentQueryMetadataServiceFactory() {
    }

    public static IntelligentQueryMetadataServiceInterface newService() throws MetadataException {
        throw new MetadataException("No information-map metadata service is available");
    }
}
