// Stand-in for the platform's signed-in user context.
package com.ralnoro.services.user;

import com.ralnoro.services.information.ServerInterface;

import java.util.List;
import com.ralnoro.services.information.metadata.IdentityInterface;

public interface UserContextInterface {
    String getUserName();

    String getResolvedUserId() throws Exception;

    IdentityInterface getPerson() throws Exception;

    ServerInterface getAuthServer() throws Exception;

    /** The user's logins (UserIdentityInterface) for an authentication domain. */
    List getIdentitiesByDomain(String domain, boolean includeGroups, String filter) throws Exception;

    void enableLocalAdminMode(String domain) throws Exception;
}
