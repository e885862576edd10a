/*
 * Maps rows of the PRATE_SET_DIM_TYPE table to and from PRateSetDimType objects through one shared
 * instance. Each row links a rate set to a dimension type at an ordinal position. getEntity reads
 * a row by column position, and bindEntity and bindEntityField write the fields in the same
 * COLUMNS order. vetoableODCSChange blocks the deletion of a dimension type that a set still
 * lists.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * @see SetDimTypeFactory
 */
public final class PRateSetDimTypeFactory extends SetDimTypeFactory
{
	private final static String[] COLUMNS = { "PRATE_SET_ID", "ORDINAL", "DIM_TYPE_ID", };
	/**
	 * These are 1-based positions into COLUMNS, matching JDBC ResultSet column numbering, and are
	 * also the index values that bindEntityField switches on.
	 */
	private final static int SET_ID = 1;
	private final static int ORDINAL = 2;
	private final static int DIM_TYPE_ID = 3;
	private final static int DIM_TYPE_COLS[] =
		{ DIM_TYPE_ID, };

	/**
	 * Declared after COLUMNS so the array is already set when this initializer runs the
	 * constructor; placed above it, the constructor would receive null.
	 */
	private static final PRateSetDimTypeFactory singleton = new PRateSetDimTypeFactory();

	public static PRateSetDimTypeFactory getInstance()
	{
		return singleton;
	}

	private PRateSetDimTypeFactory()
	{
		super("PRATE_SET_DIM_TYPE", COLUMNS, ORDINAL, null);
		init();
	}

	public Object getEntity(ResultSet rs) throws SQLException
	{
		final PRateSetDimType setDimType = new PRateSetDimType();
		setDimType.setId = rs.getInt(SET_ID);
		setDimType.ordinal = rs.getInt(ORDINAL);
		setDimType.dimTypeId = rs.getInt(DIM_TYPE_ID);
		return setDimType;
	}

	public void bindEntity(Object o, DBRequest dbr) throws SQLException
	{
		final PRateSetDimType setDimType = (PRateSetDimType) o;
		dbr.setInt(setDimType.setId);
		dbr.setInt(setDimType.ordinal);
		dbr.setInt(setDimType.dimTypeId);
	}

	public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
	{
		final PRateSetDimType setDimType = (PRateSetDimType) o;
		switch (index)
		{
			case SET_ID :
				dbr.setInt(setDimType.setId);
				break;
			case ORDINAL :
				dbr.setInt(setDimType.ordinal);
				break;
			case DIM_TYPE_ID :
				dbr.setInt(setDimType.dimTypeId);
				break;
			default :
				throw new AssertionError();
		}
	}

	void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos)
	{
		if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
			return;
		// Finds each link row whose DIM_TYPE_ID equals the type being deleted, and each row adds
		// its set ID to vetos, so a set listing that type at two ordinals adds two entries.
		final List list = super.find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
		for (int i = 0; i < list.size(); ++i)
		{
			vetos.add(new PRateSetID(((PRateSetDimType) list.get(i)).setId));
		}
	}
}
