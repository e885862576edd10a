package com.ralnoro.solutions.risk.irm.server.platform;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.rio.MVAConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A simple provider that just creates one connection and maintains it to
 * be returned when "pooled"
 */
public class SingleConnectionProvider implements IConnectionProvider {
	/**
	 * All callers get the same lazily created connection; release is a no-op, and the connection
	 * is only closed on shutdown.
	 */
	private static final Logger LOGGER = LogManager.getLogger(SingleConnectionProvider.class);
	
	private IDataService dataService = null;

	private Connection connection = null;

	
	public SingleConnectionProvider(IDataService iDataService) {
		dataService = iDataService;
		
	}

	/**
	 * Return the singleton connection
	 * @throws SQLException 
	 * 
	 * @see com.ralnoro.solutions.risk.irm.server.platform.IConnectionProvider#acquireConnection()
	 */
	public synchronized Connection acquireConnection() throws SQLException {
		// The connection is created on first request, so a provider that is never used never opens
		// one.
		if (connection == null) {
			connection = new MVAConnection(dataService, new Properties());
		}
		return connection;
	}

	/**
	 * Do nothing since we keep the connection around
	 * @throws SQLException 
	 * 
	 * @see com.ralnoro.solutions.risk.irm.server.platform.IConnectionProvider#releaseConnection(java.sql.Connection)
	 */
	public void releaseConnection(Connection conn) throws SQLException {
	}

	/**
	 * call <code>close</code> on the one connection
	 * @throws SQLException 
	 * 
	 * @see com.ralnoro.solutions.risk.irm.server.platform.IConnectionProvider#shutdown()
	 */
	public void shutdown() throws SQLException {
		// no connection was ever acquired
		if (connection == null) {
			return;
		}
		try {
			// A close failure is only logged, so shutdown never throws.
			connection.close();
		} catch (SQLException sqle) {
			LOGGER.error("exception during shutdown", sqle);
			//eat
		}
	}

}
