/*
 * Loads a library into LASR under a workspace library name, and unloads it again, for a session.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

public interface LasrLoader {
    void loadToLasr(RiskSession session, String workspaceLibrary,
            String libraryName) throws Exception;

    void unloadFromLasr(RiskSession session, String workspaceLibrary) throws Exception;
}
