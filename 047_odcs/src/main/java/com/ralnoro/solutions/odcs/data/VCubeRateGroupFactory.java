/*
 * Base factory for vcube rate group tables of three columns: vcube id, analysis member id and rate
 * group id. Subclasses supply the table, the column names and the concrete entity. update replaces
 * a vcube's groups by diffing them against the stored ones, then writes the deletes, inserts,
 * updates and one audit batch. Listeners on member and hierarchy-member events veto a delete of
 * members still referenced by a vcube, using a join against VCubeHierarchyFactory's table.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.util.Diff;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class VCubeRateGroupFactory
	extends EntityFactory
{
	/**
	 * Member-delete checks with this many ids or more are split into chunks of this size.
	 */
	private static final int PREPARED_STATEMENT_CUTOFF = ODCSConfig.PREPARED_STATEMENT_CUTOFF;
	private static final int VCUBE_ID = 1;
	private static final int ANALYSIS_MBR_ID = 2;
	private static final int GROUP_ID = 3;

	private static final int[] VCUBE_ID_COLS = new int[] { VCUBE_ID };
	private static final int[] ORDER_BY_COLS = new int[] { VCUBE_ID, ANALYSIS_MBR_ID };

	protected VCubeRateGroupFactory(String table, String[] columns) {
		super(table, columns, 2, null);
		orderByColumns = ORDER_BY_COLS;

		// One listener serves both event managers and sends each event to the overload for its
		// type.
		VetoableODCSChangeListener memberVetoChangeListener = new VetoableODCSChangeListener() {
			public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
				if (e instanceof MemberChangeEvent)
					VCubeRateGroupFactory.this.vetoableODCSChange((MemberChangeEvent)e, vetos);
				else if (e instanceof HierarchyMemberChangeEvent)
					VCubeRateGroupFactory.this.vetoableODCSChange((HierarchyMemberChangeEvent)e, vetos);
			}
		};

		HierarchyMemberEventManager.getInstance().addListener(memberVetoChangeListener);
		MemberEventManager.getInstance().addListener(memberVetoChangeListener);
	}

	protected abstract VCubeRateGroup newEntity();

	/**
	 * Reads by position, matching the vcube, member and group column order.
	 */
	public Object getEntity(ResultSet rs) throws SQLException {
		VCubeRateGroup e = newEntity();
		e.vcubeId = rs.getInt(1);
		e.analysisMbrId = rs.getInt(2);
		e.rateGroupId = rs.getInt(3);
		return e;
	}

	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
		VCubeRateGroup e = (VCubeRateGroup)o;
		dbr.setInt(e.vcubeId);
		dbr.setInt(e.analysisMbrId);
		dbr.setInt(e.rateGroupId);
	}

	public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
		VCubeRateGroup e = (VCubeRateGroup)o;

		switch (index) {
		case VCUBE_ID:
			dbr.setInt(e.vcubeId);
			break;

		case ANALYSIS_MBR_ID:
			dbr.setInt(e.analysisMbrId);
			break;

		case GROUP_ID:
			dbr.setInt(e.rateGroupId);
			break;

		default:
			throw new IllegalStateException("Illegal entity field index: " + index);
		}
	}

	public ArrayList find(VCubeID vcubeId) {
		return super.find(VCUBE_ID_COLS, vcubeId, 32);
	}

	/**
	 * Element i of the result holds the rows found for the i-th id in iteration order of hasIds.
	 * onNew creates each list before onMatch adds to it.
	 */
	public ArrayList[] find(Collection hasIds) {
		final ArrayList[] es = new ArrayList[hasIds.size()];

		new ForcedOrderFind<VCubeRateGroup, HasId>(this, VCUBE_ID_COLS, hasIds, 1, hasIds) {
			protected void genSQL(StringBuilder sb) {
				super.genSQL(sb);
				// Appends a comma and the member column to the SQL the base class generates.
				sb.append(",").append(columns[1]);
			}

			protected boolean isMatch(VCubeRateGroup e, HasId cur) {
				return e.vcubeId == cur.getId();
			}

			protected void onNew(int i) {
				es[i] = new ArrayList(8);
			}

			protected void onMatch(VCubeRateGroup e, int i) {
				es[i].add(e);
			}
		}.execute();

		return es;
	}

	public void create(VCubeRateGroup[] vfss) {
		super.create(Arrays.asList(vfss));
	}

	/**
	 * The TreeSets order and match groups by member id. With stored {m5→g1, m7→g2} and requested
	 * {m5→g3, m9→g2}, m5 is updated, m7 is deleted and m9 is inserted. If es holds two groups for
	 * the same member, only the first one is kept. The audit values come from each group's
	 * toString.
	 */
	public void update(VCubeID vcubeId, VCubeRateGroup[] es) {
		TreeSet<VCubeRateGroup> prevs = new TreeSet<VCubeRateGroup>(find(vcubeId));
		TreeSet<VCubeRateGroup> nexts = new TreeSet<VCubeRateGroup>(Arrays.asList(es));
		final ArrayList<VCubeRateGroup> inserts = new ArrayList<VCubeRateGroup>();
		final ArrayList<VCubeRateGroup> updates = new ArrayList<VCubeRateGroup>();
		final ArrayList<VCubeRateGroup> deletes = new ArrayList<VCubeRateGroup>();
		final ArrayList<AuditEntryDTO> audits = new ArrayList<AuditEntryDTO>();

		new Diff<VCubeRateGroup>(prevs, nexts) {
			public void onEquals(VCubeRateGroup prev, VCubeRateGroup next) {
				if (prev.hasChanged(next)) {
					updates.add(next);
					audits.add(new AuditEntryDTO(prev.getAuditPropertyName(), prev.toString(), next.toString()));
				}
			}

			public void onDelete(VCubeRateGroup prev) {
				deletes.add(prev);
				audits.add(new AuditEntryDTO(prev.getAuditPropertyName(), prev.toString(), null));
			}

			public void onInsert(VCubeRateGroup next) {
				inserts.add(next);
				audits.add(new AuditEntryDTO(next.getAuditPropertyName(), null, next.toString()));
			}
		};

		// Deletes run first, then inserts, then updates.
		super.delete(deletes);
		super.create(inserts);
		super.update(updates);

		auditUpdate("odcs/vcube", vcubeId.toString(), audits);
	}

	/**
	 * Removes every group of the given vcubes, with no change event.
	 */
	public void deleteById(Collection hasIds) {
		super.delete(VCUBE_ID_COLS, hasIds, null);
	}

	/**
	 * Collects the vcubes that reference a deleted member through a rate group and whose row for
	 * that hierarchy has the sixth column null. Each match adds one VCubeID.
	 */
	protected void vetoableODCSChange(HierarchyMemberChangeEvent e, Collection vetos) {
		if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
			return;

		Collection mbrIds = e.getMemberIds();
		HierarchyID hierId = e.getHierarchyId();
		Object vals = new Object[] { mbrIds, hierId };
		List list = super.find(getVetoSQL(mbrIds, hierId), vals, 32);

		for (int i = 0; i < list.size(); i++) {
			vetos.add(new VCubeID(((VCubeRateGroup)list.get(i)).vcubeId));
		}
	}

	private void vetoableODCSChangeUnconstrained(MemberChangeEvent e, Collection vetos) {
		if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
			return;

		Collection mbrIds = e.getMemberIds();
		Collection dimIds = e.getDimensionIds();
		Object vals = new Object[] { mbrIds, dimIds };
		List list = super.find(getVetoSQL(mbrIds, dimIds), vals, 32);

		for (int i = 0; i < list.size(); i++) {
			vetos.add(new VCubeID(((VCubeRateGroup)list.get(i)).vcubeId));
		}
	}

	/**
	 * Selects only the id column and NULL for the rest, so the result has as many columns as
	 * getEntity reads. For three columns it builds "SELECT a.<id>,NULL,NULL". The resulting
	 * entities carry the vcube id, and JDBC getInt turns each NULL into 0.
	 */
	private String getVetoSQL(Collection memberIds, HierarchyID hierId) {
		VCubeHierarchyFactory factory = VCubeHierarchyFactory.getInstance();
		final StringBuilder sb = new StringBuilder(256);
		sb.append("SELECT ");
		sb.append("a.").append(columns[0]); // id

		int count = columns.length - 1;

		while (count-- > 0)
			sb.append(",NULL");

		sb.append(" FROM ").append(table);
		sb.append(" AS a JOIN ");
		sb.append(factory.table);
		sb.append(" AS b USING (");
		sb.append(columns[0]);
		sb.append(") WHERE a.").append(columns[1]);
		SQLUtil.appendParamsByValue(sb, memberIds);
		sb.append(" AND b.");
		sb.append(factory.columns[4]); // hierarchy
		SQLUtil.appendParamsByValue(sb, hierId);
		sb.append(" AND b.");
		sb.append(factory.columns[5]);
		sb.append(" IS NULL");
		return sb.toString();
	}

	/**
	 * Same query as the hierarchy form, but it filters the joined table on its dimension column
	 * instead.
	 */
	private String getVetoSQL(Collection memberIds, Collection dimensionIds) {
		VCubeHierarchyFactory factory = VCubeHierarchyFactory.getInstance();
		final StringBuilder sb = new StringBuilder(256);
		sb.append("SELECT ");
		sb.append("a.").append(columns[0]); // id

		int count = columns.length - 1;

		while (count-- > 0)
			sb.append(",NULL");

		sb.append(" FROM ").append(table);
		sb.append(" AS a JOIN ");
		sb.append(factory.table);
		sb.append(" AS b USING (");
		sb.append(columns[0]);
		sb.append(") WHERE a.").append(columns[1]);
		SQLUtil.appendParamsByValue(sb, memberIds);
		sb.append(" AND b.");
		sb.append(factory.columns[3]); // dimension
		SQLUtil.appendParamsByValue(sb, dimensionIds);
		sb.append(" AND b.");
		sb.append(factory.columns[5]);
		sb.append(" IS NULL");
		return sb.toString();
	}

	/**
	 * Fewer ids than the cutoff run as one query. Otherwise the ids run in chunks: with a cutoff
	 * of 100, 250 ids give three queries of 100, 100 and 50. The chunk list is reused and cleared
	 * after each query runs, so each event copy is only good while its own call is running.
	 */
	protected void vetoableODCSChange(MemberChangeEvent e, Collection vetos) {
		if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
			return;

		Collection mids = e.getMemberIds();

		if (mids.size() < PREPARED_STATEMENT_CUTOFF) {
			vetoableODCSChangeUnconstrained(e, vetos);
		} else {
			/* chunk the request event */
			ArrayList chunk = new ArrayList();
			Iterator iter = mids.iterator();

			while (iter.hasNext()) {
				chunk.add(iter.next());

				if (chunk.size() == PREPARED_STATEMENT_CUTOFF) {
					MemberChangeEvent mce = new MemberChangeEvent(
						e.getType(),
						e.getDimensionTypeId(),
						e.getDimensionIds(),
						e.getDimensionInternalId(),
						chunk,
						e.getTimestamp());
					vetoableODCSChangeUnconstrained(mce, vetos);
					chunk.clear();
				}
			}

			if (chunk.size() > 0) {
				MemberChangeEvent mce = new MemberChangeEvent(
					e.getType(),
					e.getDimensionTypeId(),
					e.getDimensionIds(),
					e.getDimensionInternalId(),
					chunk,
					e.getTimestamp());
				vetoableODCSChangeUnconstrained(mce, vetos);
			}
		}
	}
}
