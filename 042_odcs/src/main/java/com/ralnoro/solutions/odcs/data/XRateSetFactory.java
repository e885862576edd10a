/*
 * Reads and writes exchange rate sets in the XRATE_SET table, keyed by XRATE_SET_ID and holding a
 * revision, a code and a base currency member. An update first loads the stored set, and writes
 * and audits only when the set differs. A delete removes the listed sets by ID and audits them as
 * bare entities that hold only their IDs.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

final public class XRateSetFactory extends TypicalVersionedEntityFactory
{
	private static final String[] COLUMNS = {
		"XRATE_SET_ID", "REVISION", "XRATE_SET_CD", "BASE_CURRENCY_MEMBER_ID",
	};

	private static final int SET_ID = 1;
	private static final int REVISION = 2;
	private static final int CODE = 3;
	private static final int BASE_CURR_ID = 4;

	static private final XRateSetFactory singleton = new XRateSetFactory();

	static public XRateSetFactory getInstance()
	{
		return singleton;
	}

	private XRateSetFactory()
	{
		super("XRATE_SET", COLUMNS, SET_ID, "odcs/xrate_set");
		init();
	}

	/* Entity methods.
	 */

	protected Object getEntity(ResultSet rs) throws SQLException
	{
		XRateSet e = new XRateSet();

		e.id = rs.getInt(SET_ID);
		e.revision = rs.getInt(REVISION);
		e.code = rs.getString(CODE);
		e.baseCurrencyMbrId = rs.getInt(BASE_CURR_ID);

		return e;
	}

	protected void bindEntity(Object o, DBRequest dbr) throws SQLException
	{
		XRateSet e = (XRateSet) o;

		dbr.setInt(e.id);
		dbr.setInt(e.revision);
		// The code is prepared on the entity itself before binding, so the bound value is whatever
		// setCodeForBinding leaves in e.code; bindEntityField binds e.code without this step.
		setCodeForBinding(e);
		dbr.setString(e.code);
		dbr.setInt(e.baseCurrencyMbrId);
	}

	protected void bindEntityField(Object o, int column, DBRequest dbr)
		throws SQLException
	{
		XRateSet e = (XRateSet) o;

		switch (column)
		{
		case SET_ID:
			dbr.setInt(e.id);
			break;
		case REVISION:
			dbr.setInt(e.revision);
			break;
		case CODE:
			dbr.setString(e.code);
			break;
		case BASE_CURR_ID:
			dbr.setInt(e.baseCurrencyMbrId);
			break;
		default:
			throw new IllegalStateException();
		}
	}

	/* Factory methods.
	 */

	public ArrayList find()
	{
		return find(512);
	}

	public XRateSet get(ExchangeRateSetID xrateSetId)
	{
		XRateSet e = (XRateSet) find(xrateSetId);
		affirmNotNull(e, xrateSetId);
		return e;
	}

	public void update(final XRateSet e, SecurityContext sec)
	{
		// Loads the stored row through get, which passes it through affirmNotNull; hasChanged then
		// decides whether anything is written or audited.
		XRateSet prev = get(new ExchangeRateSetID(e.id));

		if (prev.hasChanged(e))
		{
			update(e);

			auditUpdate(prev, e, sec);
		}
	}

	public void update(final XRateSet[] arr, SecurityContext sec)
	{
		for (int i=0; i<arr.length; i++)
			update(arr[i], sec);
	}

	/* Delete support
	 */

	private DBEvent newDeleteEvent(Collection exchangeRatesSetIds)
	{
		// Builds bare XRateSet objects that carry only the ID, which is all that the delete event
		// and the later audit receive.
		ArrayList entities = new ArrayList(exchangeRatesSetIds.size());

		Iterator itr = exchangeRatesSetIds.iterator();
		while (itr.hasNext())
		{
			XRateSet e = new XRateSet();
			e.id = ((HasId) itr.next()).getId();
			entities.add(e);
		}

		return new DBEvent(3, entities);
	}

	public int delete(Collection exchangeRatesSetIds, SecurityContext sec)
	{
		DBEvent event = newDeleteEvent(exchangeRatesSetIds);
		// Returns the count from the ID-keyed delete; auditing runs afterwards, using the entities
		// held in the event.
		int x = super.delete(ID_COLS, exchangeRatesSetIds, event);
		auditDelete(event.getEntities(), sec);
		return x;
	}
}
