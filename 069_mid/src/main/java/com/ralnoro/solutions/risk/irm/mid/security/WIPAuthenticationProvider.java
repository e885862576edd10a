/*
 * Logs a user in by building a Spring Security context from the user id and password, then opening
 * a local session for that context through the WIP user session factory. Both results are returned
 * together in an AuthenticationContext. Logoff clears both references again. The domain argument
 * appears only in the log message.
 */
package com.ralnoro.solutions.risk.irm.mid.security;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.risk.irm.mid.api.BipSecurityException;
import com.ralnoro.solutions.risk.irm.mid.appconfig.WIPServiceLocator;
import com.ralnoro.solutions.risk.irm.mid.security.api.RiskLoginException;
import com.ralnoro.solutions.risk.irm.mid.spring.Spring;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;
import com.ralnoro.svcs.authentication.helper.SecurityContextFactoryBean;
import com.ralnoro.svcs.authentication.helper.SpringSecurityContextFactory;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.context.SecurityContext;

public class WIPAuthenticationProvider implements AuthenticationProvider {

	private final Logger logger = Logger.getLogger(getClass());

	@Override
	public AuthenticationContext login(String userId, String password, String domain)
			throws BipSecurityException {
		SecurityContext securityContext = null;

		UrlGeneratorInterface urlGenerator = (UrlGeneratorInterface) Spring.getContext().getBean("svcs.urlGenerator");
		// Login fails with IllegalStateException when this bean is absent, before any credentials
		// are checked.
		if (null == urlGenerator) {
			throw new IllegalStateException("URL Generator not initialized.");
		}
		try {
			securityContext = createSecurityContext(userId, password);
			SessionContextInterface sessionContext = WIPServiceLocator.getWIPUserSessionFactory().getLocalSession(securityContext);
			AuthenticationContext ctx = new AuthenticationContext();
			ctx.setSecurityContext(securityContext);
			ctx.setSessionContext(sessionContext);
			logger.info("User " + userId + " is logged in domain " + domain + " with CAS");
			return ctx;
		} catch (BadCredentialsException e) {
			// BadCredentialsException is a RuntimeException, so this clause must stay ahead of the
			// RuntimeException clause or rejected passwords would surface as RiskLoginException.
			throw new BipSecurityException("AUTHENTICATION", e);
		} catch (RuntimeException e) {
			 logger.error(e);
			 // Any other unchecked failure, such as a session factory error, is logged and
			 // rethrown as a login exception.
			 throw new RiskLoginException(e);
		} catch (Exception e) {
		      // Checked exceptions can come only from createSecurityContext, which declares throws
		      // Exception.
		      String msg = LocaleHelper.getFormattedMessage("irm.midtier.info.bugInRepoHelper.txt", e);
			  logger.error(msg);
		      throw new RuntimeException(msg,e);
		}
	}
	private SecurityContext createSecurityContext(String userId, String password) throws Exception {

		SpringSecurityContextFactory contextFactory = 
				(SpringSecurityContextFactory)Spring.lookup("springSecurityContextFactory");
		SecurityContextFactoryBean factory = new SecurityContextFactoryBean();
		factory.setSpringSecurityContextFactory(contextFactory);
		factory.setLoginId(userId);
		factory.setPassword(password);
		// Must run after the setters and before getObject, so that the factory has the login id
		// and password when it builds the context.
		factory.afterPropertiesSet();
		return  factory.getObject();
	}

	@Override
	public void logoff(AuthenticationContext ctx) {
		// Only the references held by ctx are cleared; the session itself is not told to close
		// here.
		ctx.setSecurityContext(null);
		ctx.setSessionContext(null);
	}
}
