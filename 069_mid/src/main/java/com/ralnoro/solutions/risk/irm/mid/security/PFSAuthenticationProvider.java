/*
 * Logs a user in through StartPFS and wraps the session context in an AuthenticationContext. Each
 * failure type becomes a BipSecurityException, RiskLoginException or RuntimeException, and logoff
 * does nothing.
 */
package com.ralnoro.solutions.risk.irm.mid.security;

import com.ralnoro.report.config.StartPFS;
import com.ralnoro.services.InitializationException;
import com.ralnoro.services.security.CredentialLoginServiceException;
import com.ralnoro.services.security.LoginServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.security.api.RiskLoginException;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import org.apache.log4j.Logger;

public class PFSAuthenticationProvider implements AuthenticationProvider {
	
	private final Logger logger = Logger.getLogger(getClass());

	@Override
	public AuthenticationContext login(String userId, String password, String domain) throws BipSecurityException {
			
		try{
	        SessionContextInterface sessionContext = StartPFS.loginUser(userId, password, domain);
			
			logger.info("User "+userId+" is logged into domain "+domain);
			
			// A session without a user context counts as a failed login; this RuntimeException is
			// caught below and rethrown as RiskLoginException.
			if (sessionContext.getUserContext()==null)
				throw new RuntimeException(LocaleHelper.getMessage("irm.midtier.info.gotNullUserContext.txt"));
			
			AuthenticationContext ctx = new AuthenticationContext();
			// Only the session context is set, so AuthenticationFacade.destroy skips the WIP
			// logoff and the count decrement for this context.
			ctx.setSessionContext(sessionContext);			
			
			return ctx;
	        
	    } catch(InitializationException e){
	    	logger.error(e.getMessage(), e);
	        throw new BipSecurityException("AUTHENTICATION", e);
	    } catch(CredentialLoginServiceException e) {
	    	// Bad credentials are rethrown without logging an error, unlike the other login
	    	// failures.
	    	throw new BipSecurityException("AUTHENTICATION", e);
	    } catch(LoginServiceException e){
	    	logger.error(e);
	    	throw new BipSecurityException("AUTHENTICATION", e);
	    } catch(RuntimeException e){
	    	logger.error(e);
	    	throw new RiskLoginException(e);
	    } catch(Exception bipE) {
	    	// Any other checked exception lands here and becomes an unchecked RuntimeException
	    	// with a localized message.
	    	String msg = LocaleHelper.getFormattedMessage("irm.midtier.info.bugInRepoHelper.txt",bipE);
	    	logger.error(msg);
	    	throw new RuntimeException(msg, bipE);
	    }
	}

	@Override
	public void logoff(AuthenticationContext ctx) {
		// nothing to release for a PFS login
	}

}
