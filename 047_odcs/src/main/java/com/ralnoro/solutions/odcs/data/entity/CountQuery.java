/*
 * Counts the rows matching optional column filters with SELECT COUNT(*) and returns the number
 * from count().
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;

public class CountQuery extends DBQuery {	
	
	private int count = 0;
	private String table;
	
	public CountQuery(EntityFactory factory, int[] cols, Object vals) {
		this(factory, factory.getTable(), cols, vals);
	}
	
	/**
	 * The table may differ from the factory's own, but filter columns are still named from the
	 * factory's column list.
	 */
	public CountQuery(EntityFactory factory, String table, int[] cols, Object vals) {
		super(factory, cols, (int[])null, vals);
		this.table = table;
	}
	
	protected void genSQL(StringBuilder sb) {
		sb.append("SELECT COUNT(*) FROM ").append(table);
		// Null or empty cols gives an unfiltered count of the whole table.
		if (queryColIdxs != null && queryColIdxs.length > 0) {
			sb.append(" WHERE ");
			SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);
		}
	}

	protected void resolve() throws SQLException {
		rs.next();
		this.count = rs.getInt(1);
		stats.setRowCount(1);
	}

	public int count() {
		execute();
		return count;
	}

}
