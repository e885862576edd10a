// Stand-in for the metadata server's application server context.
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface ServerContextInterface {
    String getName() throws Exception;

    List getServers() throws Exception;
}
