package com.ralnoro.solutions.metric.util;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.framework.config.common.CommonConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * Holds a superuser security context and a metadata user context, both built once when the class
 * loads and shared by all callers.
 */
public class SecurityUtil
{
    
    private static final SecurityContext superUserSecurityContext;
    
    private static final UserContextInterface metadataUCI;
    
    /*
     * Both the superuser security context and the metadata user context
     * are created once, when the class is loaded.
     */
    static
    {
        // Get the superuser security context 
        try
        {
            //
            // Obtain the Role User
            //
            UserContextInterface user =
                SolutionsUserLocator.getInstance().getRoleUser();
            SessionContextInterface userSession = user.getSessionContext();
            SecurityManagementDelegate securityManager =
            	new SecurityManagementDelegate();
            superUserSecurityContext =
                securityManager.createSecurityContext(userSession.getEntityKey());
            
            // Checked inside the try, so this error is caught below and wrapped again.
            if(superUserSecurityContext == null)
                throw new ExceptionInInitializerError("Unable to retrieve SuperUser.");
            
        } catch (Throwable e)
        {
            System.err.println("Error retrieving SuperUser");
            // Any failure makes the class unusable; later uses throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
        
        // Now the metadata user context.
        String userid = null;
        try
        {
            CommonConfiguration common =
            	CommonLocator.getInstance().getCommonConfiguration();
            // Load the metadata credentials
            userid = common.getMetadataUserid();
            String password = common.getMetadataPassword();
            String domain = common.getMetadataDomain();
            // Create the user context
            UserServiceInterface userService =
                SASServicesFactory.getUserService();
            // The credentials come from the common configuration, not from any caller.
            metadataUCI = userService.newUser(userid, password, domain);
            
            // Get a new session context and assign it to the user context.
            SessionServiceInterface sessionService =
                SASServicesFactory.getSessionService();
            SessionContextInterface sci =
                sessionService.newSessionContext(metadataUCI);
            // Lock the session context and keep the lock under the startup key.
            Object sessionLock =
                sci.lock("com.ralnoro.solutions.finance.models" +
                                ".util.server.SecurityUtil");
            // Keeps the lock object in the session under the startup key so it stays reachable.
            sci.setAttribute("sas.solutions.finance.startup.lock.key",
                             sessionLock);
            // Set the updated context on the user context.
            metadataUCI.setSessionContext(sci);
            
            // Runs after the setSessionContext call above, which would already have thrown on
            // null.
            if(metadataUCI == null)
                throw new ExceptionInInitializerError(
                "Unable to create user " + userid);
        } catch (Throwable e)
        {
            // Because this is running in a static block, System.err is
            // used instead of the Logger output file...
            System.err.println("Error creating user " + userid 
                    + ": " + e);
            // A user initialization failure can carry several causes, and each is printed.
            if(e instanceof UserInitializationException)
            {
                Exception[] ea = ((UserInitializationException)e).getExceptions();
                for(int i = 0; i < ea.length; i++)
                {
                    Exception exp = ea[i];
                    System.err.println(exp);
                }
            }
            
            throw new ExceptionInInitializerError(e);
        }
    }
    
    private static final String STARTUP_LOCK_KEY = 
        "sas.solutions.finance.startup.lock.key";
    
    
    /**
     * This method retrieves the super user security context
     * @return com.ralnoro.svcs.authentication.client.SecurityContext
     */
    public static SecurityContext getSuperUser(SecurityContext sc){
    	
    	// The caller's context is accepted but does not affect the result; the same shared
    	// superuser context is always returned.
    	ObjectUtil.touch(sc);
    	
        return superUserSecurityContext;
    }
    
    /**
     * This method returns the User Context Interface of the metadata user
     * configured in the common configuration
     * @return com.ralnoro.services.user.UserContextInterface
     */
    public static UserContextInterface getMetadataUser(SecurityContext sc) {
    	
    	// The caller's context does not affect the result; the same shared metadata user is always
    	// returned.
    	ObjectUtil.touch(sc);
        return metadataUCI;
        
    }

}
