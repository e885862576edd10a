/*
 * Loads the entities matching a collection of key sets, with one OR'd group per element. Each
 * group compares the primary-key columns, except the revision column, plus the created column.
 * genSQL and bind walk the same columns in the same order, so placeholders and values line up.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class EntityCreatedQuery<K,V> extends MappedQuery<K,V> {
	
	public EntityCreatedQuery(SlowlyChangingEntityFactory factory, Collection<?> queryParams, Map<K, V> results) {
		super(factory, (String) null, queryParams, results);
	}
	
	protected void genSQL(StringBuilder sb) {
		SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory)entityFactory;
		final int revisionColumn = sceFactory.getRevisionColumn();
		final int createdColumn = sceFactory.getCreatedColumn();
		sb.append(entityFactory.getSelectSQL());
		sb.append(" WHERE ");
		int count = ((Collection)queryParams).size();
		// An empty collection gives the always-false (1=0), so no rows match. Example:
		// primaryKeyCount 3, revision column 2, created column 5 and two elements give (c0=? AND
		// c1=? AND c5=?) OR (c0=? AND c1=? AND c5=?).
		sb.append(count > 0 ? "(" : "(1=0)");
		while (count-- > 0) {
			sb.append(columns[0]).append("=?");
			for (int i = 1; i < primaryKeyCount; i++) {
				if (i != revisionColumn) {
					sb.append(" AND ").append(columns[i]).append("=?");
				}
			}
			sb.append(" AND ").append(columns[createdColumn]).append("=?)");
			if (count > 0) sb.append(" OR (");
		}
	}
	
	protected void bind() throws SQLException {
		SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory)entityFactory;
		final int revisionColumn = sceFactory.getRevisionColumn();
		final int createdColumn = sceFactory.getCreatedColumn();
		final Collection c = (Collection)queryParams;
    	final Iterator itr = c.iterator();
    	while (itr.hasNext()) {
    		Object e = itr.next();
    		for (int i = 1; i <= primaryKeyCount; i++) {
    			// Field indexes are 1-based, hence revisionColumn+1 and createdColumn+1. The loop
    			// starts at field 1, which matches column 0 in genSQL.
    			if (i != revisionColumn+1) {
    				sceFactory.bindEntityField(e, i, this);
    			}
    		}
    		sceFactory.bindEntityField(e, createdColumn+1, this);
    	}
	}
}
