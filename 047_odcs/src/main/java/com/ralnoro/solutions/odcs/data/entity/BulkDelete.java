/*
 * Deletes the rows matching a column filter or a given SQL statement and announces the deleted
 * entities as a DELETE event.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.List;

public class BulkDelete extends DBUpdate {
	
	protected final int cols[];
	protected final Object vals;
	
	public BulkDelete(EntityFactory factory, int[] cols, Object vals, DBEvent event) {
		super(factory, event, (String)null);
		this.cols = cols;
		this.vals = vals;
	}
	
	public BulkDelete(EntityFactory factory, String sql, Object vals, DBEvent event) {
		super(factory, event, sql);
		cols = null;
		this.vals = vals;
	}
	
	/**
	 * Without a supplied event, the matching entities are fetched first, since they can't be read
	 * once deleted. If none match, no DELETE is issued and 0 is returned.
	 */
	public int execute() {
		if (event == null) {
			event = genEvent();
			if (event == null) return 0;
		}
		return super.execute();
	}
	
	protected DBEvent genEvent() {
		// Looks up at most 512 matching entities, so the event lists no more than that even when
		// more rows are deleted.
		List entities = entityFactory.find(cols, vals, 512);
		if (entities.size() == 0) return null;
		return new DBEvent(DBEvent.DELETE, entities, entityFactory.broadcastChanges());
	}
	
	public void bind() throws SQLException {
		bindValue(vals);
	}
	
	public void genSQL(StringBuilder sb) {
		assert cols != null;
		final String table = entityFactory.getTable();
		sb.append("DELETE FROM ").append(table).append(" WHERE ");
		SQLUtil.appendParams(sb, columns, cols, vals);
	}

}
