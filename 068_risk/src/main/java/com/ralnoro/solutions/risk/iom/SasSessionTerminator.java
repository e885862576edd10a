package com.ralnoro.solutions.risk.iom;

import com.ralnoro.risk.common.RiskSession;

/**
 * Ends the workspace session held by a risk session.
 */
public interface SasSessionTerminator
{
    /**
     * Closes the workspace session held by the given session.
     *
     * @param session session
     */
    void closeWorkspaceSession(RiskSession session)
            throws Exception;
}
