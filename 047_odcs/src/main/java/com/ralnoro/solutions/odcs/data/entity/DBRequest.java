/*
 * Shared core of every database request: it holds the factory, its column names and primary-key
 * count, the prepared statement and result set, and a running parameter index. SQL text is built
 * lazily once through genSQL and then cached. Every setter writes one parameter at the current
 * index, advances the index and records the value in stats, so the order of set calls must match
 * the placeholder order in the SQL. bindValue maps arbitrary values, including nested arrays and
 * collections, onto those setters.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.data.EntityFactory;
import com.ralnoro.solutions.odcs.data.SQLStats;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;

public abstract class DBRequest {
	
	protected final SQLStats stats = new SQLStats();
	protected PreparedStatement ps;
	protected ResultSet rs;
	protected String sql;
	/**
	 * Next JDBC parameter index; it starts at 1 because JDBC parameters are 1-based.
	 */
	protected int currParamIdx;
	
	/**
	 * A single Timestamp that setTimestamp(long) reuses instead of allocating one per call.
	 */
	private Timestamp tempTS;

	protected EntityFactory entityFactory;
	protected int primaryKeyCount;
	protected String[] columns;

	protected DBRequest(EntityFactory factory) {
		this.entityFactory = factory;
		this.currParamIdx = 1;
		primaryKeyCount = factory.getPrimaryKeyCount();
		columns = factory.getColumns();
	}
	
	/**
	 * SQL is generated only while sql is null; after that the cached string is returned, and
	 * setSQL keeps stats in step.
	 */
	protected String getSQL() {
		if (sql == null) {
			StringBuilder sb = new StringBuilder(256);
			genSQL(sb);
			setSQL(sb.toString());
		}
		return sql;
	}

	protected void genSQL(StringBuilder sb) {
		
	}
	
	public final void setSQL(String sql) {
		this.sql = sql;
		stats.setSQL(sql);
	}

	/**
	 * A JDBC URL from the factory takes precedence. Otherwise the connection comes from the
	 * container data source, and lookup failures are rethrown unchecked.
	 */
	protected final Connection getConnection() throws SQLException {
		final String jdbcURL = entityFactory.getJDBC();
		final String dataSrc = entityFactory.getDataSource();
		if (jdbcURL != null) {
			return DriverManager.getConnection(jdbcURL);
		}
		try {
			final ConnectionLocator cl = ConnectionLocator.getInstance();
			return cl.getConnectionFromContainerByDataSource(dataSrc);
		}
		catch (SQLException x) {
			throw new RuntimeException(x);
		}
		catch (SASSolutionsException x) {
			throw new RuntimeException(x);
		}
	}
	
	/**
	 * Entity field indexes are 1-based, so the keys are fields 1 through primaryKeyCount.
	 */
	protected void bindPrimaryKeys(Object entity) throws SQLException {
		for (int i = 1; i <= primaryKeyCount; i++) {
			entityFactory.bindEntityField(entity, i, this);
		}
	}
	
	protected void bindValues(Object vals[]) throws SQLException {
		for (int i = 0; i < vals.length; i++) {
			bindValue(vals[i]);
		}
	}
	protected void bindIntArray(int vals[]) throws SQLException {
		for (int i = 0; i < vals.length; i++) {
			setInt(vals[i]);
		}
	}
	
	
	/**
	 * Expands a value into zero or more parameters. Example: an Object[] holding an Integer 5 and
	 * a list of two HasId items binds 5 with setObject, then both ids with setInt, at indexes 1 to
	 * 3. An empty collection binds nothing. Primitive arrays other than int[] throw
	 * UnsupportedOperationException.
	 */
	protected void bindValue(Object val) throws SQLException {
		if (val == null) {
			setNull();
		}
		else if (val.getClass().isArray()) {
			Class<?> type = val.getClass().getComponentType();
			if (Object.class.isAssignableFrom(type)) {
				bindValues((Object[])val);
			}
			else if (int.class.isAssignableFrom(type)) {
				bindIntArray((int[])val);
			}
			else {
				throw new UnsupportedOperationException(type.toString());
			}
		}
		else if (val instanceof HasId) {
			setInt(((HasId)val).getId());
		}
		else if (val instanceof Collection) {
			final Collection c = (Collection)val;
			final Iterator itr = c.iterator();
			while (itr.hasNext()) {
				bindValue(itr.next());
			}
		}
		else if (val instanceof FormulaId) {
			setInt(((FormulaId) val).intValue());
		}
		else if (val instanceof Timestamp) {
			setTimestamp((Timestamp)val);
		}
		else {
			setObject(val);
		}
	}
	
	/**
	 * Precondition, checked only when assertions are enabled: t is not 0.
	 */
	public final void setTimestamp(long t) throws SQLException {
		assert t != 0;
		if (tempTS == null) {
			tempTS = new Timestamp(t);
		}
		else {
			tempTS.setTime(t);
		}
		setTimestamp(tempTS);
	}

	public final void setTimestamp(Timestamp ts) throws SQLException {
		ps.setTimestamp(currParamIdx++, ts);
		stats.addParam(ts);
	}

	/**
	 * 0 binds NULL, positive values bind as an int, and negative values throw.
	 */
	public final void setId(int x) throws SQLException {
		if (x == 0) setNull();
		else if (x > 0) setInt(x);
		else throw new IllegalArgumentException("ids can't be negative");
	}

	public final void setInt(int x) throws SQLException {
		ps.setInt(currParamIdx++, x);
		stats.addParam(x);
	}
	
	public final void setDouble(double x) throws SQLException {
		ps.setDouble(currParamIdx++, x);
		stats.addParam(x);
	}

	public final void setBoolean(boolean b) throws SQLException {
		ps.setBoolean(currParamIdx++, b);
		stats.addParam(b);
	}

	public final void setString(String s) throws SQLException {
		ps.setString(currParamIdx++, s);
		stats.addParam(s);
	}

	public final void setObject(Object o) throws SQLException {
		ps.setObject(currParamIdx++, o);
		stats.addParam(o);
	}

	public final void setNull() throws SQLException {
		ps.setNull(currParamIdx++, Types.NULL);
		stats.addParam(null);
	}
	
}
