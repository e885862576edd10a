/*
 * Hands out JDBC connections through the connection locators and turns their SASSolutionsException
 * into an IOException with the same message and cause, so callers see only IOException and
 * SQLException. Plain and SAS-formatted secure connections come from ConnectionLocator, while
 * secure ones come from SecureConnectionLocator. Data source properties are read from the class
 * path and need no connection.
 */
package com.ralnoro.solutions.data;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.security.client.SecureConnectionLocator;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * JDBC connections to the container's named data sources, plain or of a user session (entityKey),
 * and the properties of each data source (resource datasources/NAME.properties, e.g. table-name).
 */
public final class DataServicesFactory {

    private DataServicesFactory() {
    }

    public static Connection getConnection(String dataSourceName) throws IOException, SQLException {
        try {
            return ConnectionLocator.getInstance().getConnectionFromContainerByDataSource(dataSourceName);
        } catch (SASSolutionsException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static Connection getSecureConnection(String entityKey, String dataSourceName)
            throws IOException, SQLException {
        try {
            return SecureConnectionLocator.getInstance().getSecureConnection(entityKey, dataSourceName);
        } catch (SASSolutionsException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Unlike getSecureConnection, this goes through ConnectionLocator, not
     * SecureConnectionLocator.
     */
    public static Connection getSecureSASFormattedConnection(String entityKey, String dataSourceName)
            throws IOException, SQLException {
        try {
            return ConnectionLocator.getInstance().getSecureSASFormattedConnection(entityKey, dataSourceName);
        } catch (SASSolutionsException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static Properties getConnectionProperties(String dataSourceName) throws IOException {
        // The name becomes an absolute class path resource, e.g. "sales" reads
        // /datasources/sales.properties; getResourceAsStream returns null when there is no such
        // resource, so a missing file becomes this IOException rather than a NullPointerException
        // in load.
        InputStream in = DataServicesFactory.class.getResourceAsStream("/datasources/" + dataSourceName + ".properties");
        if (in == null) {
            throw new IOException("no properties of data source " + dataSourceName);
        }
        try {
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } finally {
            // Closed whether or not load succeeds; an error from a malformed file still propagates
            // after the close.
            in.close();
        }
    }
}
