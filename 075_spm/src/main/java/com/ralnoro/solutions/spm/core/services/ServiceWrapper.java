package com.ralnoro.solutions.spm.core.services;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Locale;

/**
 * Static helpers for creating and inspecting session contexts through remote services.
 */
public class ServiceWrapper
{
     /**
     * Creates a session context using the input credentials.
     * @param userName
     * @param password
     * @param domain
     * @return SessionContextInterface
     * @throws Exception
     */
    public static SessionContextInterface createSessionContext(String userName, String password, String domain)
                throws Exception
    {
        // validate input
        validateLoginParams( userName, password, domain );
        
        // create a UserContext by passing in the user credentials
        UserServiceInterface usi = CoreHelper.getRemoteUserService();
        // The assert only checks when assertions are enabled; otherwise a null result is passed
        // on.
        UserContextInterface uci = usi.newUser( userName, password, domain );
        assert (null != uci);
        
        // create a session context using the UserContext
        SessionServiceInterface ssi = CoreHelper.getRemoteSessionService();
        SessionContextInterface sci = ssi.newSessionContext( uci );
        assert (null != sci);
        
        return sci;
    }
    

    /**
     * Retrieves the name from the UserContext, within the SessionContext.
     * @param sci
     * @return String
     * @throws Exception
     */
    public static String getUserId(SessionContextInterface sci)
                throws Exception
    {
        // validate input
        Utility.validateSessionContext( sci );
        
        // get the UserContext from the SessionContext
        UserContextInterface uci = sci.getUserContext();
        // The session context is validated first, so only a missing user context reaches this
        // branch.
        if (uci != null)
        {
            return uci.getName();    
        }
        else
        {
            return "";
        }
    }
    
    /**
     * Verifies that the input is valid.
     * @param userName
     * @param password
     * @param domain
     * @throws ExceptionCoreBaseUnchecked
     */
    private static void validateLoginParams(String userName, String password, String domain)
    {
        // the password is not checked
        if (    Utility.stringIsValid( userName, false, false)
             && Utility.stringIsValid( domain,   false, false)
             )
        {
            return;
        }
        // The message is looked up in the default locale, not the user's.
        String errorMsg = ResourceMgr.getResourceString(
                                                        EnumCoreModule.SERVICES, 
                                                        Locale.getDefault(), 
                                                        "invalidLoginParams.ex.txt" 
                                                        );
        throw new ExceptionCoreBaseUnchecked( errorMsg );
    }
}
