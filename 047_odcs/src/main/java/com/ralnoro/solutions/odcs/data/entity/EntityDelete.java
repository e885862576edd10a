/*
 * Deletes entities by primary key in batches, each statement built for the batch's entity count.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.Collection;

public class EntityDelete<E> extends DBEntityUpdate<E> {

	public EntityDelete(EntityFactory factory, Collection<? extends E> entities) {
		this(factory, entities, null);
	}

	public EntityDelete(EntityFactory factory, Collection<? extends E> entities, DBEvent dbe) {
		super(factory, entities, dbe);
	}

	/**
	 * The DELETE event carries the whole entity collection.
	 */
	protected DBEvent genEvent() {
		return new DBEvent(DBEvent.DELETE, entities, entityFactory.broadcastChanges());
	}
	
	/**
	 * Binds only the key fields, matching the key placeholders that getSQL emits for each entity.
	 */
	protected void bindEntity(E entity) throws SQLException {
		bindPrimaryKeys(entity);
	}

	public String getSQL(int count) {
		final StringBuilder sb = new StringBuilder(256);
		final String table = entityFactory.getTable();
		SQLUtil.appendDeleteWhere(sb, table);
		SQLUtil.appendPrimaryKeyParams(sb, columns, primaryKeyCount, count);
		return sb.toString();
	}

}
