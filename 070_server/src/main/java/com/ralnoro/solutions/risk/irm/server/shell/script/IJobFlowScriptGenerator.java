package com.ralnoro.solutions.risk.irm.server.shell.script;

import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowMutable;

/**
 * Generators return the path of the script they wrote, so callers can locate it inside the
 * personal federated area without rebuilding the path.
 */
public interface IJobFlowScriptGenerator {
    /**
     * Generate JobFlow scripts for given JobFlow under specified personal
     * federationID
     *
     * @param federationId personal federationID
     * @param changed      mutable job flow
     * @return generated job flow full path
     */
    String generateJobFlowScript(String federationId, JobFlowMutable changed);

    /**
     * The generated job flow scripts will be physically saved under this
     * director in a personal federation area.
     */
    public static final String PATH_CLIENT_SCRIPTS = "client_scripts";

    /**
     * The generated job flow scripts will be physically saved under sub
     * directories inside this folder.
     */
    public static final String PATH_GENERATED = "generated";

}
