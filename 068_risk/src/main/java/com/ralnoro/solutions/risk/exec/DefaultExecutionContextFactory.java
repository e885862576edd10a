/*
 * Produces execution contexts, each owning a fresh RiskSession for the same user as a source
 * session. setSourceSession must run first and picks the path: if the user's identity carries a
 * credential, every context logs in again with that user id, password and domain. Otherwise
 * sessions are cloned from the remote session named by the source session's remote context key,
 * which needs the remote session service and secured user set.
 */
package com.ralnoro.solutions.risk.exec;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.RiskSessionFactory;
import com.ralnoro.solutions.risk.foundation.FoundationHelper;

import java.util.Locale;

import org.apache.log4j.Logger;

public class DefaultExecutionContextFactory implements ExecutionContextFactory
{
  private UserServiceInterface _userService;
  private SessionServiceInterface _sessionService;
  private RiskSessionFactory<SessionContextInterface> _riskSessionFactory;
  static Logger log = Logger.getLogger(DefaultExecutionContextFactory.class);
  private String _domain;
  private String _userId;
  private String _password;
  private Locale _locale;
  private UserContextInterface _securedUser;
  private SessionServiceInterface _remoteSessionService;
  private RiskSession _clonedSession;
  private RiskSession _sourceSession;

  
  /**
   * {@inheritDoc}
   */
  public void setSourceSession(RiskSession session)  throws Exception
  {
    UserContextInterface currentUser = FoundationHelper.getUserContext(session);
    _domain = currentUser.getAuthServer().getDomain();

    UserIdentityInterface sourceIdentity = currentUser.getIdentityByDomain(_domain);
    _userId = sourceIdentity.getPrincipal().toString();
    // A null credential leaves _password null, and newExecutionContext uses that null to choose
    // the cloning path.
    Object cred = sourceIdentity.getCredential();
    if (cred != null)
    {
      _password = cred.toString();
    }
    else
    {
      _sourceSession = session;
      // The first clone is made here, so a failure to clone surfaces when the source session is
      // set rather than on first use.
      _clonedSession = cloneSession(session);
    }
    _locale = session.getLocale();
  }

  public ExecutionContext newExecutionContext() throws Exception
  {
    log.debug("Creating new execution context");
    if (_password == null)
    {
      RiskSession riskSession = _clonedSession;
      // The pre-built clone is handed out once and cleared, so two contexts never receive the same
      // session, which each would destroy; later calls clone afresh from _sourceSession.
      _clonedSession = null;
      if (riskSession == null)
      {
        riskSession = cloneSession(_sourceSession);
      }
      return new DefaultExecutionContext(riskSession);
    }
    else
    {
      // A new login per context: a user context, then a session context for it, then the user
      // linked back to that session context before the risk session is created.
      UserContextInterface x_userContext = _userService.newUser(_userId, _password, _domain);
      SessionContextInterface x_sessionContext = _sessionService.newSessionContext(x_userContext);
      x_userContext.setSessionContext(x_sessionContext);
      
      RiskSession riskSession = _riskSessionFactory.createSession(x_sessionContext, _locale);
      return new DefaultExecutionContext(riskSession);
    }
  }

  private RiskSession cloneSession(RiskSession fromSession) throws Exception
  {
    // The attribute must hold a String key; the secured user is the identity used to look up the
    // other user's session.
    String sessionKey = (String)fromSession.getAttribute("remote.context.key");
    SessionContextInterface remoteSessionContext = _remoteSessionService.getSessionContext(_securedUser, sessionKey);
    UserContextInterface remoteUserContext = remoteSessionContext.getUserContext();

    // The remote user context is copied through its byte-array form into a user context of the
    // local user service, and a new local session context is built on it.
    UserContextInterface myUserContext = _userService.fromByteArray(remoteUserContext.toByteArray());
    SessionContextInterface mySessionContext = _sessionService.newSessionContext(myUserContext);

    return _riskSessionFactory.createSession(mySessionContext, fromSession.getLocale());
  }

  /**
   * @param userService the userService to set
   */
  public void setUserService(UserServiceInterface userService)
  {
    _userService = userService;
  }

  /**
   * @param sessionService the sessionService to set
   */
  public void setSessionService(SessionServiceInterface sessionService)
  {
    _sessionService = sessionService;
  }

  /**
   * @param remoteSessionService the sessionService to set
   */
  public void setRemoteSessionService(SessionServiceInterface remoteSessionService)
  {
    _remoteSessionService = remoteSessionService;
  }


  /**
   * @param riskSessionFactory the riskSessionFactory to set
   */
  public void setRiskSessionFactory(
      RiskSessionFactory<SessionContextInterface> riskSessionFactory)
  {
    _riskSessionFactory = riskSessionFactory;
  }
  
  /**
   * The securedUser is used to access other user sessions. It should only be
   * set when cloning remote user sessions.
   * 
   * @see setUserService
   * 
   * @param securedUser
   */
  public void setSecuredUser(UserContextInterface securedUser)
  {
    _securedUser = securedUser;
  }


}
