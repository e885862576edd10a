package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Factory class for slowly changing entities with:
 * <ul>
 * <li>An arbitrary number of primary key columns, one of which holds the
 * entity id</li>
 * <li>A (non-primary-key) revision column</li>
 * <li>A (non-primary-key) text "code" column</li>
 * <li>Created and retired date columns</li>
 * </ul>
 * 
 */
abstract class TypicalSlowlyChangingEntityFactory
	extends SlowlyChangingEntityFactory {

	protected TypicalSlowlyChangingEntityFactory(String table, String[] cols,
		int pkCount, String keySpace, int revisionColumn, int createdColumn,
		int retiredColumn) {

		super(table, cols, pkCount, keySpace, revisionColumn, createdColumn,
			retiredColumn);

	}

	@Override
	protected void setId(Object o, int id) {
		((TypicalSlowlyChangingEntity) o).id = id;
	}

	@Override
	protected void refresh(Collection c, final Map map) {

		// An empty collection returns before any query is built or run.
		if (c.size() == 0)
			return;

		new EntityQuery(c, map) {

			@Override
			public void resolve(Object o) {
				// Keys the map by code, so each code keeps only one entity: a later row with the
				// same code overwrites an earlier one.
				map.put(((TypicalSlowlyChangingEntity) o).code, o);
			}

		}.execute();

	}

	/**
	 * Gets a map of "code":entity pairs for the currently active entities.
	 * 
	 * @param cols
	 *            Columns of values to match
	 * @param vals
	 *            Values, one or several, of supporting type
	 * @return A map of "code":entity pairs for the currently active entities.
	 */
	protected HashMap getLastsMap(int[] cols, Object vals) {

		String sql = getFindLastsSQL(cols, vals).toString();
		final HashMap map = new HashMap();

		new CollectionQuery(sql, vals, null) {

			@Override
			protected void resolve() throws SQLException {

				// Rows sharing a code collapse to one map entry, so the recorded row count is the
				// number of distinct codes, not the number of rows read.
				while (rs.next()) {
					TypicalSlowlyChangingEntity e =
						(TypicalSlowlyChangingEntity) getEntity();
					map.put(e.code, e);
				}

				stats.setRowCount(map.size());

			}

		}.execute();

		return map;

	}

	/**
	 * Extension of the {@link SlowlyChangingETL} class for typical
	 * slowly changing entities.
	 */
	protected class TypicalSlowlyChangingETL
		extends SlowlyChangingEntityFactory.SlowlyChangingETL {

		public TypicalSlowlyChangingETL(Collection es, HashMap lasts,
			SecurityContext sec) {
			super(es, lasts, sec);
		}

		private Object getCode(Object o) {
			return ((TypicalSlowlyChangingEntity) o).code;
		}

		@Override
		protected Object getLast() {
			// Looks up the previous version by code; a null result means no active entity has this
			// code.
			return lasts.get(getCode(e));
		}

		@Override
		protected void prep() {

			// Code columns match
			assert (getCode(e).equals(getCode(last)));

			// Set new e id = same as previous match
			int id = ((TypicalSlowlyChangingEntity) last).id;
			((TypicalSlowlyChangingEntity) e).id = id;

		}

		@Override
		protected TreeMap findByCreated() {

			// Ordered by created date, so the map iterates duplicates from earliest to latest
			// creation.
			TreeMap map =
				new TreeMap(TypicalSlowlyChangingEntity.CREATED_COMPARATOR);
			TypicalSlowlyChangingEntityFactory.this.findByCreated(dups, map);

			return map;

		}

		@Override
		protected void throwConflictException() {

			TypicalSlowlyChangingEntity t =
				(TypicalSlowlyChangingEntity) e;

			// Reports the id and code of the new entity with the dates of the existing one;
			// created and retired are treated as millisecond timestamps.
			throw new ODCSRuntimeException("existing " + table + " record \""
				+ t.code + "\" (" + t.id + ") with effective period "
				+ new java.util.Date(last.created) + " to "
				+ new java.util.Date(last.retired)
				+ " succeeds/conflicts with the " + "provided create date "
				+ new java.util.Date(e.created));

		}

		@Override
		protected void throwChangedException() {

			TypicalSlowlyChangingEntity t =
				(TypicalSlowlyChangingEntity) e;

			throw new ODCSRuntimeException("the existing " + table
				+ " record \"" + t.code + "\" (" + t.id
				+ ") with effective period " + new java.util.Date(last.created)
				+ " to " + new java.util.Date(last.retired)
				+ " cannot be changed");

		}

	} // TypicalSlowlyChangingETL - end

} // TypicalSlowlyChangingEntityFactory - end
