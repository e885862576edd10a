/*
 * Maps XRATE_SET_DIM_TYPE rows, each holding a set id, an ordinal and a dimension type id, through
 * one shared instance. Reading and binding follow the COLUMNS order. vetoableODCSChange finds the
 * sets that use a given dimension type and returns them as vetoes.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public final class XRateSetDimTypeFactory
	extends SetDimTypeFactory
	{
	/**
	 * SET_ID, ORDINAL and DIM_TYPE_ID are 1-based positions in this array for both getInt and
	 * bindEntityField.
	 */
	private static final String [] COLUMNS = {"XRATE_SET_RK", "ORDINAL", "DIM_TYPE_RK"};
	private static final int SET_ID = 1;
	private static final int ORDINAL = 2;
	private static final int DIM_TYPE_ID = 3;

	private static final int [] DIM_TYPE_COLS = { DIM_TYPE_ID };

	private static final XRateSetDimTypeFactory singleton =
		new XRateSetDimTypeFactory();

	public static XRateSetDimTypeFactory getInstance()
		{ return singleton; }

	private XRateSetDimTypeFactory()
		{
		super("XRATE_SET_DIM_TYPE", COLUMNS, 2, null);
		init();
		}

	protected Object getEntity(ResultSet rs) throws SQLException
		{
		XRateSetDimType set = new XRateSetDimType();
		set.setId = rs.getInt(SET_ID);
		set.ordinal = rs.getInt(ORDINAL);
		set.dimTypeId = rs.getInt(DIM_TYPE_ID);
		return set;
		}

	protected void bindEntity(Object entity, DBRequest req) throws SQLException
		{
		XRateSetDimType set = (XRateSetDimType)entity;
		req.setInt(set.setId);
		req.setInt(set.ordinal);
		req.setInt(set.dimTypeId);
		}

	/**
	 * Binds the single column named by index; any other value throws AssertionError.
	 */
	protected void bindEntityField(Object entity, int index, DBRequest req) throws SQLException
		{
		XRateSetDimType set = (XRateSetDimType)entity;
		switch (index)
			{
			case SET_ID:
				req.setInt(set.setId);
				break;
			case ORDINAL:
				req.setInt(set.ordinal);
				break;
			case DIM_TYPE_ID:
				req.setInt(set.dimTypeId);
				break;
			default:
				throw new AssertionError();
			}
		}

	/**
	 * For type 3, each row using the event's dimension type id adds that set's ExchangeRateSetID
	 * to vetoes, one per row, so a set listing the type twice appears twice; other types add
	 * nothing.
	 */
	void vetoableODCSChange(DimensionTypeChangeEvent event, Collection vetoes)
		{
		switch (event.getType())
			{
			case 3:
				{
				ArrayList results = super.find(DIM_TYPE_COLS, event.getDimensionTypeId(), 32);
				for (int i = 0; i < results.size(); i++)
					{
					XRateSetDimType x = (XRateSetDimType)results.get(i);
					vetoes.add(new ExchangeRateSetID(x.setId));
					}
				break;
				}
			}
		}
	}
