/*
 * Persists rate group precedence rows, with group id in column 1 and ordinal in column 2, and
 * orders every query by group then ordinal. Each factory instance registers a listener with
 * DimensionTypeEventManager in its constructor that hands dimension type change events to the
 * subclass's vetoableODCSChange, where vetoes can be added to the given collection. update diffs a
 * group's stored rows against a new collection by group and ordinal and applies deletes before
 * inserts, with no update step, then writes one audit record.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

public abstract class RateGroupPrecedenceFactory extends EntityFactory {

	private static final int GROUP_ID = 1;
	private static final int ORDINAL = 2;
	
	protected static final int[] GROUP_ID_COLS = new int[] {GROUP_ID};
	
	protected RateGroupPrecedenceFactory(String table, String[] columns, int primaryKeyCount, String keySpace) {
		super(table, columns, primaryKeyCount, keySpace);
		// Registration happens per instance, so each factory built adds another listener to the
		// shared manager.
		DimensionTypeEventManager.getInstance().addListener(new VetoableODCSChangeListener() {			
			public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
				// Events from this manager are cast to DimensionTypeChangeEvent; any other event
				// type would throw ClassCastException here.
				RateGroupPrecedenceFactory.this.vetoableODCSChange((DimensionTypeChangeEvent)e, vetos);
			}
		});
	}

	abstract void vetoableODCSChange(DimensionTypeChangeEvent event, Collection vetos);
	
	protected void appendToQueryWhereClause(StringBuffer sb) {
		super.appendToQueryWhereClause(sb);
		sb.append(" ORDER BY ").append(columns[GROUP_ID]).append(',').append(columns[ORDINAL]).append(" ASC");
	}
	
	public ArrayList find(BaseEntityID groupId) {
		return find(GROUP_ID_COLS, groupId, 16);
	}
	
	public ArrayList[] find(Collection hasIds) {

		// Slot i of the result collects the rows of the i-th id in hasIds.
		final ArrayList[] es = new ArrayList[hasIds.size()];
		new ForcedOrderFind(GROUP_ID_COLS, hasIds, 1, hasIds, null) {
			protected void genSQL(StringBuffer sb) {
				super.genSQL(sb);
				sb.append(",").append(columns[GROUP_ID]);
			}
			protected boolean isMatch(Object e, Object cur) {
				return ((RateGroupPrecedence)e).groupId == ((HasId)cur).getId();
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
	
	public int[] getDimTypeIds(BaseEntityID groupId) {
		ArrayList list = find(groupId);
		int[] dts = new int[list.size()];
		for (int i=0; i<dts.length; i++) 
			dts[i] = ((RateGroupPrecedence)list.get(i)).dimTypeId;
		return dts;
	}
		
	public void create(Collection precedences) { 
		super.create(precedences); 
	}
	
	public void copyByGroup(HasId srcGroupId, HasId tgtGroupId) {
		super.copy(GROUP_ID_COLS, srcGroupId, tgtGroupId, null);
	}
	
	public int deleteById(Collection hasIds) {
		return delete(GROUP_ID_COLS, hasIds, null);
	}
	
	protected abstract String getObjectTypeName();
	
	public void update(BaseEntityID groupId, Collection precs, SecurityContext sec) {
		
		final TreeSet prevs = new TreeSet(find(groupId));
		// Rows with the same group and ordinal collapse in the TreeSet, keeping the first one
		// added.
		final TreeSet nexts = new TreeSet(precs);		
		
		final ArrayList inserts = new ArrayList();
		final ArrayList deletes = new ArrayList();
		final ArrayList audits = new ArrayList();

		new Diff(prevs, nexts) {
			public void onEquals(Object prevObj, Object nextObj) {
				RateGroupPrecedence prev = (RateGroupPrecedence)prevObj;
				RateGroupPrecedence next = (RateGroupPrecedence)nextObj;				
				if (prev.hasChanged(next)) {
					// changed rows are replaced by a delete and an insert
					deletes.add(prev);
					inserts.add(next);
					audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), next.toString()));
				}
			}	
			public void onDelete(Object prevObj) {
				RateGroupPrecedence prev = (RateGroupPrecedence)prevObj;
				deletes.add(prev);
				audits.add(new AuditEntryDTO(prev.getPropertyName(), prev.toString(), null));								
			}
			// A position present only in the new collection becomes an insert, with an audit entry
			// whose old value is null.
			public void onInsert(Object nextObj) {
				RateGroupPrecedence next = (RateGroupPrecedence)nextObj;
				inserts.add(next);
				audits.add(new AuditEntryDTO(next.getPropertyName(), null, next.toString()));										
			}						
		};
		
		// Deleting first clears the old row at a changed position before its replacement is
		// created under the same group and ordinal.
		super.delete(deletes);
		super.create(inserts);
		auditUpdate(getObjectTypeName(), groupId.toString(), audits, sec);
	}
}
