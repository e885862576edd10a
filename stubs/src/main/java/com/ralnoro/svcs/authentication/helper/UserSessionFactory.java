// Stand-in for the platform's factory of platform sessions for signed-in web users.
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import org.springframework.security.core.context.SecurityContext;

public interface UserSessionFactory
{
    SessionContextInterface getLocalSession(SecurityContext securityContext) throws Exception;

    UserContextInterface getLocalUser();

    /** The platform session of the web user of this thread. */
    default SessionContextInterface getLocalSession()
    {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getLocalSession");
    }
}
