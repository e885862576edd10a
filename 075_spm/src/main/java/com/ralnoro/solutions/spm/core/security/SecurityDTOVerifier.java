/*
 * Decides whether a SecurityContext, or its key string alone, maps through SecurityMgr to a
 * session that carries a user context. The context check only adds a null guard before delegating
 * to the key check.
 */
package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public class SecurityDTOVerifier
{
    public static boolean isSecurityContextValid(
        final SecurityContext sdto )
    {
        if(sdto == null)
        {
            return false;
        }

        return isEntityKeyValid(sdto.getKey());
    }

    public static boolean isEntityKeyValid( final String entityKey )
    {
        try
        {
            SessionContextInterface sessionContext = SecurityMgr.getSessionContextFromEntityKey(entityKey);
            if(sessionContext == null)
            {
                return false;
            }

            UserContextInterface userContext = sessionContext.getUserContext();
            if(userContext != null)
            {
                return true;
            }
        }
        catch(Exception e)
        {
            // Any exception from the session lookup or getUserContext yields false instead of
            // reaching the caller.
            return false;
        }

        return false;
    }
}
