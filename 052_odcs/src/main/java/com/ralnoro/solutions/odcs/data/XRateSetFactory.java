/*
 * Reads, updates and deletes XRATE_SET rows as XRateSet objects through one shared instance,
 * auditing the changes. get loads one set by id and checks the result through affirmNotNull.
 * update compares the incoming object with the stored one and writes and audits only if hasChanged
 * reports true. delete builds an event listing the doomed ids, deletes by id, then audits those
 * same entities.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class XRateSetFactory
	extends TypicalVersionedEntityFactory
	{
	/**
	 * SET_ID..BASE_CURR_ID are 1-based positions in this array, used for getInt/getString and
	 * bindEntityField.
	 */
	private static final String [] COLUMNS = {"XRATE_SET_RK", "REVISION", "XRATE_SET_CD", "BASE_CURRENCY_MBR_RK"};
	private static final int SET_ID = 1;
	private static final int REVISION = 2;
	private static final int CODE = 3;
	private static final int BASE_CURR_ID = 4;

	private static final XRateSetFactory singleton =
		new XRateSetFactory();

	public static XRateSetFactory getInstance()
		{ return singleton; }

	private XRateSetFactory()
		{
		super("XRATE_SET", COLUMNS, 1, "odcs/xrate_set");
		init();
		}

	protected Object getEntity(ResultSet rs) throws SQLException
		{
		XRateSet xrt = new XRateSet();
		xrt.id = rs.getInt(SET_ID);
		xrt.revision = rs.getInt(REVISION);
		xrt.code = rs.getString(CODE);
		xrt.baseCurrencyMbrId = rs.getInt(BASE_CURR_ID);
		return xrt;
		}

	protected void bindEntity(Object entity, DBRequest req)
			throws SQLException
		{
		XRateSet xrt = (XRateSet)entity;
		req.setInt(xrt.id);
		req.setInt(xrt.revision);
		// setCodeForBinding runs before the code is bound, so any value it places in xrt.code is
		// the one written.
		setCodeForBinding(xrt);
		req.setString(xrt.code);
		req.setInt(xrt.baseCurrencyMbrId);
		}
	protected void bindEntityField(Object entity, int index, DBRequest req)
			throws SQLException
		{
		XRateSet xrt = (XRateSet)entity;
		switch (index)
			{
			case SET_ID:
				req.setInt(xrt.id);
				break;
			case REVISION:
				req.setInt(xrt.revision);
				break;
			case CODE:
				req.setString(xrt.code);
				break;
			case BASE_CURR_ID:
				req.setInt(xrt.baseCurrencyMbrId);
				break;
			default:
				// Unknown column indexes throw IllegalStateException here, unlike AssertionError
				// in the sibling factories.
				throw new IllegalStateException();
			}
		}

	public ArrayList find()
		{ return super.find(512); }

	public XRateSet get(ExchangeRateSetID id)
		{
		XRateSet xrt = (XRateSet)super.find(id);
		affirmNotNull(xrt, id);
		return xrt;
		}

	public void update(XRateSet obj, SecurityDTO sec)
		{
		// hasChanged is called on the stored state with the incoming object, so a changed base
		// currency throws before anything is written.
		XRateSet curState = get(new ExchangeRateSetID(obj.id));
		if (curState.hasChanged(obj))
			{
			super.update(obj);
			this.auditUpdate(curState, obj, sec);
			}
		}

	/**
	 * Objects are processed in array order; an exception from one stops the loop, and later
	 * objects are not processed.
	 */
	public void update(XRateSet [] objs, SecurityDTO sec)
		{
		for (int i = 0; i < objs.length; i++)
			this.update(objs[i], sec);
		}

	/**
	 * Each id becomes an XRateSet that has only its id set, so the event and the audit record
	 * carry ids alone. Every element of ids must implement HasId.
	 */
	private DBEvent newDeleteEvent(Collection ids)
		{
		ArrayList entities = new ArrayList(ids.size());
		for (Iterator i = ids.iterator(); i.hasNext(); )
			{
			XRateSet e = new XRateSet();
			e.id = ((HasId)i.next()).getId();
			entities.add(e);
			}
		return new DBEvent(3, entities);
		}

	/**
	 * The event is built before the delete so that the same entity list can be audited afterward.
	 * The return value is the count reported by the superclass delete.
	 */
	public int delete(Collection ids, SecurityDTO sec)
		{
		DBEvent event = newDeleteEvent(ids);
		int count = super.delete(TypicalVersionedEntityFactory.ID_COLS, ids, event);
		this.auditDelete(event.getEntities(), sec);
		return count;
		}
	}
