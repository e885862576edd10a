/*
 * Runs an entity select and adds one entity per result row to a collection owned by the caller, in
 * row order.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.Collection;

public class CollectionQuery<E> extends DBQuery {
	
	protected Collection<E> results;
	
	public CollectionQuery(EntityFactory factory, String sql, Object vals, Collection<E> results) {
		super(factory, sql, vals);
		this.results = results;
	}
	
	public CollectionQuery(EntityFactory factory, int[] colIdxs, int[] orderByColIdxs, Object vals, Collection<E> results) {
		// Page size -1 and start 0 are the same defaults that the SQL-string DBQuery constructor
		// sets.
		this(factory, colIdxs, orderByColIdxs, vals, -1, 0, results);
	}
	
	public CollectionQuery(EntityFactory factory, int[] colIdxs, int[] orderByColIdxs, Object vals, int pageSize, int nth, Collection<E> results) {
		super(factory, colIdxs, orderByColIdxs, vals, pageSize, nth);
		this.results = results;
	}
	
	protected void resolveNext() throws SQLException {
		final E entity = (E)getEntity();
		results.add(entity);
	}

	protected void resolve() throws SQLException {
		while (rs.next()) {
			resolveNext();
		}
		// The row count is the collection's size, so it includes entries the caller added
		// beforehand and is smaller if the collection drops duplicates.
		stats.setRowCount(results.size());
	}
}
