// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.OMAResourceFactory (iquery.metadata.physical): only the members this program calls.
package com.ralnoro.iquery.metadata.physical;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.metadata.remote.PhysicalTable;

public class OMAResourceFactory {
    public static Object getReposObject(PhysicalTable table, SessionContextInterface session, MetadataServerInterface server) {
        throw new UnsupportedOperationException("No information-map server is available: getReposObject is refused");
    }
}
