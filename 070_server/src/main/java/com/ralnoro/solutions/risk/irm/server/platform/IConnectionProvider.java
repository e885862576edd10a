package com.ralnoro.solutions.risk.irm.server.platform;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Every connection acquired from a provider should be handed back through releaseConnection on the
 * same provider.
 */
public interface IConnectionProvider {
    /**
     * Acquire a connection from the connection pool managed by the provider.
     */
    public java.sql.Connection acquireConnection() throws SQLException;

    /**
     * Return a connection to the connection pool managed by the provider.
     */
    public void releaseConnection(Connection conn) throws SQLException;

    /**
     * Shutdown the provider and close the connections it holds.
     */
    public void shutdown() throws SQLException;
}
