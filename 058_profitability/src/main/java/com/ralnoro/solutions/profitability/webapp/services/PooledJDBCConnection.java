/*
 * Holds one JDBC connection opened for a library through a MidtierServerConnection. create must
 * run before getConnection, which returns null before create and after close. close is
 * synchronized and idempotent: a later call finds null and does nothing. If closing throws
 * SQLException, the error is logged and the reference is still cleared.
 */
package com.ralnoro.solutions.profitability.webapp.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PooledJDBCConnection implements IPooledConnection {

	public void create(MidtierServerConnection connection, SASLibrary library)
		throws ProfitabilityManagementException	{
		log.debug("PooledJDBCConnection:create() - create JDBC connection to " + library.getLibnameStatement());
		this.connection = connection.getJDBCConnection(library);
	}

	public Connection getConnection() {
		return connection;
	}

	public synchronized void close() {
		if (null != connection)	{
			log.debug("close JDBC connection");
			try	{
				connection.close();
			} catch (SQLException e) {
				log.error("PooledJDBCConnection:close()", e);
			}
			// Cleared even when close failed, so the wrapper never returns a connection it has
			// tried to close.
			connection = null;
		}
	}

	Connection connection = null;
	
	private static final Log log = LogFactory.getLog(PooledJDBCConnection.class);
}
