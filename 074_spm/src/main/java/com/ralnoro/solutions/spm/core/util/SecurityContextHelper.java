package com.ralnoro.solutions.spm.core.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.commons.webservice.omrclient.ServiceRegistryHelper;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.remoting.client.SASClientHttpServiceProxy;

import java.rmi.RemoteException;

import javax.security.auth.Subject;

import org.apache.log4j.Logger;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * SecurityContextHelper is used for setting up a security context based on the
 * current session parameters.
 * 
 * 
 */
public class SecurityContextHelper {

    private static final Logger logger = Logger.getLogger( SecurityContextHelper.class );

    /**
     * Instance of this singleton object.
     */
    private static final SecurityContextHelper instance = new SecurityContextHelper();

    /**
     * SessionContext that this object is setup to.
     */
    private SessionContextInterface sessionContext;

    /**
     * AuthenticationService that is created to support authentication of each
     * session as needed.
     */
    private AuthenticationServiceInterface authService;

    /**
     * Returns a SecurityContextHelper instance.
     * 
     * @return SecurityContextHelper instance.
     */
    public static SecurityContextHelper getInstance() {
        // One shared instance holds the session and auth service for the whole JVM, which is why
        // the mutating methods below are synchronized on it.
        return instance;
    }

    /**
     * Clear the security context.
     */
    public synchronized void clearSecurityContext() {

        // The holder's context is read before it is cleared so the matching middle-tier session
        // can be logged off first.
        SecurityContext secContext = SecurityContextHolder.getSecurityContext();

        // log off, if needed
        if ( ( secContext != null ) && ( authService != null ) ) {
            authService.logoff( secContext );
        }        

        // clear out the other objects
        SecurityContextHolder.clear();
        // Dropping sessionContext makes the next setSecurityContext or changeSecurityContext call
        // log on again for any session.
        sessionContext = null;
        authService = null;

    }

    /**
     * Create a security context based on the passed in sessions values. This
     * may first clear out an old security context if is is found to already
     * exist.
     * 
     * @param sessionContext the session context on which to base the security
     *        context.
     * @throws AuthenticationException
     * @throws ServiceException
     * @throws RemoteException
     */
    public synchronized void setSecurityContext(
            SessionContextInterface sessionContext ) throws AuthenticationException,
            ServiceException, RemoteException {

        // Validate whether the current security context matches the session
        // context passed
        boolean secContextAlreadySet = false;
        SecurityContext secContext = SecurityContextHolder.getSecurityContext();
        // Reference equality is used, so an equal but different session object forces a fresh
        // logon; a matching session with no context in the holder also triggers a reset.
        if ( ( this.sessionContext == sessionContext ) && (secContext != null ) ) {
            secContextAlreadySet = true;
        }

        // determine whether the security context needs to be reset
        if ( ! secContextAlreadySet ) {
            resetSecurityContext( sessionContext );
        }

    }

    /**
     * Method for specifically resetting the authentication when needed.
     * 
     * @param sessionContext the session context on which to base the security
     *        context.
     * @throws AuthenticationException
     * @throws ServiceException
     * @throws RemoteException
     */
    public synchronized void changeSecurityContext(
            SessionContextInterface sessionContext )
            throws AuthenticationException, ServiceException, RemoteException {

        // determine whether the authentication needs to be reset
        if ( this.sessionContext != sessionContext ) {
            // Unlike setSecurityContext, this does not check the holder, so the same session with
            // a cleared holder is not logged on again.
            resetSecurityContext( sessionContext );
        }

    }

    /**
     * Always clears first, then records the new session even if logon later fails, so a failed
     * logon is not retried for the same session by changeSecurityContext.
     */
    private void resetSecurityContext( SessionContextInterface sessionContext ) throws AuthenticationException,
            ServiceException, RemoteException {

        // clear out the existing security context
        clearSecurityContext();
        this.sessionContext = sessionContext;
        // A null sessionContext throws a NullPointerException here, after the old context has
        // already been cleared.
        UserContextInterface userContext = sessionContext.getUserContext();

        // Get the auth service
        getServices( userContext );

        SecurityContext secContext = null;

        // authService stays null when no service registry URL is found, in which case only a
        // warning is logged.
        if ( authService != null ) {

            String domain = userContext.getAuthServer().getDomain();
            UserIdentityInterface id = userContext.getIdentityByDomain( domain );

            // Password logon is used only when both principal and credential are Strings;
            // otherwise the user's principals and credentials are wrapped in a Subject.
            if ( ( id != null ) && ( id.getPrincipal() != null )
                    && ( id.getPrincipal() instanceof String )
                    && ( id.getCredential() != null )
                    && ( id.getCredential() instanceof String ) ) {

                String userid = ( String )id.getPrincipal();
                String password = ( String )id.getCredential();

                // logon to the middle tier
                try {
                    secContext = authService.logon( userid, password );
                } catch ( Throwable t ) {
                    logger.error( "Error authenticating user to the SAS middle tier.", t );
                }

            } else {
                // The false flag leaves the Subject writable, as the Subject constructor defines.
                Subject subject = new Subject( false, userContext.getPrincipals(),
                        userContext.getPublicCredentials(), userContext.getPrivateCredentials() );
                SubjectMatter sm = new SubjectMatter( subject );

                // logon to the middle tier
                try {
                    secContext = authService.logon( sm );
                } catch ( Throwable t ) {
                    logger.error( "Error authenticating user to the SAS middle tier.", t );
                }
            }

        } else {
            logger.warn( "No authentication service available. No automatic authentication performed." );
        }

        // The holder is set only on successful logon; otherwise it stays cleared from the earlier
        // clearSecurityContext call.
        if ( secContext != null ) {
            SecurityContextHolder.setSecurityContext( secContext );
        } else {
            logger.warn( "Could not log onto middle tier. No automatic authentication performed." );
        }

    }

    /**
     * Get the authentication service instance.
     * 
     * @param userContext the session userContext.
     * @throws ServiceException
     * @throws RemoteException
     */
    private void getServices( UserContextInterface userContext )
            throws ServiceException, RemoteException {

        // A new registry proxy and auth service proxy are built on each reset, and each one
        // replaces the previous authService.
        String serviceRegistryURL = ServiceRegistryHelper.getClientAccessURL( userContext );

        if ( serviceRegistryURL != null ) {

            // create a proxy factory for communicating with the service registry
            HttpInvokerProxyFactoryBean serviceRegistryFactory = new HttpInvokerProxyFactoryBean();
            serviceRegistryFactory.setServiceUrl( serviceRegistryURL );
            serviceRegistryFactory
                    .setServiceInterface( ServiceRegistryInterface.class );
            // afterPropertiesSet must run after the URL and interface are set, or the factory has
            // no proxy to return from getObject.
            serviceRegistryFactory.afterPropertiesSet();

            // get the service registry
            ServiceRegistryInterface serviceRegistry = 
                ( ServiceRegistryInterface )serviceRegistryFactory.getObject();
            
			SASClientHttpServiceProxy authServiceFactory = new SASClientHttpServiceProxy( 
					serviceRegistry, AuthenticationServiceInterface.class );
			
			// Initializes the proxy before getObject, the same as for the registry factory above.
			authServiceFactory.afterPropertiesSet();
			authService = ( AuthenticationServiceInterface )authServiceFactory.getObject();
        } else {
            logger.info( "No service registry URL found, WIP is not available." );
        }

    }
}
