/*
 * Applies a statement to a collection of entities in batches of up to max, with getSQL(count)
 * supplying the statement text for a batch of count entities. executeImpl and bind share one
 * iterator and updateCount, so each bind takes exactly the entities of the current batch.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public abstract class DBEntityUpdate<E> extends DBUpdate {
	
	protected Collection<? extends E> entities;
	private Iterator<? extends E> itr;
	private int updateCount;
	
	/**
	 * Batch size; 250 entities run as 100, 100 and 50.
	 */
	protected int max = 100;
	
	protected DBEntityUpdate(EntityFactory factory, Collection<? extends E> entities, DBEvent dbe) {
		super(factory, dbe, (String)null);
		this.entities = entities;
	}

	protected void bind() throws SQLException {
		bindEntities(itr, updateCount);
	}
	
	/**
	 * Takes count entities from the shared iterator.
	 */
	protected void bindEntities(Iterator<? extends E> iterator, int count) throws SQLException {
		while (count-- > 0) {
			bindEntity(itr.next());
		}
	}
	
	protected void bindEntity(E entity) throws SQLException {
		entityFactory.bindEntity(entity, this);
	}
	
	/**
	 * An empty collection returns 0 without opening a connection or firing an event.
	 */
	public int execute() {
		if (entities.isEmpty()) return 0;
		else return super.execute();
	}
	
	/**
	 * Always throws; the statement text comes from getSQL(int) for each batch size.
	 */
	protected final String genSQL() { 
		throw new IllegalStateException();
	}
	
	protected abstract String getSQL(int count);
	
	protected int executeImpl(Connection con) throws SQLException {
		final int total = entities.size();
		int remaining = total;
		int lastCount = 0;
		itr = entities.iterator();
		while (remaining > 0) {
			updateCount = Math.min(remaining, max);
			remaining -= updateCount;
			// Parameter indexes restart at 1 for each batch.
			currParamIdx = 1;
			// A statement sized for the previous batch is reused with its parameters cleared. Only
			// a change of size, such as the final 50 after two batches of 100, prepares a new
			// statement.
			if (lastCount == updateCount) {
				ps.clearParameters();
				ps.clearWarnings();
				stats.clear();
			}
			else {
				final String updateSQL = getSQL(updateCount);
				DataHelper.close(ps);
				ps = con.prepareStatement(updateSQL);
				lastCount = updateCount;
				stats.reset(updateSQL);
			}
			bind();
			final int n = executeUpdate();
			// Any batch that affects fewer rows than the entities it bound aborts with an
			// exception.
			if (n < updateCount) {
				throw new ODCSRuntimeException("incomplete row count: " + n + "/" + updateCount);
			}
		}
		return entities.size();
	}
	
}
