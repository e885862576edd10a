// Stand-in for the platform's com.ralnoro.iquery.metadata.physical.SASWorkspaceServer (iquery.metadata.physical): only the members this program calls.
package com.ralnoro.iquery.metadata.physical;

public class SASWorkspaceServer {
    public String getLabel() {
        throw new UnsupportedOperationException("No information-map server is available: getLabel is refused");
    }
}
