package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;

/**
 * Abstracted interface for supplying an IOM Workspace instance
 */
public interface ConfigurationBasedWorkspaceSessionFactory {
    /**
     * Callers own the returned workspace and are expected to close it.
     */
    public IWorkspace getWorkspaceSession(RiskSession riskSession) throws Exception;
}
