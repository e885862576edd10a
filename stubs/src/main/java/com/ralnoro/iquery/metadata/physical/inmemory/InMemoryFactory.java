// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.inmemory.InMemoryFactory (iquery.metadata.physical.inmemory): only the members this program calls.
package com.ralnoro.iquery.metadata.physical.inmemory;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.iquery.metadata.physical.SASWorkspaceServer;
import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;

public class InMemoryFactory {
    private static final InMemoryFactory INSTANCE = new InMemoryFactory();

    public static InMemoryFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Always throws here, whereas the platform's factory returns a new library object.
     */
    public InMemorySASLibrary newUserDefinedSASLibrary(String libref, String path, String engine, String options, SessionContextInterface session, IntelligentQueryMetadataServiceInterface service, SASWorkspaceServer server) {
        throw new UnsupportedOperationException("No information-map server is available: newUserDefinedSASLibrary is refused");
    }
}
