/*
 * Wraps a JDBC connection as a pooled connection whose close does nothing, so releasing the
 * wrapper never closes the wrapped connection.
 */
package com.ralnoro.solutions.profitability.common.core.services.connection;

import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;

import java.sql.Connection;

public class PooledSASConnection implements IPooledConnection
{
    /**
     * Stores the given connection as is; null is accepted and later returned unchanged.
     */
    public PooledSASConnection(Connection connection)
    {
        this.connection = connection;
    }

    public Connection getConnection()
    {
        return connection;
    }

    public void close()
    {
// The wrapped connection is intentionally left open
    }

    private Connection connection = null;
}
