/*
 * Wraps one connection, opened with auto-commit off when the transaction is built, and counts
 * nested start and end calls. Only the end that drops the count below one removes the transaction
 * from SpmTransactionManager, commits and closes the connection. For example, start, start, end,
 * end commits once, on the last end.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

import java.sql.Connection;
import java.sql.SQLException;

public class SpmSimpleTransaction implements SpmTransaction {

    private int  _commitCount;
    private Connection _connection;
    private int _beginRequests;

    private static JdbcConnector _connector;
    static {
	try {
	    Class c = Class.forName("com.ralnoro.solutions.spm.core.persistence.SpmConnector"); //$NON-NLS-1$
	    // A connector that cannot be built raises an Error, which fails class initialization.
	    _connector = (JdbcConnector) c.newInstance();
	} catch (Exception ex) {
	    throw new Error(
		    SpmMessages.getString("AbstractSqlOperation.COULD_NOT_CREATE_CONNECTOR.txt") + ex); //$NON-NLS-1$
	}
    }

    protected SpmSimpleTransaction() {

	this._connection = createConnection();
	this._commitCount = 0;
    }

    /** start transaction */
    public void start() throws SQLException {

    	_beginRequests++;

    	// The first start of an outer transaction resets the begin-request count to one.
    	if (0 == this._commitCount) {
    		this._beginRequests = 1;
    		this._connection.setAutoCommit(false);
    	}
    	this._commitCount++;
    }

    /**
     * end transaction
     */
    public void end() throws java.sql.SQLException {

    	this._commitCount--;
    	if (1 > this._commitCount) {
    		SpmTransactionManager.removeTransaction();
    		this._connection.commit();
    		this._connection.close();
    	}
    }

    private Connection createConnection() {
	try {
	    Connection conn = _connector.getConnection();
	    conn.setAutoCommit(false);
	    return conn;
	} catch (Exception e) {
	    throw new Error(e);
	}
    }

    public Connection getTheConnection() {
	return this._connection;
    }



    public void forceTheTransactionClosed() {
    	try {
		// Zeroing the count first makes end commit and close however deep the nesting was.
		this._commitCount = 0;
    		end();
    	} catch (SQLException e) {
    		throw new Error(SpmMessages
    			.getString("MyTransaction.FORCE_CLOSED_EXCEPTION.txt") + e); //$NON-NLS-1$
    	}
    }


    protected boolean isTransactionInProgress() {
	return this._commitCount > 0;
}

}
