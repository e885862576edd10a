/*
 * Creates, upgrades, deletes and versions the model database of a server configuration, and
 * registers a library's tables. The calls that return an ArrayList hand it back to the caller.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import java.util.ArrayList;

public interface IModelDatabaseService
{
    /**
     * Interface fields are implicitly public, static and final, so every implementer shares this
     * separator, taken from the local JVM.
     */
    String LINE_SEPARATOR = System.getProperty("line.separator");

    ArrayList createDatabase(IServerConfiguration config) throws ProfitabilityManagementException;
    boolean databaseExists(IServerConfiguration config);
    ArrayList deleteDatabase(IServerConfiguration config) throws ProfitabilityManagementException;
    /**
     * Fails only with a CodeExecutionException, which can carry the server's log lines.
     */
    ArrayList registerTables(SASLibrary library) throws CodeExecutionException;
    void rollBackDataVersion(IServerConfiguration configuration, Integer version) throws ProfitabilityManagementException;
    void updateDataVersion(IServerConfiguration configuration, Integer currentVersion) throws ProfitabilityManagementException;
    ArrayList updateDatabase(IServerConfiguration config, int version) throws ProfitabilityManagementException;
}
