// Stand-in for the platform's signed-in user context.
package com.ralnoro.services.user;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;

public interface UserContextInterface {
    String getUserName();

    IdentityInterface getPerson() throws Exception;

    ServerInterface getAuthServer() throws Exception;
}
