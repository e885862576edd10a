/*
 * Serves SQL connections and workspace sessions through one factory by forwarding each request to
 * a collaborator injected through a setter, keeping no other state.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.data.SqlConnectionFactory;

import java.sql.Connection;
import java.util.Properties;

public class DefaultSasConnectionFactory implements SasConnectionFactory {

  private ConfigurationBasedWorkspaceSessionFactory _workspaceSessionFactory;
  private SqlConnectionFactory _sqlConnectionFactory;
  
  public void closeWorkspaceSession(RiskSession riskSession) throws Exception {
  }

  public Connection getConnection(RiskSession riskSession, IWorkspace iws, Properties properties)
      throws Exception {
    // Requires setSqlConnectionFactory to have been called first; the session, workspace and
    // properties are passed through as given.
    return _sqlConnectionFactory.getConnection(riskSession, iws, properties);
  }

  public IWorkspace getWorkspaceSession(RiskSession riskSession) throws Exception {
    // Requires setWorkspaceFactory to have been called first.
    return _workspaceSessionFactory.getWorkspaceSession(riskSession);
  }

  public void setWorkspaceFactory(ConfigurationBasedWorkspaceSessionFactory factory) {
    _workspaceSessionFactory = factory;
  }
  public void setSqlConnectionFactory(SqlConnectionFactory sqlConnectionFactory) {
    _sqlConnectionFactory = sqlConnectionFactory;
  }


}
