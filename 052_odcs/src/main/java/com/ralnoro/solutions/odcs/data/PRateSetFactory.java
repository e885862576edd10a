/*
 * Reads and writes PRateSet rows of the PRATE_SET table through the versioned entity superclass.
 * It updates a set only when the set differs from the stored copy, and audits each such change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class PRateSetFactory extends TypicalVersionedEntityFactory {

    private static final String[] COLUMNS =
    {
		"PRATE_SET_RK",
		"REVISION",
		"PRATE_SET_CD"
    };

    private static final PRateSetFactory singleton = new PRateSetFactory();
    public static PRateSetFactory getInstance() { return singleton; }

	private PRateSetFactory() {
		super("PRATE_SET", COLUMNS, 1, "odcs/prate_set");
		init();
	}

	protected Object getEntity(final ResultSet rs) throws SQLException {
	    PRateSet pset = new PRateSet();
	    super.getEntity(pset, rs);
	    return pset;
	}

	protected void bindEntity(final Object entity, final DBRequest req)
			throws SQLException {
	    final PRateSet pset = (PRateSet) entity;
	    setCodeForBinding(pset);
	    super.bindEntity(pset, req);
	}

	protected void bindEntityField(final Object entity, final int colNbr, final DBRequest req)
			throws SQLException {
	    super.bindEntityField( (PRateSet)entity, colNbr, req);
	}

	public void update(final PRateSet pset, final SecurityDTO user) {
	    // The stored copy is read before the write so that the audit gets both old and new values.
	    // An unchanged set causes neither a write nor an audit record.
	    final PRateSet old = (PRateSet) get(pset);
	    if (old.hasChanged(pset)) {
	    	update(pset);
	    	auditUpdate(old, pset, user);
	    }
	}

	public void update(final PRateSet[] sets, final SecurityDTO user) {
	    for (int i = 0; i < sets.length; i++)
	        update(sets[i], user);
	}
}
