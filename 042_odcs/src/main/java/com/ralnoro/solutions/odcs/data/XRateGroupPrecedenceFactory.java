/*
 * Maps rows of XRATE_GROUP_PRECEDENCE, the ordered dimension types of each exchange rate group, to
 * and from XRateGroupPrecedence entities through one shared instance. Reading and binding both
 * follow the 1-based column order of COLUMNS. Its veto handler reports the exchange rate groups
 * that still use a dimension type when that type's change event has type 3.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

final public class XRateGroupPrecedenceFactory extends RateGroupPrecedenceFactory
{
	private static final String[] COLUMNS = {
		"XRATE_GROUP_ID", "ORDINAL", "DIM_TYPE_ID",
	};

	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	private static final int DIM_TYPE_ID = 3;

	private static final int[] DIM_TYPE_COLS = { DIM_TYPE_ID };

	static private final XRateGroupPrecedenceFactory singleton
		= new XRateGroupPrecedenceFactory();

	static public XRateGroupPrecedenceFactory getInstance()
	{
		return singleton;
	}

	private XRateGroupPrecedenceFactory()
	{
		super("XRATE_GROUP_PRECEDENCE", COLUMNS, ORDINAL, null);
		init();
	}

	/* Entity methods.
	 */

	protected Object getEntity(ResultSet rs) throws SQLException
	{
		XRateGroupPrecedence e = new XRateGroupPrecedence();

		e.groupId = rs.getInt(GROUP_ID);
		e.ordinal = rs.getInt(ORDINAL);
		e.dimTypeId = rs.getInt(DIM_TYPE_ID);

		return e;
	}

	protected void bindEntity(Object o, DBRequest dbr) throws SQLException
	{
		XRateGroupPrecedence e = (XRateGroupPrecedence) o;

		dbr.setInt(e.groupId);
		dbr.setInt(e.ordinal);
		dbr.setInt(e.dimTypeId);
	}

	/**
	 * Binds only the requested column, and any index other than the three declared positions fails
	 * with an AssertionError.
	 */
	protected void bindEntityField(Object o, int column, DBRequest dbr)
		throws SQLException
	{
		XRateGroupPrecedence e = (XRateGroupPrecedence) o;

		switch (column)
		{
		case GROUP_ID :
			dbr.setInt(e.groupId);
			break;
		case ORDINAL :
			dbr.setInt(e.ordinal);
			break;
		case DIM_TYPE_ID :
			dbr.setInt(e.dimTypeId);
			break;
		default :
			throw new AssertionError();
		}
	}

	protected String getObjectTypeName()
	{
		return "odcs/xrate_group";
	}

	/* Listener methods.
	 */

	void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos)
	{
		int type = e.getType();
		if (type != 3)
			return;

		// Each precedence row that holds the event's dimension type yields one ExchangeRateGroupID
		// veto, so a group listing the type at several ordinals is added once per row.
		ArrayList es = super.find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
		for (int i=0; i<es.size(); i++)
			vetos.add(new ExchangeRateGroupID(((XRateGroupPrecedence) es.get(i)).groupId));
	}
}
