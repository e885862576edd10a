/*
 * Reads and writes rate-group lookthru rows, whose columns 1 to 3 hold group id, ordinal and set
 * id, ordered by group then ordinal. Lookups go by group id, by set id, or by a batch of groups.
 * update replaces a group's rows by diffing the stored entries against the requested ones.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.util.Diff;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

public abstract class RateGroupLookthruFactory extends EntityFactory {

	private static final int GROUP_ID = 1;
	private static final int ORDINAL  = 2;
	private static final int SET_ID   = 3;

	protected static final int GROUP_ID_COLS[] = { GROUP_ID };
	protected static final int SET_ID_COLS[] = { SET_ID };

	private static final int ORDER_BY_COLS[] = { GROUP_ID, ORDINAL };

	protected RateGroupLookthruFactory(String table, String[] columns, int primaryKeyCount, String keySpace) {
		super(table, columns, primaryKeyCount, keySpace);
		this.orderByColumns = ORDER_BY_COLS;
	}

	public ArrayList find(BaseEntityID groupId) { return find(GROUP_ID_COLS, groupId, 16); }
	public ArrayList findBySetId(BaseEntityID setId) { return find(SET_ID_COLS, setId, 64); }
	public HashSet getHashSetByGroups(Collection hasIds) {
		HashSet set = new HashSet();
		new CollectionQuery(this,GROUP_ID_COLS,getOrderByColumns(),hasIds,set).execute();
		return set;
	}
	/**
	 * Returns an array parallel to hasIds, where slot i holds the lookthrus of the i-th group. An
	 * empty collection returns an empty array without querying.
	 */
	public ArrayList[] find(Collection hasIds) {
		final ArrayList[] es = new ArrayList[hasIds.size()];
		if(es.length>0) {
		new ForcedOrderFind<RateGroupLookthru,HasId>(this, GROUP_ID_COLS, hasIds,1,hasIds) {
			protected void genSQL(StringBuilder sb) { super.genSQL(sb); sb.append(",").append(columns[1]); }
			protected boolean isMatch(RateGroupLookthru e, HasId cur) { return e.groupId == cur.getId(); }
			protected void onNew(int i) { es[i] = new ArrayList(8); }
			protected void onMatch(RateGroupLookthru e, int i) { es[i].add(e); }
		}.execute();
		}
		return es;
	}
	/**
	 * Set ids of the group's lookthrus in the order find returns them.
	 */
	public int[] getSetIds(BaseEntityID groupId) {
		List list = find(groupId);
		int[] dts = new int[list.size()];
		for(int i=0; i<dts.length; i++) {
			dts[i] = ((RateGroupLookthru)list.get(i)).setId;
		}
		return dts;
	}

	public void create(Collection lkthrus) {
		super.create(lkthrus);
	}

	public void copyByGroup(HasId srcGroupId, HasId tgtGroupId) {
		super.copy(GROUP_ID_COLS, srcGroupId, tgtGroupId, null);
	}

	public int deleteById(Collection hasIds) {
		return super.delete(GROUP_ID_COLS, hasIds, null);
	}

	public void update(BaseEntityID groupId, Collection lkthrus) {
		// Both sides are TreeSets ordered by group and ordinal, so entries at the same position
		// are paired. Two requested entries at the same position collapse into the first one
		// added.
		TreeSet prevs = new TreeSet(find(groupId));
		TreeSet nexts = new TreeSet(lkthrus);
		final ArrayList inserts = new ArrayList();
		final ArrayList updates = new ArrayList();
		final ArrayList deletes = new ArrayList();
		final ArrayList audits = new ArrayList();
		new Diff(prevs,nexts) {
			// A paired entry is written only when its set id changed, and its old and new text are
			// audited.
			public void onEquals(Object a, Object b) {
				RateGroupLookthru prev = (RateGroupLookthru)a;
				RateGroupLookthru next = (RateGroupLookthru)b;
				if(prev.hasChanged(next)) {
					updates.add(next);
					audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), next.toString()));
				}
			}
			public void onDelete(Object a) {
				RateGroupLookthru prev = (RateGroupLookthru)a;
				deletes.add(prev);
				audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), null));
			}
			public void onInsert(Object b) {
				RateGroupLookthru next = (RateGroupLookthru)b;
				inserts.add(next);
				audits.add(new AuditEntryDTO(next.getPropertyName(), null, next.toString()));
			}
		};
		// Deletes run before creates and updates, and then one audit batch is written under the
		// group id.
		super.delete(deletes);
		super.create(inserts);
		super.update(updates);
		auditUpdate(getObjectTypeName(), groupId.toString(), audits);
	}
	
	abstract protected String getObjectTypeName();
	
}
