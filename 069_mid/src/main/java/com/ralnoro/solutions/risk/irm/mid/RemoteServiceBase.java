/*
 * Base for service implementations that reach everything through the session that
 * SessionImpl.getCurrentSession() returns, so each helper needs a current session in place. From
 * that session come the PersistenceManager, security helper, repository helper and user id. The
 * class creates prepared statements and Hibernate SQL queries on either the transactional
 * connection or the SAS connection, and the close overloads hand cleanup to
 * PersistenceManager.close.
 */
package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.api.Session;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.mid.security.SecurityHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;
import org.hibernate.SQLQuery;

public abstract class RemoteServiceBase
{
  public static final Logger logger = Logger.getLogger(RemoteServiceBase.class);
  public static Logger getLogger()
  {
    return logger;
  }
  
  protected static <ServiceType> ServiceType getService(Session session, Class<ServiceType> mbeanClass)
  {
    // Goes through Server.getServer(), which constructs the Server singleton on first use.
    return Server.getServer().getService(session, mbeanClass);
  }
  
  protected SessionImpl getSessionImpl()
  {
    return SessionImpl.getCurrentSession();
  }
  
  protected org.hibernate.Session dbSession()
  {
    return getPersistenceManager().getCurrentSessionTrans();
  }
  
  protected org.hibernate.Session sasSession()
  {
    return getPersistenceManager().getCurrentSessionSAS();
  }
  
  public void close(Statement stmt, ResultSet rs)
  {
    PersistenceManager.close(stmt, rs);
  }
  
  public void close(Statement stmt)
  {
    // The single-argument overloads pass null for the resource not given.
    PersistenceManager.close(stmt, null);
  }
  
  public void close(ResultSet rs)
  {
    PersistenceManager.close(null, rs);
  }
  
  public PreparedStatement prepareStatement(String sql) throws SQLException
  {
    PreparedStatement stmt = getPersistenceManager().createPreparedStatementTransacted(sql);
    // Fetches 100 rows per round trip on the transactional connection; the SAS variant below uses
    // 200.
    stmt.setFetchSize(100); // TODO: make configurable
    return stmt;
  }
  
  /**
   * Executes this statement.
   * @param stmt the statement to execute.
   * @return the result set.
   * @throws SQLException if an error occurred executing the statement.
   */
  protected ResultSet executeQuery(PreparedStatement stmt) throws SQLException
  {
    // A protected hook, so subclasses can change how queries are executed.
    return stmt.executeQuery();
  }
  
  protected PreparedStatement prepareStatementSAS(String sql) throws SQLException
  {
    PreparedStatement stmt = getPersistenceManager().createPreparedStatementSAS(sql);
    stmt.setFetchSize(200); // TODO: make configurable
    return stmt;
  } 
  
  protected PersistenceManager getPersistenceManager()
  {
    // Looks up the current session again on every call and caches nothing, so the result follows
    // whichever session is current at call time.
    return getSessionImpl().getPersistenceManager();
  }
  
  protected SecurityHelper getSecurityHelper()
  {
    return getSessionImpl().getSecurityHelper();
  }
  
  protected RepositoryHelper getRepositoryHelper()
  {
    return getSessionImpl().getRepositoryHelper();
  }
  
  protected String getUserId()
  {
    return getSessionImpl().getUserId();
  }

  protected SQLQuery createSQLQuery(String sql)
  {
    // Logs the full SQL text at debug level before the query is built.
    logger.debug("SQL: " + sql);
    return dbSession().createSQLQuery(sql);
  }

  protected SQLQuery createSASSQLQuery(String sql)
  {
    logger.debug("SQL: " + sql);
    // Same query factory as sasSession().createSQLQuery(sql).
    return getPersistenceManager().getCurrentSessionSAS().createSQLQuery(sql);
  }
}
