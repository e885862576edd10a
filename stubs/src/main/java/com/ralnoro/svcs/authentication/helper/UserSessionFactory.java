// Stand-in for the maker's platform services: the user and session of the current web request.
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

public interface UserSessionFactory {
    UserContextInterface getLocalUser();
    SessionContextInterface getLocalSession();
}
