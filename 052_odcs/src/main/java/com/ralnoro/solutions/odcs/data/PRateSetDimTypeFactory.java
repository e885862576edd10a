/*
 * Maps rows of the PRATE_SET_DIM_TYPE table to PRateSetDimType objects and back, one row per
 * dimension type at each ordinal position of a set. Reads fill the object from the three columns,
 * and writes bind them in the same order. The veto hook looks up rows by dimension type id to
 * report the sets that use that type.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads and writes the Dimension Types assigned to PRateSets.
 */
public final class PRateSetDimTypeFactory extends SetDimTypeFactory {

    private static final String[] COLUMNS =
    {
    	"PRATE_SET_RK",
		"ORDINAL",
		"DIM_TYPE_RK"
    };

    /**
     * Column positions are 1-based and follow the order of COLUMNS. getEntity, bindEntity and
     * bindEntityField all depend on that order.
     */
    private static final int SET_ID = 1;

    private static final int ORDINAL = 2;

    private static final int DIM_TYPE_ID = 3;

    private static final int[] DIM_TYPE_COLS =
    {
    	DIM_TYPE_ID
    };

    private static final PRateSetDimTypeFactory singleton = new PRateSetDimTypeFactory();
    public static PRateSetDimTypeFactory getInstance() { return singleton; }

	private PRateSetDimTypeFactory() {
		super("PRATE_SET_DIM_TYPE", COLUMNS, ORDINAL, null);
		init();
	}

	protected Object getEntity(final ResultSet rs) throws SQLException {
		final PRateSetDimType pdim = new PRateSetDimType();
		pdim.setId = rs.getInt(SET_ID);
		pdim.ordinal = rs.getInt(ORDINAL);
		pdim.dimTypeId = rs.getInt(DIM_TYPE_ID);
		return pdim;
	}

	protected void bindEntity(final Object entity, final DBRequest req)
			throws SQLException {
		final PRateSetDimType pdim = (PRateSetDimType) entity;
		req.setInt(pdim.setId);
		req.setInt(pdim.ordinal);
		req.setInt(pdim.dimTypeId);
	}

	protected void bindEntityField(final Object entity, final int colNbr, final DBRequest req)
			throws SQLException {
		final PRateSetDimType pdim = (PRateSetDimType) entity;
		switch (colNbr) {
		case SET_ID:
		    req.setInt(pdim.setId);
		    break;
		case ORDINAL:
		    req.setInt(pdim.ordinal);
		    break;
		case DIM_TYPE_ID:
		    req.setInt(pdim.dimTypeId);
		    break;
		default:
			throw new AssertionError();
		}
	}

    // Vetoes deleting a dimension type still used by a PRateSet
    void vetoableODCSChange(final DimensionTypeChangeEvent e, final Collection vetos) {
	// Only events whose type is 3 are examined. One PRateSetID is added per matching row, so a set
	// that lists the type at two ordinals is added twice unless the collection drops duplicates.
	if (e.getType() != 3)
	    return;
	ArrayList pdims = find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
	for (int i = 0; i < pdims.size(); i++) {
	    PRateSetDimType pdim = (PRateSetDimType) pdims.get(i);
	    vetos.add(new PRateSetID(pdim.setId));
	}
    }
}
