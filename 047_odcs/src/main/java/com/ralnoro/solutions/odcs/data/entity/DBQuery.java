/*
 * Base for read requests. execute opens a connection, prepares the SQL, binds parameters, runs the
 * query and passes the open result set to the subclass's resolve, timing each stage in stats. By
 * default the SQL is the factory's select with WHERE filters on queryColIdxs, an optional ORDER
 * BY, and a LIMIT from pageSize and startIdx. Subclasses can supply a fixed SQL string or their
 * own genSQL.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class DBQuery extends DBRequest {
	
	/**
	 * When this is set before execute, the statement gets a fetch size of 1000.
	 */
	protected boolean enableResultSetStreaming;
	protected Object queryParams;
	protected int[] queryColIdxs;
	protected int[] orderByColIdxs;
	protected int startIdx;
	protected int pageSize;
	
	/**
	 * A non-null sql is used as given and genSQL is skipped; null leaves generation to genSQL on
	 * the first getSQL call.
	 */
	protected DBQuery(EntityFactory factory, String sql, Object vals) {
		super(factory);
		setSQL(sql);
		this.queryColIdxs = null;
		this.queryParams = vals;
		this.startIdx = 0;
		this.pageSize = -1;
	}
	
	protected DBQuery(EntityFactory factory, int[] colIdxs, int[] orderByColIdxs, Object vals) {
		this(factory, colIdxs, orderByColIdxs, vals, -1, 0);
	}
	
	protected DBQuery(EntityFactory factory, int[] colIdxs, int[] orderByColIdxs, Object vals, int pageSize, int startIdx) {
		super(factory);
		this.queryColIdxs = colIdxs;
		this.queryParams = vals;
		this.orderByColIdxs = orderByColIdxs;
		this.pageSize = pageSize;
		this.startIdx = startIdx;
	}
	
	protected void genSQL(StringBuilder sb) {
		sb.append(entityFactory.getSelectSQL());
		SQLUtil.appendWhere(sb);
		SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);
		SQLUtil.appendOrderBy(sb, columns, orderByColIdxs);
		SQLUtil.appendLimit(sb, pageSize, startIdx);
	}
	
	protected Object getEntity() throws SQLException {
		return entityFactory.getEntity(rs);
	}
	
	protected void enableResultSetStreaming() throws SQLException {
		ps.setFetchSize(1000);
	}
	
	public void execute() {
		Connection con = null;
		try {
			con = getConnection();
			ps = con.prepareStatement(getSQL());	
			if (enableResultSetStreaming) enableResultSetStreaming();
			bind();
			stats.start();
			rs = ps.executeQuery();
			stats.load();
			resolve();
			stats.stop();
		}
		catch (SQLException x) {
			stats.stop(x.getMessage());
			throw new RuntimeException(x.getMessage(), x);
		}
		finally {
			DataHelper.close(rs);
			DataHelper.close(ps);
			DataHelper.close(con);
		}
	}
	
	protected abstract void resolve() throws SQLException;
	
	/**
	 * Null queryParams binds nothing. Any other value goes through bindValue, which can expand
	 * arrays and collections into several parameters.
	 */
	protected void bind() throws SQLException {
		if (queryParams != null) {
			bindValue(queryParams);
		}
	}

}
