// Stand-in for the platform information-map (intelligent query) API: the metadata service of information maps.
package com.ralnoro.iquery.metadata;

import java.util.List;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.iquery.metadata.physical.SASWorkspaceServer;
import com.ralnoro.iquery.metadata.business.InformationMap;

public interface IntelligentQueryMetadataServiceInterface {
    default InformationMap newInformationMap(SessionContextInterface session) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold newInformationMap");
	}
    default List<SASWorkspaceServer> getSoftwareServers(SessionContextInterface session, List<Class> types) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getSoftwareServers");
	}
}
