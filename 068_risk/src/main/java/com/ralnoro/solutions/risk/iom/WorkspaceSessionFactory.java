package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;

/**
 * Opens workspace sessions from a named configuration.
 */
public interface WorkspaceSessionFactory {

	/**
	 * Tries to establish a session in the SAS system, using the input configuration name.
	 * @param riskSession The SAS session (used for cacheing the IWorkspace connections across
	 * certain user actions)
	 * @param configurationName The name of the configuration to use to generate the connection params
	 * @param pooled Flag representing whether the user session should be pooled
	 * @return the workspace session
	 */
	public IWorkspace newWorkspaceSession(RiskSession riskSession, String configurationName, boolean pooled) throws Exception;

}
