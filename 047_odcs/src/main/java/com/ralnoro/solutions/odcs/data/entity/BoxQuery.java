/*
 * Narrows a time window around the as-of instant held in a shared find result. One UNION ALL
 * statement asks for two values: the earliest creation time between asof and
 * result.earliestRetired, and the latest retirement time between result.latestCreated and asof.
 * resolve then pulls each bound inward when the query finds a tighter value. Both halves of the
 * statement repeat the key filter, so bind must emit the key values twice, in genSQL's order.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingFindResult;

import java.sql.SQLException;
import java.sql.Timestamp;

public class BoxQuery extends DBQuery {
	
	private SlowlyChangingFindResult result;
	private Timestamp asof;
	
	
	public BoxQuery(SlowlyChangingEntityFactory factory, int[] cols, Object vals, Timestamp asof, SlowlyChangingFindResult result) {
		super(factory, (String) null, vals);
		this.queryColIdxs = cols;
		this.result = result;
		this.asof = asof;
	}

	protected void genSQL(StringBuilder sb) {
		SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory)entityFactory;
		final int createdColumn = sceFactory.getCreatedColumn();
		final int retiredColumn = sceFactory.getRetiredColumn();
	
		sb.append("SELECT MIN(");
		sb.append(columns[createdColumn]);
		final String table = entityFactory.getTable();
		sb.append(") FROM ").append(table).append(" WHERE ");
		SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);
		sb.append(" AND ");
		sb.append(columns[createdColumn]).append(">? AND ");
		sb.append(columns[createdColumn]).append("<?");

		sb.append(" UNION ALL SELECT MAX(");
		sb.append(columns[retiredColumn]);
		sb.append(") FROM ").append(table).append(" WHERE ");
		SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);
		sb.append(" AND ");
		sb.append(columns[retiredColumn]).append(">? AND ");
		sb.append(columns[retiredColumn]).append("<?");
	}

	/**
	 * Order mirrors genSQL: key values, asof and earliestRetired for the first half, then key
	 * values, latestCreated and asof for the second. Both long bounds go through
	 * setTimestamp(long), so neither may be 0 when assertions are on.
	 */
	protected void bind() throws SQLException {
		super.bind();
		setTimestamp(asof);
		setTimestamp(result.earliestRetired);
		super.bind();
		setTimestamp(result.latestCreated);
		setTimestamp(asof);
	}
	
	protected void resolve() throws SQLException {
		rs.next();
		Timestamp ts = rs.getTimestamp(1);
		if (ts != null) {
			final long t = ts.getTime();
			// Example: earliestRetired 500, asof 100 and MIN(created) 300 give earliestRetired
			// 300. A NULL minimum, from no matching rows, leaves it unchanged.
			if (t < result.earliestRetired) {
				result.earliestRetired = t;
			}
		}
		if (rs.next()) {
			ts = rs.getTimestamp(1);
			if (ts != null) {
				final long t = ts.getTime();
				if (t > result.latestCreated) {
					result.latestCreated = t;
				}
			}
		}
		stats.setRowCount(2);
	}
}
