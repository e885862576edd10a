package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.api.SessionFactory;

import org.apache.commons.pool.PoolableObjectFactory;


/**
 * Factory for creating sessions for the session pool.
 *
 */
public class PoolableSessionFactory implements PoolableObjectFactory
{

  /**
   * This is called when a session is obtained from the pool.
   * It assures that a user is actively logged in if the session is logged out.
   *
   */
  public void activateObject(Object obj) throws Exception
  {
    final SessionImpl session = (SessionImpl) obj;
    //  The following code is for the cached session vs. session pooling
    if (session.isLoggedOut())
    {
      // Credentials come from system properties. A missing userid makes getBytes throw
      // NullPointerException, so the borrow fails.
      final String userId = System.getProperty("com.ralnoro.solutions.risk.irm.mid.userid");
      final String password = System.getProperty("com.ralnoro.solutions.risk.irm.mid.password");
      final String domain = System.getProperty("com.ralnoro.solutions.risk.irm.mid.domain");
 
      // The user id is Base64-encoded before it is passed in. The password is passed as given.
      session.loginLocally(java.util.Base64.getEncoder().encodeToString(userId.getBytes()), password, domain);
    }
  }

  /**
   * Assures logout of this session.
   */
  public void destroyObject(Object obj) throws Exception
  {
    final SessionImpl session = (SessionImpl) obj;
    // The session is logged out before SessionFactory releases its resources.
    session.logoutLocally();
    SessionFactory.shutdown(session);
  }

  /**
   * Creates a new session object of type local.
   */
  public Object makeObject() throws Exception
  {
    final SessionImpl session = new SessionImpl(true);
    return session;
  }

  /**
   * Currently unused.
   */
  public void passivateObject(Object obj) throws Exception
  {
  }

  /**
   * Validates a session. The only thing that could be wrong with the session is that the database
   * connection is no longer valid. We can rely on other code to validate this IMHO.
   */
  public boolean validateObject(Object arg0)
  {
    // Every session is always treated as valid, so the pool never discards one for failing
    // validation.
    return true;
  }
}
