// Stand-in for the metadata server's data library definition.
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface SASLibraryInterface {
    List getServers() throws Exception;
}
