/*
 * One shared instance hands out JDBC connections by asking ConnectionLocator for the container
 * data source with the given name.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Hands out the connections of a user session (its entity key) to a data source of the container.
 */
public final class SecureConnectionLocator {

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final SecureConnectionLocator INSTANCE = new SecureConnectionLocator();

    private SecureConnectionLocator() {
    }

    public static SecureConnectionLocator getInstance() {
        return INSTANCE;
    }

    public Connection getSecureConnection(String entityKey, String dataSourceName)
            throws SASSolutionsException, SQLException, IOException {
        return ConnectionLocator.getInstance().getConnectionFromContainerByDataSource(dataSourceName);
    }
}
