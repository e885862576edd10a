package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.data.DataServicesFactory;

import java.io.IOException;
import java.sql.Connection;
import java.util.Properties;

/**
 * Extends JdbcConnector to provide JDBC connection utilities for an
 * SPM datamart. This implementation obtains a connection using the
 * "SPMDS.view" connection properties.
 */
public class DatamartConnector extends JdbcConnector {

	/**
	 * Read once when the object is built; later changes to the properties source are not picked up
	 * by this instance.
	 */
	private Properties _connectionProperties;

	/**
	 * Constructs a DatamartConnector object.
	 */
	public DatamartConnector() throws IOException {
		_connectionProperties = DataServicesFactory.getConnectionProperties("SPMDS.view");
	}

	/**
	 * Obtains a connection to the SPM datamart.
	 * Don't forget to close the connection when you're done!
	 */
	public Connection getConnection() throws Exception {
		// Each call opens a new connection that the caller owns and must close.
		return DataServicesFactory.getConnection(_connectionProperties);
	}
}
