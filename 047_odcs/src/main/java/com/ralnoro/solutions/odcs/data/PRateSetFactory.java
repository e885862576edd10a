/*
 * Shared factory that reads and writes PRATE_SET rows (id, revision, code) as PRateSet entities
 * and updates them with auditing; bindEntity calls setCodeForBinding before handing the column
 * binding to the base class.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class PRateSetFactory extends TypicalVersionedEntityFactory {
	private final static String[] COLUMNS = {"PRATE_SET_ID",
			"REVISION", "PRATE_SET_CD", };

	private final static PRateSetFactory singleton = new PRateSetFactory();

	public static PRateSetFactory getInstance() {
		return singleton;
	}

	private PRateSetFactory() {
		super("PRATE_SET", COLUMNS, 1, "odcs/prate_set");
		init();
	}

	public Object getEntity(ResultSet rs) throws SQLException {
		final PRateSet e = new PRateSet();
		e.id = rs.getInt(1);
		e.revision = rs.getInt(2);
		e.code = rs.getString(3);
		return e;
	}

	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
		final PRateSet e = (PRateSet) o;
		setCodeForBinding(e);

		super.bindEntity(e, dbr);
	}

	public void bindEntityField(Object o, int index, DBRequest dbr)
			throws SQLException {
		final PRateSet e = (PRateSet) o;
		super.bindEntityField(e, index, dbr);
	}

	/**
	 * Loads the stored copy with get and writes and audits only when hasChanged reports a
	 * difference, so an unchanged set causes neither a write nor an audit record.
	 */
	public void update(PRateSet set) {
		final PRateSet prev = (PRateSet) get(set);
		if (prev.hasChanged(set)) {
			super.update(set);
			auditUpdate(prev, set);
		}
	}

	public void update(PRateSet[] sets) {
		for (int i = 0; i < sets.length; ++i)
			update(sets[i]);
	}
}
