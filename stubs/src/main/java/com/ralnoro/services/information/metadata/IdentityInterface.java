// Stand-in for the metadata server's person or group.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.RepositoryInterface;

public interface IdentityInterface {
    String getName() throws Exception;

    RepositoryInterface getRepository() throws Exception;
}
