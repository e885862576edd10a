/*
 * Base for write requests. execute opens a connection and runs executeImpl; when genEvent is set
 * and at least one row changed, it fires a change event through the transaction manager. The event
 * is the one passed in, or else whatever genEvent builds, which in this class is none. Failures
 * are recorded in stats and rethrown unchecked, with error code 1062 mapped to DuplicateException.
 * The statement and connection are closed either way.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;
import com.ralnoro.solutions.odcs.data.TxnManager;

import java.sql.Connection;
import java.sql.SQLException;

public class DBUpdate extends DBRequest {
	
	/**
	 * Rows affected by the last executeImpl run; subclasses can read it when building their event.
	 */
	protected int nrows;
	/**
	 * Cleared to skip firing any event after the update.
	 */
	protected boolean genEvent = true;
	protected DBEvent event;
	
	protected DBUpdate(EntityFactory factory, DBEvent dbe) {
		this(factory, dbe, (String)null);
	}
	
	protected DBUpdate(EntityFactory factory, String sql) {
		this(factory, (DBEvent)null, sql);
	}
	
	public DBUpdate(EntityFactory factory, DBEvent dbe, String sql) {
		super(factory);
		this.event = dbe;
		this.sql = sql;
	}
	
	protected DBEvent genEvent() {
		return null;
	}
	
	/**
	 * A supplied event wins; otherwise one is built on demand, after the update has run.
	 */
	protected DBEvent getEvent() {
		if (event == null) return genEvent();
		else return event;
	}
	
	public static boolean isDuplicateKey(SQLException x) {
		return x.getErrorCode() == 1062;
	}
	
	public int execute() {
		Connection con = null;
		try {
			con = getConnection();
			final int n = executeImpl(con);
			if (genEvent && n > 0) {
				fireEvent();
			}
			return n;
		}
		catch (SQLException x) {
			if (isDuplicateKey(x)) throw new DuplicateException(x);
			stats.stop(x.getMessage());
			throw new ODCSRuntimeException(x);
		}
		catch (RuntimeException x) {
			stats.stop(x.getMessage());
			throw x;
		}
		finally {
			DataHelper.close(ps);
			if (con != null) DataHelper.close(con);
		}
	}
	
	protected int executeImpl(Connection con) throws SQLException {
		final String updateSQL = getSQL();
		// The constructor stores sql directly rather than through setSQL, so stats receives the
		// text here.
		stats.setSQL(updateSQL);
		ps = con.prepareStatement(updateSQL);
		bind();
		nrows = executeUpdate();
		return nrows;
	}

	protected int executeUpdate() throws SQLException {
		stats.start();
		final int n = ps.executeUpdate();
		stats.setRowCount(n);
		stats.stop();
		return n;
	}
	
	protected void bind() throws SQLException {
		
	}

	/**
	 * When there is no event, nothing is fired.
	 */
	protected void fireEvent() {
		final DBEvent e = getEvent();
		if (e != null) TxnManager.getInstance().fireEvent(e, entityFactory);
	}
}
