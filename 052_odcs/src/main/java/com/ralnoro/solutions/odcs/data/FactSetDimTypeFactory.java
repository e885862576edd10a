/*
 * Maps rows of FACT_SET_DIM_TYPE, each linking a fact set to a dimension type at an ordinal, to
 * FactSetDimType objects and back, through one shared instance. Columns are addressed by 1-based
 * positions, used both for ResultSet reads and for field binding. vetoableODCSChange lets a
 * dimension type change learn which fact sets use that type.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public final class FactSetDimTypeFactory extends SetDimTypeFactory
{
	private final static String[] COLUMNS =
		{ "FACT_SET_RK", "ORDINAL", "DIM_TYPE_RK" };

	private final static int FACT_SET_ID = 1;
	private final static int ORDINAL = 2;
	private final static int DIM_TYPE_ID = 3;
	
	private final static int DIM_TYPE_COLS[] = { DIM_TYPE_ID };
	
	private final static FactSetDimTypeFactory singleton = new FactSetDimTypeFactory();

	public static FactSetDimTypeFactory getInstance()
	{
		return singleton;
	}

	private FactSetDimTypeFactory()
	{
		super("FACT_SET_DIM_TYPE",COLUMNS,ORDINAL,null);
		init();
	}

	protected Object getEntity(final ResultSet rset) throws SQLException
	{
		final FactSetDimType setDimType = new FactSetDimType();
		setDimType.setId = rset.getInt(FACT_SET_ID);
		setDimType.ordinal = rset.getInt(ORDINAL);
		setDimType.dimTypeId = rset.getInt(DIM_TYPE_ID);
		return setDimType;
	}

	protected void bindEntity(final Object o, DBRequest dbRequest) throws SQLException
	{
		final FactSetDimType setDimType = (FactSetDimType)o;
		dbRequest.setInt(setDimType.setId);
		dbRequest.setInt(setDimType.ordinal);
		dbRequest.setInt(setDimType.dimTypeId);
	}

	/**
	 * Any other field position raises AssertionError.
	 */
	protected void bindEntityField(Object o, int field, DBRequest dbRequest) throws SQLException
	{
		final FactSetDimType setDimType = (FactSetDimType)o;
		switch (field)
		{
			case FACT_SET_ID :
				dbRequest.setInt(setDimType.setId);
				break;
			case ORDINAL :
				dbRequest.setInt(setDimType.ordinal);
				break;
			case DIM_TYPE_ID :
				dbRequest.setInt(setDimType.dimTypeId);
				break;
			default :
				throw new AssertionError();
		}
	}
	
	/**
	 * Acts only on change type 3; adds the set id of every row referencing the changed dimension
	 * type to the caller's collection, so a set using the type at two ordinals is added twice
	 * unless that collection drops duplicates.
	 */
	void vetoableODCSChange(DimensionTypeChangeEvent dimTypeChange, Collection affectedFactSetIDs)
	{
		if (dimTypeChange.getType() != 3)
			return;
		
		ArrayList setDimTypes = super.find(DIM_TYPE_COLS,dimTypeChange.getDimensionTypeId(),32);
		for (int i = 0; i < setDimTypes.size(); ++i)
			affectedFactSetIDs.add(new FactSetID(((FactSetDimType)setDimTypes.get(i)).setId));
	}
}
