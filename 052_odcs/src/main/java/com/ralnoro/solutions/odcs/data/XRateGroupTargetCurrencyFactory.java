/*
 * Maps XRATE_GROUP_TARGET_CURRENCY rows, each pairing a group id with a currency member id,
 * through one shared instance. It reads rows in bulk per group and copies or deletes them by
 * group. update replaces one group's set of target currencies: it loads the current rows and diffs
 * them against the new ones by member id. It then removes the dropped rows, inserts the added ones
 * and writes one audit entry per change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

public final class XRateGroupTargetCurrencyFactory
	extends EntityFactory
	{
	private static final String [] COLUMNS = {"XRATE_GROUP_RK", "TARGET_CURRENCY_MBR_RK"};
	private static final int GROUP_ID = 1;
	private static final int MBR_ID = 2;

	/**
	 * Key column list: searches, copies and deletes in this class work on the group id only.
	 */
	private static final int [] GROUP_ID_COLS = { GROUP_ID };

	private static final XRateGroupTargetCurrencyFactory singleton =
		new XRateGroupTargetCurrencyFactory();

	public static XRateGroupTargetCurrencyFactory getInstance()
		{ return singleton; }

	private XRateGroupTargetCurrencyFactory()
		{
		super("XRATE_GROUP_TARGET_CURRENCY", COLUMNS, 2, null);
		init();
		}

	protected Object getEntity(ResultSet rs) throws SQLException
		{
		XRateGroupTargetCurrency x = new XRateGroupTargetCurrency();
		x.groupId = rs.getInt(GROUP_ID);
		x.mbrId = rs.getInt(MBR_ID);
		return x;
		}

	protected void bindEntity(Object entity, DBRequest req) throws SQLException
		{
		XRateGroupTargetCurrency x = (XRateGroupTargetCurrency)entity;
		req.setInt(x.groupId);
		req.setInt(x.mbrId);
		}

	protected void bindEntityField(Object entity, int index, DBRequest req) throws SQLException
		{
		XRateGroupTargetCurrency x = (XRateGroupTargetCurrency)entity;
		switch (index)
			{
			case GROUP_ID:
				req.setInt(x.groupId);
				break;
			case MBR_ID:
				req.setInt(x.mbrId);
				break;
			default:
				throw new AssertionError();
			}
		}

	public void create(Collection coll)
		{ super.create(coll); }

	public void copyByGroup(HasId fromGroup, HasId toGroup)
		{ super.copy(GROUP_ID_COLS, fromGroup, toGroup, null); }

	/**
	 * Deletes every row whose group id matches a member of coll, so coll holds groups rather than
	 * link entities.
	 */
	public int delete(Collection coll)
		{ return super.delete(GROUP_ID_COLS, coll, new DBEvent(3, null)); }

	/**
	 * The result array lines up with groups by position. onNew creates a list for a slot, and
	 * isMatch pairs a row with a group by comparing groupId to getId(). onMatch then appends the
	 * row to that group's list.
	 */
	public ArrayList [] find(final Collection groups)
		{
		final ArrayList [] list = new ArrayList[groups.size()];
		new ForcedOrderFind(GROUP_ID_COLS, groups, 1, groups, null)
			{
			protected boolean isMatch(Object entity, Object comparator)
				{
				XRateGroupTargetCurrency xGrpCcy = (XRateGroupTargetCurrency)entity;
				HasId group = (HasId)comparator;
				return xGrpCcy.groupId == group.getId();
				}
			protected void onNew(int index)
				{ list[index] = new ArrayList(8); }
			protected void onMatch(Object match, int index)
				{ list[index].add(match); }
			}.execute();
		return list;
		}
	private ArrayList find(HasId group)
		{ return super.find(GROUP_ID_COLS, group, 8); }

	/**
	 * The TreeSets order both sides by mbrId, so the diff matches rows by member. With current
	 * members {5, 7} and new {7, 9}, 5 is dropped, 9 is added and 7 is left alone. Every element
	 * of targetCurrencies must be an XRateGroupTargetCurrency, or the casts fail.
	 */
	public void update(final ExchangeRateGroupID groupId, Collection targetCurrencies, SecurityDTO sec)
		{
		final Collection entities = find(groupId);
		final TreeSet curData = new TreeSet(entities);
		final TreeSet newData = new TreeSet(targetCurrencies);
		final ArrayList adds = new ArrayList();
		final ArrayList drops = new ArrayList();
		final ArrayList audits = new ArrayList();
		new Diff(curData, newData)
			{
			public void onEquals(Object cur, Object nu)
				{}
			public void onInsert(Object o)
				{
				XRateGroupTargetCurrency x = (XRateGroupTargetCurrency)o;
				adds.add(x);
				// Additions are audited with no old value and the new value, deletions with the
				// old value and no new value.
				audits.add(new AuditEntryDTO(x.getPropertyName(), null, x.toString()));
				}
			public void onDelete(Object o)
				{
				XRateGroupTargetCurrency x = (XRateGroupTargetCurrency)o;
				drops.add(x);
				audits.add(new AuditEntryDTO(x.getPropertyName(), x.toString(), null));
				}
			};
		// super calls bypass this class's delete(Collection), which would remove the whole group;
		// here only the dropped rows are deleted, before the new ones are created.
		super.delete(drops);
		super.create(adds);
		auditUpdate("odcs/xrate_group", groupId.toString(), audits, sec);
		}
	}
