/*
 * Maps rows of XRATE_SET_DIM_TYPE, the ordered dimension types of each exchange rate set, to and
 * from XRateSetDimType entities through one shared instance. Reading and binding both follow the
 * 1-based column order of COLUMNS. Its veto handler names the exchange rate sets that still use a
 * dimension type when a change event of type 3 arrives.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

final public class XRateSetDimTypeFactory extends SetDimTypeFactory
{
	private static final String[] COLUMNS = {
		"XRATE_SET_ID", "ORDINAL", "DIM_TYPE_ID",
	};

	private static final int SET_ID = 1;
	private static final int ORDINAL = 2;
	private static final int DIM_TYPE_ID = 3;

	private static final int[] DIM_TYPE_COLS = { DIM_TYPE_ID };

	static private final XRateSetDimTypeFactory singleton
		= new XRateSetDimTypeFactory();

	static public XRateSetDimTypeFactory getInstance()
	{
		return singleton;
	}

	private XRateSetDimTypeFactory()
	{
		super("XRATE_SET_DIM_TYPE", COLUMNS, ORDINAL, null);
		init();
	}

	/* Entity methods.
	 */

	protected Object getEntity(ResultSet rs) throws SQLException
	{
		XRateSetDimType e = new XRateSetDimType();

		e.setId = rs.getInt(SET_ID);
		e.ordinal = rs.getInt(ORDINAL);
		e.dimTypeId = rs.getInt(DIM_TYPE_ID);

		return e;
	}

	protected void bindEntity(Object o, DBRequest dbr) throws SQLException
	{
		XRateSetDimType e = (XRateSetDimType) o;

		dbr.setInt(e.setId);
		dbr.setInt(e.ordinal);
		dbr.setInt(e.dimTypeId);
	}

	protected void bindEntityField(Object o, int column, DBRequest dbr)
		throws SQLException
	{
		XRateSetDimType e = (XRateSetDimType) o;

		switch (column)
		{
		case SET_ID :
			dbr.setInt(e.setId);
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

	/* Listener methods.
	 */

	void vetoableODCSChange(DimensionTypeChangeEvent e, Collection vetos)
	{
		int type = e.getType();
		if (type != 3)
			return;

		// Every stored row that carries the event's dimension type adds the ExchangeRateSetID of
		// its set, one veto per row, so a set using the type at two ordinals appears twice.
		ArrayList es = super.find(DIM_TYPE_COLS, e.getDimensionTypeId(), 32);
		for (int i=0; i<es.size(); i++)
			vetos.add(new ExchangeRateSetID(((XRateSetDimType) es.get(i)).setId));
	}
}
