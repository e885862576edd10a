/*
 * Worker thread for Java tasks. Each thread opens its own JDBC connection from the persistence
 * layer's database settings at the start of run, runs the wrapped Runnable, and closes the
 * connection in finally. Task code reads the connection through getJdbcConn or the package-private
 * field. Static counters track threads created and task runs, and a lazily built federated content
 * helper is shared by all threads.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.solutions.risk.irm.mid.db.Database;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Subclasses Thread to hold a JDBC connection created by the thread and
 * perform a cleanup when the thread exits. 
 *
 */

public class JavaTaskThread extends Thread {
	
	private final Logger logger = LogManager.getLogger(JavaTaskThread.class);

	/**
	 * Counts constructor calls across all threads and is used only for debug logging.
	 */
	private static AtomicLong _numJavaThreads = new AtomicLong(0); 
	private static AtomicLong _numTasksRuns = new AtomicLong(0); 
	private static FederatedContentHelper _federatedContentHelper = null;
	
	/**
	 * Package-private so JavaTaskRunnable can read it directly. It is null before run starts and
	 * after it ends.
	 */
	Connection jdbcSasConnection;
	
	public JavaTaskThread(Runnable r) {
		super(r);
		long numOfUs = _numJavaThreads.incrementAndGet();
		logger.debug("Creating JavaTaskThread '" + getName() + "' this constructor has been called " + numOfUs + " times.");
	}
	
	public static AtomicLong getRunCounter() {
		return _numTasksRuns;
	}
	
	public Connection getJdbcConn() {
		return jdbcSasConnection;
	}
	
	private void createJdbcConnection() throws SQLException {
		logger.debug("Creating JDBC connection in JavaTaskThread " + this.hashCode());
		Database db = PersistenceManager.getSASDatabase();

		jdbcSasConnection = DriverManager.getConnection(db.getDatabaseUrl(), db.getUser(), db.getPassword());
	}
	
	private void closeJdbcConnection() {
		logger.debug("Closing JDBC connection in JavaTaskThread  " + this.hashCode());

		try {
			if (jdbcSasConnection != null) {
				jdbcSasConnection.close();
				jdbcSasConnection = null;
			}
		} catch (SQLException e) {
			logger.error("Failed to close JDBC connection in thread " + this.getName(), e);
			throw new RuntimeException("Failed to close JDBC connection in thread " + this.getName(), e);
		}
	}
	
	/**
	 * Class-level synchronization makes the first caller build and initialize the helper while
	 * other callers wait. Later callers get the same instance.
	 */
	public synchronized static FederatedContent getFederatedContentHelper() throws FileNotFoundException {
		if (_federatedContentHelper != null) {
			return _federatedContentHelper;
		}
		
		_federatedContentHelper = new FederatedContentHelper();
		_federatedContentHelper.init();
		
		return _federatedContentHelper;
	}
	
	/**
	 * Any failure, including one thrown by the task, is logged and rethrown as RuntimeException,
	 * after finally has closed the connection.
	 */
	public void run() {
		try {
			createJdbcConnection();
			super.run();
		} catch (Throwable t) {
			logger.error("JavaTaskThread caught exception in run method.", t);
			throw new RuntimeException("JavaTaskThread caught exception in run method.", t);
		} finally {
			closeJdbcConnection();
		}
	}

}
