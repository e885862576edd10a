/*
 * Persists rate group lookthru rows whose columns 1, 2 and 3 hold group id, ordinal and set id.
 * Every query gets an ORDER BY on group then ordinal, so results come back in step order. update
 * syncs a group's stored rows with a new collection: both sides go into TreeSets ordered by
 * compareTo, the Diff pairs rows at the same group and ordinal, and the collected deletes, creates
 * and updates run in that order before one audit record covers every change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.TreeSet;

public abstract class RateGroupLookthruFactory extends EntityFactory {

	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	private static final int SET_ID = 3;
	
	protected static final int[] GROUP_ID_COLS = new int[] {GROUP_ID};
	protected static final int[] SET_ID_COLS = new int[] {SET_ID};
	
	protected RateGroupLookthruFactory(String table, String[] columns, int primaryKeyCount, String keySpace) {
		super(table, columns, primaryKeyCount, keySpace);
	}
	
	protected void appendToQueryWhereClause(StringBuffer sb) {
		super.appendToQueryWhereClause(sb);
		sb.append(" ORDER BY ").append(columns[GROUP_ID]).append(',').append(columns[ORDINAL]).append(" ASC");
	}
		
	public ArrayList find(BaseEntityID groupId) {
		return find(GROUP_ID_COLS, groupId, 16);
	}
	
	public ArrayList findBySetId(BaseEntityID setId) {
		return find(SET_ID_COLS, setId, 64);
	}
	
	public HashSet getHashSetByGroups(Collection hasIds) {
		final HashSet set = new HashSet();
		new CollectionQuery(GROUP_ID_COLS, hasIds, set).execute();
		return set;
	}
	
	/**
	 * Returns an array parallel to hasIds, slot i listing the rows of the i-th group; an empty
	 * collection skips the query.
	 */
	public ArrayList[] find(Collection hasIds) {

		final ArrayList[] es = new ArrayList[hasIds.size()];
		if (es.length > 0)
			new ForcedOrderFind(GROUP_ID_COLS, hasIds, 1, hasIds, null) {
				protected void genSQL(StringBuffer sb) {
					super.genSQL(sb);
					sb.append(",").append(columns[GROUP_ID]);
				}
				protected boolean isMatch(Object e, Object cur) {
					// A row belongs to the current group when its groupId equals that group's id.
					return ((RateGroupLookthru)e).groupId == ((HasId)cur).getId();
				}
				protected void onNew(int i) {
					es[i] = new ArrayList(8); 
				}
				protected void onMatch(Object e, int i) {
					es[i].add(e);
				}
			}.execute();
		
		return es;
	}
	
	public int[] getSetIds(BaseEntityID groupId) {
		ArrayList list = find(groupId);
		int[] dts = new int[list.size()];
		for (int i=0; i<dts.length; i++) 
			dts[i] = ((RateGroupLookthru)list.get(i)).setId;
		return dts;
	}
		
	public void create(Collection lkthrus) { 
		super.create(lkthrus); 
	}
	
	public void copyByGroup(HasId srcGroupId, HasId tgtGroupId) {
		super.copy(GROUP_ID_COLS, srcGroupId, tgtGroupId, null);
	}
	
	public int deleteById(Collection hasIds) {
		return delete(GROUP_ID_COLS, hasIds, null);
	}
	
	protected abstract String getObjectTypeName();
	
	public void update(BaseEntityID groupId, Collection lkthrus, SecurityContext sec) {
		
		final TreeSet prevs = new TreeSet(find(groupId));
		// Rows sharing group and ordinal collapse in the TreeSet, keeping the first one added.
		final TreeSet nexts = new TreeSet(lkthrus);
				
		final ArrayList inserts = new ArrayList();
		final ArrayList updates = new ArrayList();
		final ArrayList deletes = new ArrayList();
		final ArrayList audits = new ArrayList();

		new Diff(prevs, nexts) {
			public void onEquals(Object prevObj, Object nextObj) {
				RateGroupLookthru prev = (RateGroupLookthru)prevObj;
				RateGroupLookthru next = (RateGroupLookthru)nextObj;				
				// A pair at the same position only becomes an update when it points at a different
				// set.
				if (prev.hasChanged(next)) {
					updates.add(next);
					audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), next.toString()));
				}
			}	
			public void onDelete(Object prevObj) {
				RateGroupLookthru prev = (RateGroupLookthru)prevObj;
				deletes.add(prev);
				// Audit entries use toString for old and new values, with null for the missing
				// side.
				audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), null));								
			}
			public void onInsert(Object nextObj) {
				RateGroupLookthru next = (RateGroupLookthru)nextObj;
				inserts.add(next);
				audits.add(new AuditEntryDTO(next.getPropertyName(), null, next.toString()));										
			}						
		};
		
		// Each write gets only the rows the Diff put in its list; unchanged pairs are not written.
		super.delete(deletes);
		super.create(inserts);
		super.update(updates);
		auditUpdate(getObjectTypeName(), groupId.toString(), audits, sec);
	}
}
