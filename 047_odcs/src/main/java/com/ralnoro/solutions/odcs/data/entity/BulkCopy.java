/*
 * Copies rows inside one table with INSERT ... SELECT, reading the rows that match srcVals and
 * writing the selected columns with the target values. When an event is generated afterwards, the
 * copies are looked up by tgtVals, capped at the inserted row count, and execute(boolean) returns
 * that list; otherwise it returns an empty list.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class BulkCopy extends DBUpdate {
	
	protected final int[] colIdxs;
	protected final Object srcVals;
	protected final Object tgtVals;
	protected List<?> entities = Collections.EMPTY_LIST;
	
	public BulkCopy(EntityFactory factory, int[] cols, Object srcVals, Object tgtVals, DBEvent event) {
		super(factory, event, (String)null);
		this.colIdxs = cols;
		this.srcVals = srcVals;
		this.tgtVals = tgtVals;
	}
	
	protected DBEvent genEvent() {
		entities = entityFactory.find(colIdxs, tgtVals, nrows);
		return new DBEvent(DBEvent.INSERT, entities, entityFactory.broadcastChanges());
	}
	
	
	public List<?> execute(boolean genEvent) {
		this.genEvent = genEvent;
		execute();
		return entities;
	}
	
	/**
	 * Target values go first because the select list comes before the WHERE clause in genSQL.
	 */
	public void bind() throws SQLException {
		bindValue(tgtVals);
		bindValue(srcVals);
	}

	public void genSQL(StringBuilder sb) {
		sb.append(entityFactory.getInsertSQL()).append(" SELECT ");
		SQLUtil.appendSelectClause(sb, columns, colIdxs);
		final String table = entityFactory.getTable();
		sb.append(" FROM ").append(table).append(" WHERE ");
		SQLUtil.appendParams(sb, columns, colIdxs, srcVals);
	}
}
