/*
 * Maps rows of the XRATE_GROUP_LOOKTHRU table, which ties an exchange rate group to exchange rate
 * sets at ordered positions, to and from XRateGroupLookthru entities. One shared instance is built
 * eagerly and, during construction, subscribes to exchange rate set events. When a set change
 * event has type 3, it answers with a veto for every group whose lookthru rows still name one of
 * the event's sets.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.event.ExchangeRateSetEventManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

final public class XRateGroupLookthruFactory extends RateGroupLookthruFactory
{
	private static final String[] COLUMNS = {
		"XRATE_GROUP_ID", "ORDINAL", "XRATE_SET_ID",
	};

	/**
	 * Column positions are 1-based and follow the order of COLUMNS, which matches JDBC ResultSet
	 * indexing and the order in which bindEntity binds values.
	 */
	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	private static final int SET_ID = 3;

	private static final int[] SET_COLS = { SET_ID };

	static private final XRateGroupLookthruFactory singleton
		= new XRateGroupLookthruFactory();

	static public XRateGroupLookthruFactory getInstance()
	{
		return singleton;
	}

	private XRateGroupLookthruFactory()
	{
		super("XRATE_GROUP_LOOKTHRU", COLUMNS, ORDINAL, null);
		init();

		// The anonymous listener only casts the event and forwards it, so the cast relies on this
		// manager delivering ExchangeRateSetChangeEvent instances.
		ExchangeRateSetEventManager.getInstance().addListener(
			new VetoableODCSChangeListener()
			{
				public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos)
				{
					XRateGroupLookthruFactory.this.vetoableODCSChange(
						(ExchangeRateSetChangeEvent) e, vetos);
				}
			}
		);
	}

	/* Entity methods.
	 */

	protected Object getEntity(ResultSet rs) throws SQLException
	{
		XRateGroupLookthru e = new XRateGroupLookthru();

		e.groupId = rs.getInt(GROUP_ID);
		e.ordinal = rs.getInt(ORDINAL);
		e.setId = rs.getInt(SET_ID);

		return e;
	}

	protected void bindEntity(Object o, DBRequest dbr) throws SQLException
	{
		XRateGroupLookthru e = (XRateGroupLookthru) o;

		dbr.setInt(e.groupId);
		dbr.setInt(e.ordinal);
		dbr.setInt(e.setId);
	}

	protected void bindEntityField(Object o, int column, DBRequest dbr)
		throws SQLException
	{
		XRateGroupLookthru e = (XRateGroupLookthru) o;

		switch (column)
		{
		case GROUP_ID :
			dbr.setInt(e.groupId);
			break;
		case ORDINAL :
			dbr.setInt(e.ordinal);
			break;
		case SET_ID :
			dbr.setInt(e.setId);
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

	void vetoableODCSChange(ExchangeRateSetChangeEvent e, Collection vetos)
	{
		int type = e.getType();
		if (type != 3)
			return;

		// Looks up the lookthru rows whose XRATE_SET_ID matches the event's set IDs and adds one
		// veto per matching row, so a group that links two of those sets is added twice.
		ArrayList es = super.find(SET_COLS, e.getExchangeRateSetIds(), 32);
		for (int i=0; i<es.size(); i++)
			vetos.add(new ExchangeRateGroupID(((XRateGroupLookthru) es.get(i)).groupId));
	}
}
