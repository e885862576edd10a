package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IWorkspace;

/**
 * Workspace that can also be killed, beyond closing it normally.
 */
public interface KillableWorkspace
        extends IWorkspace
{
    /**
     * Kills this workspace.
     *
     * @throws Exception If anything goes wrong during the kill of this workspace (spawned) session.
     */
    void kill()
            throws Exception;
}
