/*
 * Maps rows of the XRATE_GROUP_LOOKTHRU table, each holding a group id, an ordinal and a set id,
 * to and from XRateGroupLookthru objects through one shared instance. getEntity reads a row in
 * COLUMNS order, and bindEntity writes the values in that same order. Building the instance also
 * registers a veto listener with the exchange rate set event manager. When an event of type 3
 * names some set ids, each group that still refers to one of them is added to the veto collection.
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

public final class XRateGroupLookthruFactory extends RateGroupLookthruFactory
	{
	/**
	 * The index constants below are 1-based positions in this array and go straight to
	 * ResultSet.getInt, so GROUP_ID=1 reads COLUMNS[0]; reordering the array means renumbering
	 * them.
	 */
	private static final String [] COLUMNS = {"XRATE_GROUP_RK", "ORDINAL", "XRATE_SET_RK"};
	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	private static final int SET_ID = 3;

	/**
	 * Key column used by vetoableODCSChange to search rows by set id alone.
	 */
	private static final int [] SET_COLS = { SET_ID };

	private static final XRateGroupLookthruFactory singleton =
		new XRateGroupLookthruFactory();

	public static XRateGroupLookthruFactory getInstance()
		{ return singleton; }

	private XRateGroupLookthruFactory()
		{
		super("XRATE_GROUP_LOOKTHRU", COLUMNS, 2, null);
		init();
		// The listener is registered while the static singleton is built, so it is active as soon
		// as the class is initialised; the cast throws ClassCastException if the manager ever
		// delivers another event type.
		ExchangeRateSetEventManager.getInstance().addListener(
			new VetoableODCSChangeListener()
				{
				public void vetoableODCSChange(ODCSChangeEvent event, Collection vetoes)
					{ XRateGroupLookthruFactory.this.vetoableODCSChange((ExchangeRateSetChangeEvent)event, vetoes); }
				});
		}

	protected Object getEntity(ResultSet rs) throws SQLException
		{
		XRateGroupLookthru xrx = new XRateGroupLookthru();
		xrx.groupId = rs.getInt(GROUP_ID);
		xrx.ordinal = rs.getInt(ORDINAL);
		xrx.setId = rs.getInt(SET_ID);
		return xrx;
		}

	protected void bindEntity(Object entity, DBRequest req) throws SQLException
		{
		XRateGroupLookthru xrx = (XRateGroupLookthru)entity;
		req.setInt(xrx.groupId);
		req.setInt(xrx.ordinal);
		req.setInt(xrx.setId);
		}

	/**
	 * index must be one of the three column constants; any other value throws AssertionError.
	 */
	protected void bindEntityField(Object entity, int index, DBRequest req) throws SQLException
		{
		XRateGroupLookthru xrx = (XRateGroupLookthru)entity;
		switch (index)
			{
			case GROUP_ID:
				req.setInt(xrx.groupId);
				break;
			case ORDINAL:
				req.setInt(xrx.ordinal);
				break;
			case SET_ID:
				req.setInt(xrx.setId);
				break;
			default:
				throw new AssertionError();
			}
		}

	protected String getObjectTypeName()
		{ return "odcs/xrate_group"; }

	/**
	 * For type 3, every row whose set id is among the event's set ids adds its group's ID, one
	 * entry per row, so a group linked to two named sets is added twice unless vetoes removes
	 * duplicates; other types add nothing.
	 */
	void vetoableODCSChange(ExchangeRateSetChangeEvent event, Collection vetoes)
		{
		switch (event.getType())
			{
			case 3:
				{
				ArrayList results = super.find(SET_COLS, event.getExchangeRateSetIds(), 32);
				for (int i = 0; i < results.size(); i++)
					{
					XRateGroupLookthru x = (XRateGroupLookthru )results.get(i);
					vetoes.add(new ExchangeRateGroupID(x.groupId));
					}
				break;
				}
			}
		}
	}
