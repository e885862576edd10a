/*
 * Shared persistence for rate rows that belong to a set, keyed by set id in column 1 and a per-set
 * index in column 2; subclasses supply table, columns, key space, rate column name and audit
 * object type name. Each write method fires a DBEvent naming the affected set, runs the inherited
 * create, update, copy or delete, then records audit entries holding the member ids and the new
 * rate, or "-" for deletes. Index numbers come from a key space built as keySpace plus the set id,
 * so each set numbers its rows separately.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class RateFactory extends EntityFactory {

	/**
	 * Column positions in columns used as lookup keys: set id alone, or set id with index.
	 */
	protected static final int[] SET_COLS = new int[] {1};	
	protected static final int[] SET_INDEX_COLS = new int[] {1,2};
	
	final String rateColName;
	
	protected RateFactory(String table, String[] columns, int primaryKeyCount, String keySpace, String rateColName) {
		super(table, columns, primaryKeyCount, keySpace);
		this.rateColName = rateColName;
	}
	
	protected String initSelectSQL() {
		StringBuffer sb = new StringBuffer(256);
		// The select list starts at columns[1], leaving out columns[0].
		sb.append("SELECT ").append(columns[1]);		
		for (int i=2; i<columns.length; i++)
			sb.append(',').append(columns[i]);
		sb.append(" FROM ").append(table);
		return sb.toString();		
	}
	
	protected final int getIntCount(byte[] bytes) {
		if (bytes.length == 0)
			return 0;
		// Counts comma-separated values: "3,7,9" has two commas and gives 3; an empty array gives
		// 0.
		return ByteUtil.countOf(bytes, (byte)',')+1;
	}
	
	public void copy(BaseEntityID srcSetId, BaseEntityID tgtSetId, SecurityContext sec) {
		DBEvent dbe = new DBEvent(1, Collections.singleton(tgtSetId));
		super.copy(SET_COLS, getIndexKeySpace(tgtSetId), 2, srcSetId, tgtSetId, dbe);
		// The audit reads back the target set's rows, so it records what the copy produced.
		audit(tgtSetId, find(tgtSetId), sec);
	}
	
	protected abstract String getObjectTypeName();
	
	public void update(final BaseEntityID setId, Collection rates, SecurityContext sec) {
		DBEvent dbe = new DBEvent(1, Collections.singleton(setId));
		new EntityUpdate(rates, dbe) {			
			protected void bindPrimaryKeys(Object entity) throws SQLException {
				setInt(setId.intValue());
				// Keys bind as set id then index, matching SET_INDEX_COLS.
				setInt(((Rate)entity).index);				
			}
		}.execute();
		audit(setId, rates, sec);
	}
	
	private void audit(BaseEntityID setId, Collection rates, SecurityContext sec) {
		ArrayList audits = new ArrayList(rates.size());
		for (Iterator<Rate> itr = rates.iterator(); itr.hasNext(); ) {
			Rate r = itr.next();
			// Members {4,9} at rate 1.5 are audited as "4,9" with new value "1.5".
			audits.add(new AuditEntryDTO(ArrayUtil.toString(r.mbrIds, ","), "", Double.toString(r.rate)));
		}
		auditUpdate(getObjectTypeName(), setId.toString(), audits, sec);		
	}
	
	public void create(final BaseEntityID setId, Collection rates, SecurityContext sec) {
		DBEvent dbe = new DBEvent(1, Collections.singleton(setId));
		// Key space keySpace+setId gives each set its own index sequence, the same string
		// getIndexKeySpace builds.
		new EntityCreate(rates, keySpace+setId, dbe) {
			protected void prep(Object o) throws SQLException {
				setInt(setId.intValue());
				Rate rate = (Rate)o;
				// The allocated index is written back into the caller's Rate object, so it holds
				// its row number after create.
				rate.index = ids++;		
			}
			
			protected String getSQL(int count) {
				// MySQL upsert: an insert that hits an existing key overwrites only the rate
				// column.
				return super.getSQL(count) + 
					" ON DUPLICATE KEY UPDATE " + rateColName + "=VALUES(" + rateColName + ")";				
			}
		}.execute();	
		audit(setId, rates, sec);
	}
	
	protected void auditDelete(int setId, Collection rates, SecurityContext sec) {
		ArrayList audits = new ArrayList(rates.size());
		for (Iterator<Rate> itr = rates.iterator(); itr.hasNext(); ) {
			Rate r = itr.next();
			audits.add(new AuditEntryDTO(ArrayUtil.toString(r.mbrIds, ","), "", "-"));
		}
		auditUpdate(getObjectTypeName(), Integer.toString(setId), audits, sec);		
	}
	
	public void delete(BaseEntityID setId, Rate[] rates, SecurityContext sec) {
		DBEvent dbe = new DBEvent(3, Collections.singleton(setId));
		delete(SET_INDEX_COLS, new Object[] {setId, rates}, dbe);
		auditDelete(setId.intValue(), Arrays.asList(rates), sec);
	}
	
	public void deleteBySetId(List hasIds) {
		delete(SET_COLS, hasIds, new DBEvent(3, hasIds));
		// Per-set key spaces are removed after the rows, using the same naming as create.
		deleteKeyGenRecords(getIndexKeySpaces(hasIds));
	}
	
	private String[] getIndexKeySpaces(List hasIds) {
		String[] keyspaces = new String[hasIds.size()];
		for (int i=0; i<hasIds.size(); i++) 
			keyspaces[i] = getIndexKeySpace((HasId)hasIds.get(i));
		return keyspaces;
	}	

	protected String getIndexKeySpace(HasId id) {
		return keySpace+id.getId();
	}

	public ArrayList find(HasId hasId) {
		return super.find(SET_COLS, hasId, 4096);
	}

	/**
	 * Rates with an index above 0 are updated in place and the rest created; update runs before
	 * create so newly assigned indexes are not treated as existing rows. Each rate is audited by
	 * update or create.
	 */
	public void set(BaseEntityID setId, Rate[] rates, SecurityContext sec) {
		ArrayList updates = new ArrayList(rates.length);
		ArrayList creates = new ArrayList(rates.length);
		for (int i=0; i<rates.length; i++) {
			// A rate from the public constructor has index 0 and therefore goes to creates.
			if (rates[i].index > 0)
				updates.add(rates[i]);
			else 
				creates.add(rates[i]);
		}

		update(setId, updates, sec);
		create(setId, creates, sec);
	}
}
