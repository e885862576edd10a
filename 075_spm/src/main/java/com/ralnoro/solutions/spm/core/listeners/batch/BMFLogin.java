/*
 * Opens, reuses and closes sessions for batch runs, and reports each outcome in a LoginDataBean.
 * loginUser authenticates with user name, password and domain through the remote user and session
 * services. loginTrustedUser builds a user context without a password, first from the local user
 * service and then from the trusted user factory, and turns it into a remote session.
 * getCurrentSessionCredentials wraps an existing session found by entity key, and doLogout logs
 * off only sessions that were not passed in that way. The factory sits in a static field that
 * setTrustedUserFactory must fill before the trusted fallback can work.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.helper.TrustedUserFactory;

import org.apache.log4j.Logger;

public class BMFLogin 
{

	/**
	 * Shared by all callers. It is null until setTrustedUserFactory runs, and is used only when
	 * the local user lookup fails.
	 */
	private static TrustedUserFactory tuf;
	
	private static Logger logger = Logger.getLogger(BMFLogin.class.getName());
	private static final String TRUSTED_DOMAIN = "MidtierInternal";
	private static final String DEFAULT_DOMAIN = "DefaultAuth";
	
	private static final String IMSG_BEGIN_LOGIN_PREFIX = "Begin normal login,user=";
	private static final String IMSG_BEGIN_LOGINTRUSTED_PREFIX = "Begin trusted login,user=";
	private static final String IMSG_BEGIN_LOGIN_MIDDLE = ",password=";
	private static final String IMSG_BEGIN_LOGIN_END = ",domain=";
	
	private static final String EMSG_AUTHENTICATION_FAILED = "ERROR:  Normal User authentication failed";
	private static final String EMSG_AUTHENTICATION_LOCALUSER_FAILED = "ERROR:  Trusted Local User authentication failed, trying Remote...";
	private static final String EMSG_AUTHENTICATION_REMOTEUSER_FAILED = "ERROR:  Trusted Remote User authentication failed";
	private static final String EMSG_AUTHENTICATION_TRUSTEDUSER_FAILED = "ERROR:  Trusted User authentication failed";
	
	private static final String EMSG_GETTING_CREDENTIALS = "ERROR:  Getting login credentials failed";
	private static final String EMSG_LOGOUT = "ERROR:  Logging out failed";
	private static final String IMSG_AUTHENTICATION_OK = "User authentication succeeded, entity key=";
	
	public static void setTrustedUserFactory(TrustedUserFactory truf)
	{
		tuf = truf;
	}
	
	/**
	 * Authenticates the user with user name, password and domain (normal authentication).
	 * A blank domain falls back to the default domain.
	 * @param user
	 * @param password
	 * @param domain
	 * @return LoginDataBean
	 */
	public static LoginDataBean loginUser(String user, String password, String domain)
	{
		SessionContextInterface sce = null;
		
		StringBuffer sb = null;
		String d = domain;
		// Example: a null or blank domain authenticates against DefaultAuth; any other value is
		// passed through unchanged.
		if(Utility.isBlank(d))
		{
			d = DEFAULT_DOMAIN;
		}
		if(logger.isDebugEnabled())
		{
			sb = new StringBuffer(150);
			// the password itself is never written to the log
			sb.append(IMSG_BEGIN_LOGIN_PREFIX).append(user).append(
                IMSG_BEGIN_LOGIN_MIDDLE).append("********").append(
                IMSG_BEGIN_LOGIN_END).append(d);
			logger.debug(sb.toString());
		}
		
		LoginDataBean lBean = new LoginDataBean();
		
		try
		{
			UserServiceInterface userService = CoreHelper.getRemoteUserService();
			UserContextInterface uc = userService.newUser(user, password, d);
			SessionServiceInterface ssi = CoreHelper.getRemoteSessionService();
			sce = ssi.newSessionContext(uc);
			// A null session context counts as a failed login without an exception. On success,
			// the entity key both identifies the session and fetches the security DTO.
			if(sce!=null)
			{
				lBean.setEntityKey(sce.getEntityKey());
				lBean.setSecDTO(SecurityMgr.getSecurityDTO(sce.getEntityKey()));
				lBean.setAuthenticationSuccessful(true);
				if(logger.isDebugEnabled())
				{
					// sb is non-null here because it was created under the same debug check above.
					sb.setLength(0);
					sb.append(IMSG_AUTHENTICATION_OK).append(sce.getEntityKey());
					logger.debug(sb.toString());
				}
			}
			else
			{
				lBean.setAuthenticationSuccessful(false);
				if(logger.isDebugEnabled())
				{
					logger.debug(EMSG_AUTHENTICATION_FAILED);
				}
			}
		}
		catch(Exception e)
		{
			// Any failure in the services leaves the bean marked unsuccessful. The session context
			// set below is then null, unless the failure came after newSessionContext had
			// returned.
			lBean.setAuthenticationSuccessful(false);
			logger.error(EMSG_AUTHENTICATION_FAILED, e);
		}
		
		lBean.setSessionContext(sce);
		
		return lBean;
	}
	
	/**
	 * Authenticates the user as a trusted user, first locally and then through the
	 * trusted user factory.
	 * @param user
	 * @return LoginDataBean
	 */
	public static LoginDataBean loginTrustedUser(String user)
	{
		StringBuffer sb = null;
		if(logger.isDebugEnabled())
		{
			sb = new StringBuffer(150);
			sb.append(IMSG_BEGIN_LOGINTRUSTED_PREFIX).append(user);
			logger.debug(sb.toString());
		}
		
		LoginDataBean lBean = new LoginDataBean();

		UserServiceInterface ulocal  = CoreHelper.getLocalUserService();
		UserServiceInterface uremote = CoreHelper.getRemoteUserService();		
		SessionServiceInterface ssiRemote = CoreHelper.getRemoteSessionService();		
		SessionContextInterface sci = null;
		UserContextInterface uci = null;

		try
		{
			// Get the local User context
			uci = ulocal.getUser(user);
			// A null local user is turned into an exception, so the same catch handles it and
			// falls back to the trusted user factory.
			if(uci==null)
			{
				throw new Exception();
			}
			lBean.setAuthenticationSuccessful(true);
		}
		catch(Exception e)
		{
			logger.info(EMSG_AUTHENTICATION_LOCALUSER_FAILED);

			try
			{
				// Needs tuf to have been set by setTrustedUserFactory. Any failure here, including
				// an unset factory, is caught below and leaves the bean without a user context.
				uci = tuf.create(user);
				if(uci!=null)
				{
					lBean.setAuthenticationSuccessful(true);
				}
			}
			catch(Exception ee)
			{
				logger.error(EMSG_AUTHENTICATION_REMOTEUSER_FAILED,ee);
				if(logger.isDebugEnabled())
				{
					ee.printStackTrace();
				}
			}
		}
		
		// The remote step runs only when one of the two lookups produced a user context. The
		// success flag set so far is provisional and is overwritten by the outcome of the remote
		// session.
		if (uci!=null && lBean.isAuthenticationSuccessful())
		{	
			// get a remote User context
			try
			{
				// The local or factory-made context is serialized to bytes and rebuilt by the
				// remote user service, so the session is opened from a context that the remote
				// service produced.
				UserContextInterface remote = uremote.fromByteArray(uci.toByteArray());// Get a remote usercontext
				sci = ssiRemote.newSessionContext(remote); // pass to get the session 
				if(sci!=null)
				{
					String entityKey = sci.getEntityKey();
					lBean.setSessionContext(sci);
					lBean.setEntityKey(entityKey);
					lBean.setSecDTO(SecurityMgr.getSecurityDTO(entityKey));
					lBean.setAuthenticationSuccessful(true);
				}
				else
				{
					lBean.setAuthenticationSuccessful(false);
				}
			}
			catch(Exception e)
			{
				lBean.setAuthenticationSuccessful(false);
				logger.error(EMSG_AUTHENTICATION_TRUSTEDUSER_FAILED,e);
			}
			if(logger.isDebugEnabled())
			{
				// sb exists here because it was created under the same debug check at the start of
				// the method.
				sb.setLength(0);
				sb.append(IMSG_AUTHENTICATION_OK).append(lBean.getEntityKey());
				logger.debug(sb.toString());
			}
		}
		else
		{
			// Reached when neither the local service nor the factory gave a user context; no
			// session or entity key is set on the bean.
			logger.error(EMSG_AUTHENTICATION_TRUSTEDUSER_FAILED);
		}
		
		return lBean;
	}
	
	/**
	 * Gets the credentials of an already existing session for the given entity key.
	 * @param entityKey
	 * @return LoginDataBean
	 */
	public static LoginDataBean getCurrentSessionCredentials(String entityKey)
	{
		SessionServiceInterface ssi = CoreHelper.getRemoteSessionService();
		SessionContextInterface sci = null;
		LoginDataBean lBean = new LoginDataBean();
		
		ssi = CoreHelper.getRemoteSessionService();
		try
		{
			sci = ssi.getSessionContext(entityKey);
			// Success only when the key names a session; the service returns null for an unknown key.
			lBean.setAuthenticationSuccessful(sci != null);
		}
		catch(Exception e)
		{
			logger.error(EMSG_GETTING_CREDENTIALS,e);
			lBean.setAuthenticationSuccessful(false);
		}
		lBean.setSessionContext(sci);
		// The entity key is copied back even when the lookup failed, so callers must check the
		// success flag rather than the key.
		lBean.setEntityKey(entityKey);
		// Marking the bean as passed in makes doLogout skip the logoff, so this existing session
		// stays open.
		lBean.setPassedInSession(true);
		
		return lBean;
	}
	
	/**
	 * Logs out, unless the session was passed in.
	 * @param lBean
	 */
	public static void doLogout(LoginDataBean lBean)
	{
		// Beans from getCurrentSessionCredentials are skipped. For all others, logoff needs a
		// session context, so a failed login with no context does nothing.
		if(!lBean.isPassedInSession())
		{
			try
			{
				SessionContextInterface sessionContext = lBean.getSessionContext();
				if(sessionContext!=null)
				{
					// The security context for logoff is derived from the session context, not
					// from the security DTO stored in the bean.
					SecurityContext securityContext = SecurityMgr.getSecurityDTO(sessionContext);
					CoreHelper.getAuthenticationService().logoff(securityContext);
				}
			}
			catch(Exception e)
			{
				// Logoff errors are only logged, so a failing logoff does not propagate to the
				// caller.
				logger.error(EMSG_LOGOUT,e);
			}
		}
	}
	
}
