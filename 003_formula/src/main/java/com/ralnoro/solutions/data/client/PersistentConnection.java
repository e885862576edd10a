/*
 * Wraps a real connection in a DBCP DelegatingConnection whose close does nothing, so code that
 * closes its connection after every step can keep reusing one open connection. The schema, abort
 * and network-timeout methods are forwarded explicitly to the wrapped connection through
 * getDelegate().
 */
package com.ralnoro.solutions.data.client;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.Executor;

import org.apache.commons.dbcp.DelegatingConnection;

/**
 * A connection that stays open for the whole run of a command-line tool: the tool's steps close
 * it after each statement, and it is closed only with the JVM.
 */
public class PersistentConnection extends DelegatingConnection {

	/**
	 * This wrapper never closes the wrapped connection; only a direct close on that connection
	 * does.
	 */
	public PersistentConnection(Connection connection) {
		super(connection);
	}

	/** Keeps the connection open for the next step. */
	public void close() {
	}

	public void setSchema(String schema) throws SQLException {
		getDelegate().setSchema(schema);
	}

	public String getSchema() throws SQLException {
		return getDelegate().getSchema();
	}

	public void abort(Executor executor) throws SQLException {
		getDelegate().abort(executor);
	}

	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		getDelegate().setNetworkTimeout(executor, milliseconds);
	}

	public int getNetworkTimeout() throws SQLException {
		return getDelegate().getNetworkTimeout();
	}
}
