/*
 * Hook run on each newly opened workspace, given the risk session that requested it.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;

public interface WorkspaceSessionInitializer {

	public void initialize(RiskSession riskSession, IWorkspace iWorkspace) throws Exception;

}
