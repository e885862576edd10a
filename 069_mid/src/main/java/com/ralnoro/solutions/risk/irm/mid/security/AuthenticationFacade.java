package com.ralnoro.solutions.risk.irm.mid.security;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;

import org.apache.log4j.Logger;
import org.springframework.security.core.context.SecurityContext;

/**
 * This is a facade class for login. Logins go either through the older PFS based provider
 * or through the newer WIP based provider, and this class hides that choice inside.
 */
public class AuthenticationFacade {
	
	private static final Logger logger = Logger.getLogger(AuthenticationFacade.class);
		
	/**
	 * Both providers are shared by every caller, so they must not keep per-login state in fields.
	 */
	static final AuthenticationProvider wipAuth = new WIPAuthenticationProvider();
	static final AuthenticationProvider pfsAuth = new PFSAuthenticationProvider();
		
	//keep a count on number of users currently connected to OMR
	//this will be incremented @ login() and decremented @ destroy().
	//currently used for debug msgs only.
	private static Object _loginCntLock = new Object();;
	/**
	 * Guarded by _loginCntLock; counts only WIP logins, since login increments it only on the WIP
	 * path and destroy decrements it only when a security context is present.
	 */
	private static long _loginCnt = 0;
	
	public static long getLoginCount() {
		synchronized (_loginCntLock) {
			return _loginCnt;
		}
	}

	public static long incrementLoginCount() {
		synchronized (_loginCntLock) {
			return ++_loginCnt;
		}
	}

	public static long decrementLoginCount() {
		synchronized (_loginCntLock) {
			return --_loginCnt;
		}
	}
	
	/**
	 * Returns true when userid matches, ignoring case, the mid-tier user or the trusted user
	 * system property; an unset property or a null userid never matches.
	 */
	private static boolean checkSkipWipLogin(String userid){
		logger.debug("Checking to skip WIP login userid='"+userid+"'");
		
		String midTierUser = System.getProperty("com.ralnoro.solutions.risk.irm.mid.userid");
		String trustedUser = System.getProperty("com.ralnoro.solutions.risk.irm.mid.sas_secure_userid");
		//if the user what is trying login is the trusted user or Mid-tier user used for authenticating 
		//webservices calls from client - then  login is made to PFS directly
		boolean isTrustedUser = trustedUser!=null && userid!=null 
				&& trustedUser.equalsIgnoreCase(userid);
		boolean isMidTierUser = midTierUser!=null && userid!=null 
				&& midTierUser.equalsIgnoreCase(userid);
		boolean skipWipLogin = (isTrustedUser || isMidTierUser);
		logger.debug("Checking to skip WIP login userid='"+userid
				+"' skip WIP login="+skipWipLogin);
		
		return skipWipLogin;
	}
	
	/**
	 * With WIP enabled and a user that is not skipped, the WIP provider is used and the count goes
	 * up; otherwise PFS is used and the count stays unchanged.
	 */
	public static AuthenticationContext login(String userId, String password, String domain) throws BipSecurityException {
				
		logger.debug("AuthenticationContext login userid='"+userId+"'.");
		
		boolean skipWipLogin = checkSkipWipLogin(userId);
		if(ApplicationConfig.useWIP() && !skipWipLogin){
			AuthenticationContext ctx = wipAuth.login(userId, password, domain);
			// Counted only after wipAuth.login returns, so a failed login throws first and leaves
			// the count unchanged.
			incrementLoginCount();
			logger.debug("Total OMR login count is "+getLoginCount());
			return ctx;
		}		
		else{
			return pfsAuth.login(userId, password, domain);
		}
	}

	/**
	 * Any exception from destroy or logoff is logged at debug level and swallowed, and both
	 * contexts are always cleared afterward. Passing the same ctx twice does nothing the second
	 * time. ctx must not be null.
	 */
	public static void destroy(AuthenticationContext ctx, String userId) {
				
		logger.debug("AuthenticationContext detroy userid='"+userId+"'.");
		
		SessionContextInterface _sessionContext = ctx.getSessionContext();
		SecurityContext _securityContext = ctx.getSecurityContext();
		try{
			if (_sessionContext != null) {
				logger.debug("AuthenticationFacade.destroy: calling SessionContext.destroy on: "+_sessionContext);
				_sessionContext.destroy();
				logger.info("User "+userId+" is disconnected from OMR.");				
			}
			if (_securityContext != null) {
				logger.debug("AuthenticationFacade.destroy: calling WIP logoff on: "+_securityContext);
				// If logoff throws, the decrement below is skipped, so the count stays one too
				// high.
				wipAuth.logoff(ctx);
				decrementLoginCount();
				logger.debug("User "+userId+" is logged off with WIP.");
				logger.debug("Total OMR login count is "+getLoginCount());				
			}
		}catch (Exception e) {			
			logger.debug("Got exception in AuthenticationFacade.destroy: "+e);
		}finally{
			ctx.setSecurityContext(null);
			ctx.setSessionContext(null);
		}
	}
}
