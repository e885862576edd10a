/*
 * Turns session context ids into session contexts, user contexts and SecurityDTOs for the web
 * services. init reads three environment properties, creates a user context once through the user
 * service, and keeps it in trustedUserContext. Every later session lookup passes that context to
 * the session service. The three setters must run before init, and init before any public getter,
 * or the lookups dereference null fields.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.OMRHelper;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.util.Properties;

public final class SecurityHelper {

	/**
	 * Created once in init and reused for every getSessionContext call, so all lookups share one
	 * user context.
	 */
	private UserContextInterface trustedUserContext;
	private String trustedUser;
	private String trustedPW;
	private String authDomain;

	private SessionServiceInterface sessionService;
	private UserServiceInterface userService;
	private Properties environmentProperties;

	public void setSessionService(SessionServiceInterface sessionService) {
	    this.sessionService = sessionService;
    }

	public void setUserService(UserServiceInterface userService) {
    	this.userService = userService;
    }

	public void setEnvironmentProperties(Properties environmentProperties) {
		this.environmentProperties = environmentProperties;
	}

	/**
	 * Reads the keys omr_user, omr_password and metadata.domain. A missing key yields null, and
	 * that null is passed on to newUser as is.
	 */
	public void init() throws UserInitializationException, RemoteException,
	        ServiceException {
		trustedUser = environmentProperties.getProperty("omr_user");
		trustedPW = environmentProperties.getProperty("omr_password");
		authDomain = environmentProperties.getProperty("metadata.domain");
		
		trustedUserContext = getUserContextDirectly(trustedUser, trustedPW, authDomain);
	}

	/**
	 * Asks the session service to resolve the id, passing the user context that init stored.
	 */
	private SessionContextInterface getSessionContext(String sessionCtxId)
	        throws RemoteException {
		SessionContextInterface sessionContext = sessionService
		        .getSessionContext(trustedUserContext, sessionCtxId);
		return sessionContext;
	}

	public SecurityDTO getSecurityDTO(String sessionCtxId)
	        throws RemoteException, HCMCoreException {
		// Builds a new OMRHelper on every call and returns the SecurityDTO it derives from the
		// resolved session context.
		OMRHelper omrHelper = new OMRHelper();
		SessionContextInterface sessionContext = getSessionContext(sessionCtxId);
		return omrHelper.getSecurityDTO(sessionContext);
	}

	public UserContextInterface getUserContext(String sessionCtxId)
	        throws IllegalStateException, RemoteException {
		// Resolves the session on each call and returns that session's user context; nothing is
		// cached per session id.
		return getSessionContext(sessionCtxId).getUserContext();

	}

    private UserContextInterface getUserContextDirectly(String userId, String pwd, String domain)
            throws UserInitializationException, RemoteException, ServiceException {
        
        // Delegates the login to the user service, so its exceptions propagate through init.
        return userService.newUser(userId, pwd, domain);
    }

}
