/*
 * Maps rows of the PRATE_GROUP_PRECEDENCE table to PRateGroupPrecedence objects and binds them
 * back into statements, through one shared instance. The int constants are the 1-based column
 * positions in COLUMNS order. They are used both when reading a ResultSet and when bindEntityField
 * picks a field. vetoableODCSChange finds the precedences that reference a dimension type and
 * reports the ids of their owning groups.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public final class PRateGroupPrecedenceFactory extends RateGroupPrecedenceFactory
{
	private final static String COLUMNS[] = {
		"PRATE_GROUP_ID",
		"ORDINAL",
		"DIM_TYPE_ID",
	};
	/**
	 * 1-based positions; they must stay in step with the order of COLUMNS.
	 */
	private final static int GROUP_ID = 1;
	private final static int ORDINAL  = 2;
	private final static int DIM_TYPE_ID = 3;

	/**
	 * Column set used to find rows by dimension type alone.
	 */
	private final static int DIM_TYPE_COLS[] = {DIM_TYPE_ID};

	
	private final static PRateGroupPrecedenceFactory singleton = new PRateGroupPrecedenceFactory();


	// Singleton.
	public static PRateGroupPrecedenceFactory getInstance()
	{
		return singleton;
	}

	private PRateGroupPrecedenceFactory()
	{
		super("PRATE_GROUP_PRECEDENCE", COLUMNS, ORDINAL, null);
		init();
	}



	// EntityFactory.
	
	protected Object getEntity(ResultSet rslt) throws SQLException
	{
		PRateGroupPrecedence prec = new PRateGroupPrecedence();
		prec.groupId = rslt.getInt(GROUP_ID);
		prec.ordinal = rslt.getInt(ORDINAL);
		prec.dimTypeId = rslt.getInt(DIM_TYPE_ID);
		return prec;
	}
	
	protected void bindEntity(Object entity, DBRequest stmt) throws SQLException
	{
		PRateGroupPrecedence prec = (PRateGroupPrecedence)entity;
		// Values are bound in COLUMNS order: group, ordinal, dimension type.
		stmt.setInt(prec.groupId);
		stmt.setInt(prec.ordinal);
		stmt.setInt(prec.dimTypeId);
	}
	
	protected void bindEntityField(Object entity, int field, DBRequest stmt)
			throws SQLException
	{
		PRateGroupPrecedence prec = (PRateGroupPrecedence)entity;
		switch (field)
		{
			case GROUP_ID:
				stmt.setInt(prec.groupId);
				break;

			case ORDINAL:
				stmt.setInt(prec.ordinal);
				break;

			case DIM_TYPE_ID:
				stmt.setInt(prec.dimTypeId);
				break;
				
			default:
				// Any field number other than the three columns is a programming error.
				throw new AssertionError();
		}
	}

	protected String getObjectTypeName()
	{
		return "odcs/prate_group";
	}

	void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetoIds)
	{
		// Only events of type 3 are checked; for all others vetoIds is left unchanged.
		if (e.getType() != 3) return;

		// Fetches every precedence row whose DIM_TYPE_ID equals the event's dimension type.
		ArrayList vetoes = super.find(
				DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
		for (int i = 0; i < vetoes.size(); i++)
		{
			PRateGroupPrecedence prec = (PRateGroupPrecedence)
					vetoes.get(i);
			// One id is added per matching row, so a group that lists the type twice is added
			// twice unless vetoIds removes duplicates.
			vetoIds.add(new PRateGroupID(prec.groupId));
		}
	}
}
