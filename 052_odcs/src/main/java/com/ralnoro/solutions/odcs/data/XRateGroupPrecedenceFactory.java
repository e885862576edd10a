/*
 * Maps rows of XRATE_GROUP_PRECEDENCE, each holding a group id, an ordinal and a dimension type
 * id, to and from XRateGroupPrecedence objects through one shared instance. Reading and binding
 * both follow the COLUMNS order. vetoableODCSChange looks up rows by dimension type and returns
 * the groups that use it. Unlike the lookthru factory, this constructor registers no listener
 * itself.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public final class XRateGroupPrecedenceFactory extends RateGroupPrecedenceFactory
	{
	/**
	 * GROUP_ID, ORDINAL and DIM_TYPE_ID are 1-based positions in this array, used both for
	 * ResultSet.getInt and for bindEntityField.
	 */
	private static final String [] COLUMNS = {"XRATE_GROUP_RK", "ORDINAL", "DIM_TYPE_RK"};
	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	private static final int DIM_TYPE_ID = 3;

	private static final int [] DIM_TYPE_COLS = { DIM_TYPE_ID };

	private static final XRateGroupPrecedenceFactory singleton =
		new XRateGroupPrecedenceFactory();

	public static XRateGroupPrecedenceFactory getInstance()
		{ return singleton; }

	private XRateGroupPrecedenceFactory()
		{
		super("XRATE_GROUP_PRECEDENCE", COLUMNS, 2, null);
		init();
		}

	protected Object getEntity(ResultSet rs) throws SQLException
		{
		XRateGroupPrecedence xrg = new XRateGroupPrecedence();
		xrg.groupId = rs.getInt(GROUP_ID);
		xrg.ordinal = rs.getInt(ORDINAL);
		xrg.dimTypeId = rs.getInt(DIM_TYPE_ID);
		return xrg;
		}

	protected void bindEntity(Object entity, DBRequest req) throws SQLException
		{
		XRateGroupPrecedence xrg = (XRateGroupPrecedence)entity;
		req.setInt(xrg.groupId);
		req.setInt(xrg.ordinal);
		req.setInt(xrg.dimTypeId);
		}

	/**
	 * Binds a single column chosen by its constant; an unknown index throws AssertionError.
	 */
	protected void bindEntityField(Object entity, int index, DBRequest req) throws SQLException
		{
		XRateGroupPrecedence xrg = (XRateGroupPrecedence)entity;
		switch (index)
			{
			case GROUP_ID:
				req.setInt(xrg.groupId);
				break;
			case ORDINAL:
				req.setInt(xrg.ordinal);
				break;
			case DIM_TYPE_ID:
				req.setInt(xrg.dimTypeId);
				break;
			default:
				throw new AssertionError();
			}
		}

	protected String getObjectTypeName()
		{ return "odcs/xrate_group"; }

	/**
	 * For type 3, each precedence row using the event's dimension type id adds its group's ID to
	 * vetoes, one entry per row, so a group with two such rows appears twice; other types leave
	 * vetoes unchanged.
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
					XRateGroupPrecedence x = (XRateGroupPrecedence)results.get(i);
					vetoes.add(new ExchangeRateGroupID(x.groupId));
					}
				break;
				}
			}
		}
	}
