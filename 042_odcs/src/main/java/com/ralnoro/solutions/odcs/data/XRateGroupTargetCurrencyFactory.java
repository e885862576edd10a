/*
 * Stores the target currency members of exchange rate groups in XRATE_GROUP_TGT_CURNC and reads,
 * copies, deletes and replaces them by group. Reads return one list per requested group, in
 * request order. Update compares a group's stored members with a new collection, writes only the
 * difference and records one audit entry per change under the group's audit type.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

final public class XRateGroupTargetCurrencyFactory extends EntityFactory
{
	private static final String[] COLUMNS = {
		"XRATE_GROUP_ID", "TARGET_CURRENCY_MEMBER_ID",
	};

	private static final int GROUP_ID = 1;
	private static final int MBR_ID = 2;

	private static final int[] GROUP_ID_COLS = { GROUP_ID };

	static private final XRateGroupTargetCurrencyFactory singleton
		= new XRateGroupTargetCurrencyFactory();

	static public XRateGroupTargetCurrencyFactory getInstance()
	{
		return singleton;
	}

	private XRateGroupTargetCurrencyFactory()
	{
		super("XRATE_GROUP_TGT_CURNC", COLUMNS, MBR_ID, null);
		init();
	}

	/* Entity methods.
	 */

	protected Object getEntity(ResultSet rs) throws SQLException
	{
		XRateGroupTargetCurrency e = new XRateGroupTargetCurrency();

		e.groupId = rs.getInt(GROUP_ID);
		e.mbrId = rs.getInt(MBR_ID);

		return e;
	}

	protected void bindEntity(Object o, DBRequest dbr) throws SQLException
	{
		XRateGroupTargetCurrency e = (XRateGroupTargetCurrency) o;

		dbr.setInt(e.groupId);
		dbr.setInt(e.mbrId);
	}

	protected void bindEntityField(Object o, int column, DBRequest dbr)
		throws SQLException
	{
		XRateGroupTargetCurrency e = (XRateGroupTargetCurrency) o;

		switch (column)
		{
		case GROUP_ID :
			dbr.setInt(e.groupId);
			break;
		case MBR_ID :
			dbr.setInt(e.mbrId);
			break;
		default :
			throw new AssertionError();
		}
	}

	/* Factory methods.
	 */

	public void create(Collection lkthrus)
	{
		super.create(lkthrus);
	}

	public void copyByGroup(HasId srcGroupId, HasId tgtGroupId)
	{
		super.copy(GROUP_ID_COLS, srcGroupId, tgtGroupId, null);
	}

	/**
	 * Deletes by group ID, so every target currency of each listed group is removed, not single
	 * rows.
	 */
	public int delete(Collection hasIds)
	{
		return delete(GROUP_ID_COLS, hasIds, new DBEvent(3, null));
	}

	/**
	 * Returns target currencies for each group ID, in the same order as the collection.
	 */
	public ArrayList[] find(Collection hasIds)
	{
		final ArrayList[] es = new ArrayList[hasIds.size()];

		// onNew prepares the list for position i, and onMatch appends each row whose groupId
		// equals that position's ID, so slot i of the result lines up with the i-th ID in hasIds.
		new ForcedOrderFind(GROUP_ID_COLS, hasIds, GROUP_ID, hasIds, null)
		{
			protected boolean isMatch(Object e, Object cur)
			{
				return ((XRateGroupTargetCurrency) e).groupId == ((HasId) cur).getId();
			}

			protected void onNew(int i)
			{
				es[i] = new ArrayList(8);
			}

			protected void onMatch(Object e, int i)
			{
				es[i].add(e);
			}
		}.execute();

		return es;
	}

	private ArrayList find(HasId hasId)
	{
		return super.find(GROUP_ID_COLS, hasId, 8);
	}

	public void update(ExchangeRateGroupID groupId, Collection tgts, SecurityContext sec)
	{
		// Both sides are TreeSets ordered by mbrId, so duplicate members in tgts collapse to one
		// and only members are compared. For example, stored {5, 7} against new {7, 9} deletes 5,
		// inserts 9 and leaves 7 untouched.
		TreeSet prevs = new TreeSet(find(groupId));
		TreeSet nexts = new TreeSet(tgts);

		final ArrayList inserts = new ArrayList();
		final ArrayList deletes = new ArrayList();
		final ArrayList audits = new ArrayList();

		new Diff(prevs, nexts)
		{
			public void onEquals(Object a, Object b) {}

			// Each removed member is queued and audited with its old value and a null new value;
			// onInsert mirrors this with a null old value.
			public void onDelete(Object a)
			{
				XRateGroupTargetCurrency prev = (XRateGroupTargetCurrency) a;

				deletes.add(prev);
				audits.add(new AuditEntryDTO(
					prev.getPropertyName(), prev.toString(), null));
			}

			public void onInsert(Object b)
			{
				XRateGroupTargetCurrency next = (XRateGroupTargetCurrency) b;

				inserts.add(next);
				audits.add(new AuditEntryDTO(
					next.getPropertyName(), null, next.toString()));
			}
		};

		// The lists are filled only by the Diff callbacks above, and the deletes are applied
		// before the inserts.
		super.delete(deletes);
		super.create(inserts);

		auditUpdate("odcs/xrate_group", groupId.toString(), audits, sec);
	}
}
