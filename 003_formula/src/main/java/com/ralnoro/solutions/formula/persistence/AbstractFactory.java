/*
 * Supplies persistence factories with a JDBC connection taken either from a URL system property or
 * from a named container data source.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Abstract class for the persistence factories.  Handles obtaining
 * a JDBC connection.
 *
 */
public abstract class AbstractFactory {

	/**
	 * The property is read once when the class loads, so setting jdbc.url later has no effect.
	 */
	private static final String jdbcUrl = System.getProperty("jdbc.url");
    
    /**
     * Obtain a JDBC connection from the system property or the EIS connection
     * locator.
     */
    protected Connection getConnection() throws SQLException {
        if (jdbcUrl != null) {
            // When the property is set, DriverManager is used and the data source is never
            // consulted.
            return DriverManager.getConnection(jdbcUrl);            
        } else {
            try {
                return ConnectionLocator.getInstance()
						.getConnectionFromContainerByDataSource("ODCSDS");
            } catch (SASSolutionsException sse) {
                // The checked SASSolutionsException is wrapped in an unchecked exception with the
                // original as its cause, so the only checked exception callers handle is
                // SQLException.
                IllegalStateException e = 
                    new IllegalStateException(sse.getMessage());
                e.initCause(sse);
                throw e;
            }
        }
    }
    
}
