// Stand-in for the platform information-map (intelligent query) API: maps are read from the information-map server, which is not part of this build, so it refuses.
package com.ralnoro.iquery.metadata.business;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.services.session.SessionContextInterface;

public final class InformationMapFactory {
    private static final InformationMapFactory INSTANCE = new InformationMapFactory();

    public static InformationMapFactory getInstance() {
        return INSTANCE;
    }

    public InformationMap newInformationMap(SessionContextInterface session, IntelligentQueryMetadataServiceInterface service,
            BriefInformationMap brief) throws MetadataException {
        throw new MetadataException("No information-map service is available for " + brief);
    }
}
