/*
 * Creates SQL connections by wrapping an IOM workspace in an MVAConnection, obtaining a workspace
 * from the configured session factory when the caller supplies none.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.iom.ConfigurationBasedWorkspaceSessionFactory;

import java.sql.Connection;
import java.util.Properties;

/**
 * Uses a com.ralnoro.rio.MVAConnection object as the Connection
 */
public class MVAConnectionFactory implements SqlConnectionFactory
{
  private ConfigurationBasedWorkspaceSessionFactory _sessionFactory;

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.risk.data.SqlConnectionFactory#getConnection(com.ralnoro.solutions.risk.RiskSession, com.ralnoro.iom.SAS.IWorkspace, java.util.Properties)
   */
  public Connection getConnection(RiskSession session, IWorkspace workspace, Properties props)
    throws Exception
  {
    // A null workspace requires setWorkspaceSessionFactory to have been called; otherwise the
    // caller's workspace is used as given.
    if (workspace == null)
    {
      workspace = _sessionFactory.getWorkspaceSession(session);
    }
    // Null properties are replaced by an empty Properties object, so the connection always
    // receives a non-null set.
    MVAConnection mvaConnection = new MVAConnection(workspace, props == null ? new Properties() : props);
    return mvaConnection;
  }

  public void setWorkspaceSessionFactory(ConfigurationBasedWorkspaceSessionFactory sessionFactory)
  {
    _sessionFactory = sessionFactory;
  }
  
  protected ConfigurationBasedWorkspaceSessionFactory getSessionFactory()
  {
    return _sessionFactory;
  }

}
