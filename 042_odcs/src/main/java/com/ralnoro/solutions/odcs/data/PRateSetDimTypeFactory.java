/*
 * Maps rows of the PRATE_SET_DIM_TYPE table (set id, ordinal, dimension type id) to
 * PRateSetDimType objects and binds them back, through one shared instance. Reading and binding
 * both follow the 1-based column order in COLUMNS. vetoableODCSChange reports the rate sets that
 * use a given dimension type, so the caller can refuse that change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public final class PRateSetDimTypeFactory extends SetDimTypeFactory
{
	private final static String COLUMNS[] = {
		"PRATE_SET_ID",
		"ORDINAL",
		"DIM_TYPE_ID",
	};
	
	/**
	 * 1-based positions matching COLUMNS; getEntity and bindEntityField both rely on them.
	 */
	private final static int SET_ID = 1;
	private final static int ORDINAL  = 2;
	private final static int DIM_TYPE_ID = 3;

	private final static int DIM_TYPE_COLS[] = {DIM_TYPE_ID};

	
	private final static PRateSetDimTypeFactory singleton = new PRateSetDimTypeFactory();


	// Singleton.
	public static PRateSetDimTypeFactory getInstance()
	{
		return singleton;
	}

	private PRateSetDimTypeFactory()
	{
		super("PRATE_SET_DIM_TYPE", COLUMNS, ORDINAL, null);
		init();
	}



	// EntityFactory.
	
	protected Object getEntity(ResultSet rslt) throws SQLException
	{
		PRateSetDimType dimType = new PRateSetDimType();
		dimType.setId = rslt.getInt(SET_ID);
		dimType.ordinal = rslt.getInt(ORDINAL);
		dimType.dimTypeId = rslt.getInt(DIM_TYPE_ID);
		return dimType;
	}
	
	protected void bindEntity(Object entity, DBRequest stmt) throws SQLException
	{
		PRateSetDimType dimType = (PRateSetDimType)entity;
		// The binding order must match COLUMNS.
		stmt.setInt(dimType.setId);
		stmt.setInt(dimType.ordinal);
		stmt.setInt(dimType.dimTypeId);
	}
	
	protected void bindEntityField(Object entity, int field, DBRequest stmt)
			throws SQLException
	{
		PRateSetDimType dimType = (PRateSetDimType)entity;
		switch (field)
		{
			case SET_ID:
				stmt.setInt(dimType.setId);
				break;

			case ORDINAL:
				stmt.setInt(dimType.ordinal);
				break;

			case DIM_TYPE_ID:
				stmt.setInt(dimType.dimTypeId);
				break;
				
			default:
				// Any other field number is a programming error.
				throw new AssertionError();
		}
	}

	void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetoIds)
	{
		// Only type 3 events are checked; other events add nothing.
		if (e.getType() != 3) return;

		// Finds every row whose DIM_TYPE_ID equals the event's dimension type.
		ArrayList vetoes = super.find(
				DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
		for (int i = 0; i < vetoes.size(); i++)
		{
			PRateSetDimType dimType = (PRateSetDimType)vetoes.get(i);
			// One PRateSetID is added per matching row, so a repeated type gives a repeated id.
			vetoIds.add(new PRateSetID(dimType.setId));
		}
	}
}
