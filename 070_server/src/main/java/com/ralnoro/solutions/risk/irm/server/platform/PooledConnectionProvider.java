package com.ralnoro.solutions.risk.irm.server.platform;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.rio.MVAConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A simple pooled connection provider that shares a limited number of
 * MVA connections.
 */
public class PooledConnectionProvider implements IConnectionProvider {
	private static final Logger LOGGER = LogManager.getLogger(PooledConnectionProvider.class);
	public static final String MAX_POOL_SIZE = "com.ralnoro.solutions.risk.irm.server.platform.platformConnection.pooledConnectionProvider.maxSize";

	/** The dataService */
	private final IDataService dataService;
	/** The maximum size of the pool. */
	private final int maxSize;

	/**
	 * The queue holds only idle connections that were released; the allocated count is never
	 * decremented, so at most maxSize connections are created.
	 */
	private ArrayBlockingQueue<Connection> queue = null;

	private Map<Integer, Connection> acquiredMap = null;
	private int allocated = 0;

	public PooledConnectionProvider(IDataService dataSvc, int max) {
		dataService = dataSvc;
		maxSize = max;
		queue = new ArrayBlockingQueue<>(max);
		acquiredMap = new ConcurrentHashMap<>();
	}

	/**
	 * Return a new connection while fewer than the maximum have been allocated,
	 * otherwise block until one is released.
	 * @throws SQLException 
	 * 
	 * @see com.ralnoro.solutions.risk.irm.server.platform.IConnectionProvider#acquireConnection()
	 */
	public Connection acquireConnection() throws SQLException {
		Connection conn = null;

		// NOTE: Order is very important here. The queue (pool) may be
		// empty but the currently acquired number of connections may be
		// less than the max pool size. In that case, we want to
		// allocate a new connection. If I grabbed from the queue first
		// and the queue was empty I'd be blocked when I shouldn't be.
		synchronized (this) {
			// The count is checked and increased under the lock so concurrent callers cannot
			// create more than maxSize connections.
			if (allocated < maxSize) {
				// When the pool is full, no new connection is created and the caller waits for a
				// release.
				conn = new MVAConnection(dataService, new Properties());
				allocated++;
			}
		}

		if (conn == null) {
			try {
				//block on the queue until there's a connection 
				conn = queue.take();
			} catch (InterruptedException ie) {
				ie.printStackTrace();
				throw new RuntimeException(ie);
			}
		}
		
		// add conn to the acquired/in-use map
		acquiredMap.put(System.identityHashCode(conn), conn);
		return conn;
	}



	/**
	 * @throws SQLException 
	 * 
	 * @see com.ralnoro.solutions.risk.irm.server.platform.IConnectionProvider#releaseConnection(java.sql.Connection)
	 */
	public void releaseConnection(Connection conn) throws SQLException {
		try {
			//first make sure we know this connection was acquired
			Connection tracked = acquiredMap.remove(System.identityHashCode(conn));
			if (tracked == null) {
				throw new IllegalArgumentException("Cannot return connection " + conn + " to the pool, it has not been acquired");
			}
			
			//then get it back into the queue
			queue.put(conn);
		} catch (InterruptedException ie) {
			LOGGER.error("interrupted while putting on queue", ie);
			throw new RuntimeException(ie);
		}
	}



	/**
	 * iterate over all pooled connections and call <code>close</code> on them
	 * 
	 * @throws SQLException
	 * @see com.ralnoro.solutions.risk.irm.server.platform.IConnectionProvider#shutdown()
	 */
	public void shutdown() throws SQLException {
		// Only idle connections in the queue are closed; connections still checked out are left
		// open.
		for (Connection c : queue) {
			try {
				c.close();
			} catch (SQLException sqle) {
				LOGGER.error("exception during shutdown", sqle);
				//eat
			}
		}
		
	}
}
