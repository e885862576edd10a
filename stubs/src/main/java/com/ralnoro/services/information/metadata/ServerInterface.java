// Stand-in for the metadata server's server definition.
package com.ralnoro.services.information.metadata;

public interface ServerInterface {
    String getName() throws Exception;

    String getClassIdentifier() throws Exception;
}
