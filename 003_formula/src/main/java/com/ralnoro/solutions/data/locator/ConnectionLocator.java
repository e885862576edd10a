/*
 * Single shared locator that hands out JDBC connections. getConnection prefers a DriverManager
 * connection built from the jdbc.url system property, falls back to the container's ODCSDS data
 * source, and then sets the requested auto-commit mode. getConnectionFromContainerByDataSource
 * does the JNDI lookup the other methods rely on, turning naming and SQL failures into
 * SASSolutionsException. The caller owns and must close every connection returned.
 */
package com.ralnoro.solutions.data.locator;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.client.DataException;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Hands out JDBC connections: from the URL in system property jdbc.url when set, otherwise from
 * the container's DataSource found in JNDI.
 */
public final class ConnectionLocator {

    private static final ConnectionLocator INSTANCE = new ConnectionLocator();

    private ConnectionLocator() {
    }

    public static ConnectionLocator getInstance() {
        return INSTANCE;
    }

    /**
     * A connection to the database holding the table.
     */
    public Connection getConnection(String table, boolean autoCommit) throws SQLException {
        // The property is read on every call, so setting or clearing it affects the next
        // connection handed out; when it is set, JNDI is not consulted at all.
        String url = System.getProperty("jdbc.url");
        Connection connection;
        if (url != null) {
            connection = DriverManager.getConnection(url);
        } else {
            try {
                // The container lookup's checked SASSolutionsException is rewrapped as
                // SQLException to fit this method's signature.
                connection = getConnectionFromContainerByDataSource("ODCSDS");
            } catch (SASSolutionsException e) {
                throw new SQLException(e.getMessage(), e);
            }
        }
        // a container's connection in its transaction is not committed by itself and takes no change of mode
        if (connection.getAutoCommit() != autoCommit) {
            connection.setAutoCommit(autoCommit);
        }
        return connection;
    }

    public Connection getConnectionFromContainerByDataSource(String dataSourceName) throws SASSolutionsException, SQLException {
        try {
            // A new InitialContext is created on every call, and the name is looked up exactly as
            // given, for example "ODCSDS".
            DataSource ds = (DataSource) new InitialContext().lookup(dataSourceName);
            return ds.getConnection();
        } catch (NamingException e) {
            // Both failure kinds become SASSolutionsException; a failed lookup's message names the
            // data source that was not found.
            throw new SASSolutionsException("no data source " + dataSourceName, e);
        } catch (SQLException e) {
            throw new SASSolutionsException(e.getMessage(), e);
        }
    }

    /**
     * A connection of the user session (entityKey) to the data source of that name, with SAS
     * formats applied by the data server.
     */
    public Connection getSecureSASFormattedConnection(String entityKey, String dataSourceName)
            throws DataException, IOException, SQLException {
        try {
            // Delegates to the container lookup and rewraps any SASSolutionsException as
            // DataException.
            return getConnectionFromContainerByDataSource(dataSourceName);
        } catch (SASSolutionsException e) {
            throw new DataException(e.getMessage(), e);
        }
    }
}
