// Stand-in for the metadata server's server component (a server and its authentication domains).
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface ServerComponentInterface {
    String getClassIdentifier() throws Exception;

    List getDomains() throws Exception;
}
