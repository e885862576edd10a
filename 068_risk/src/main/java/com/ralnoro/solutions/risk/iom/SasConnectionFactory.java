package com.ralnoro.solutions.risk.iom;

import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.data.SqlConnectionFactory;

/**
 * Combines SQL connection and workspace factories with explicit workspace cleanup.
 */
public interface SasConnectionFactory extends SqlConnectionFactory, ConfigurationBasedWorkspaceSessionFactory {
  
  /**
   * Cleans up the workspace session ensuring the workspace is closed.
   * @throws Exception
   */
  public void closeWorkspaceSession(RiskSession riskSession) throws Exception;

}
