/*
 * Base data access for rate rows stored per rate set, with column 1 holding the set id and column
 * 2 the per-set index. Creation draws indexes from a key space named after the set id, and updates
 * bind set id and index as the key. Deletes go by set id and rate, or by set id alone. Create,
 * update, copy and per-rate delete also write audit entries keyed by member ids, under an object
 * type name that a subclass supplies.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.entity.EntityCreate;
import com.ralnoro.solutions.odcs.data.entity.EntityUpdate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class RateFactory extends EntityFactory {

	protected static final int SET_COLS[] = { 1 };
	protected static final int SET_INDEX_COLS[] = { 1,2 };

	protected static final int ORDER_COLS[] = { 2 };

	final String rateColName;

	protected RateFactory(String table, String[] columns, int primaryKeyCount, String keySpace, String rateColName) {
		super(table, columns, primaryKeyCount, keySpace);
		this.rateColName = rateColName;
		this.orderByColumns = ORDER_COLS;
	}

	/**
	 * Selects every column except the first, starting at columns[1]; columns {A,B,C} gives SELECT
	 * B,C FROM table.
	 */
	protected String initSelectSQL() {
		StringBuffer sb = new StringBuffer(256);
		sb.append("SELECT ").append(columns[1]);
		for(int i=2; i<this.columns.length; i++) {
			sb.append(',').append(columns[i]);
		}
		sb.append(" FROM ").append(table);
		return sb.toString();
	}

	/**
	 * Counts comma-separated values in bytes: "3,7,9" has two commas and gives 3, and an empty
	 * array gives 0.
	 */
	protected final int getIntCount(byte[] bytes) {
		if(bytes.length==0) return 0;
		return ByteUtil.countOf(bytes, (byte)',') + 1;
	}

	public void copy(BaseEntityID srcSetId, BaseEntityID tgtSetId) {
		// The copy's index key space is named after the target set, and the copied rows are read
		// back so they can be audited.
		DBEvent dbe = new DBEvent(DBEvent.INSERT, Collections.singleton(tgtSetId));
		super.copy(SET_COLS, getIndexKeySpace(tgtSetId), 2, srcSetId, tgtSetId, dbe);
		this.audit(tgtSetId,find(tgtSetId));
	}
	protected abstract String getObjectTypeName();
	public void update(final BaseEntityID setId, Collection<? extends Rate> rates) {
		DBEvent dbe = new DBEvent(DBEvent.INSERT, Collections.singleton(setId));
		// Each updated row is keyed by set id, then rate index.
		new EntityUpdate<Rate>(this, rates, dbe) {
			protected void bindPrimaryKeys(Object entity) throws SQLException {
				this.setInt(setId.intValue());
				this.setInt(((Rate)entity).index);
			}
		}.execute();
		this.audit(setId,rates);
	}
	/**
	 * Each rate becomes one entry holding its member ids joined by commas, an empty old value, and
	 * the rate as the new value.
	 */
	private void audit(final BaseEntityID setId, Collection rates){
		ArrayList audits = new ArrayList(rates.size());
		for(Iterator itr=rates.iterator(); itr.hasNext();) {
			Rate r = (Rate)itr.next();
			audits.add(
					new AuditEntryDTO(
							ArrayUtil.toString(r.mbrIds, ","),
							"",
							Double.toString(r.rate)
					));
		}
		auditUpdate(getObjectTypeName(), setId.toString(), audits);
	}
	/**
	 * Returns null here, so unless a subclass overrides it, createOnDuplicate creates every rate.
	 */
	protected Rate checkDuplicateRate(final BaseEntityID setId, Rate rate){
		return null;
	}
	public void createOnDuplicate(final BaseEntityID setId, Collection<? extends Rate> rates){
		List<Rate> existRatesToUpdate = new ArrayList<Rate>();
		List<Rate> ratesToCreate = new ArrayList<Rate>();
		// rates that already exist are updated, the rest are created
		for(Rate rate:rates){
			Rate existRate = checkDuplicateRate(setId, rate);
			if(existRate != null){
				existRate.setRate(rate.getRate());
				existRatesToUpdate.add(existRate);
			}else{
				ratesToCreate.add(rate);
			}
		}
		if(!existRatesToUpdate.isEmpty()){
			this.update(setId, existRatesToUpdate);
		}
		if(!ratesToCreate.isEmpty()){
			this.create(setId, ratesToCreate);
		}
	}
	public void create(final BaseEntityID setId, Collection<? extends Rate> rates) {
		DBEvent dbe = new DBEvent(DBEvent.INSERT, Collections.singleton(setId));
		// Indexes come from a counter in the set's own key space, keySpace plus set id, the same
		// name getIndexKeySpace builds, and each rate gets its index written back.
		new EntityCreate<Rate>(this,  rates, keySpace + setId, dbe) {
			protected void prep(Rate rate) throws SQLException {
				this.setInt(setId.intValue());
				rate.index = ids++;
			}
		}.execute();
		this.audit(setId,rates);
	}
	/**
	 * Works like audit but records "-" as the new value to mark a removal.
	 */
	protected void auditDelete(final int setId, Collection rates){
		ArrayList audits = new ArrayList(rates.size());
		for(Iterator itr=rates.iterator(); itr.hasNext();) {
			Rate r = (Rate)itr.next();
			audits.add(
					new AuditEntryDTO(
							ArrayUtil.toString(r.mbrIds, ","),
							"",
							"-"
					));
		}
		auditUpdate(getObjectTypeName(), Integer.toString(setId), audits);
	}
	public void delete(BaseEntityID setId, Rate[] rates) {
		DBEvent dbe = new DBEvent(DBEvent.DELETE, Collections.singleton(setId));
		super.delete(SET_INDEX_COLS, new Object[]{setId,rates}, dbe);
		this.auditDelete(setId.intValue(), Arrays.asList(rates));
	}

	public void deleteBySetId(List hasIds) {
		// Also removes the key generator record of each set's index key space.
		super.delete(SET_COLS, hasIds,  new DBEvent(DBEvent.DELETE, hasIds));
		deleteKeyGenRecords(getIndexKeySpaces(hasIds));
	}

	private String[] getIndexKeySpaces(List hasIds) {
		String[] keyspaces = new String[hasIds.size()];
		for(int i=0; i<hasIds.size(); i++) {
			keyspaces[i] = getIndexKeySpace((HasId)hasIds.get(i));
		}
		return keyspaces;
	}

	protected String getIndexKeySpace(HasId id) {
		return keySpace + id.getId();
	}
	public ArrayList find(HasId hasId) {
		return super.find(SET_COLS, hasId, 4096);
	}
	public void set(BaseEntityID setId, Rate[] rates) {
		ArrayList<Rate> updates = new ArrayList<Rate>(rates.length);
		ArrayList<Rate> creates = new ArrayList<Rate>(rates.length);
		for(int i=0; i<rates.length; i++) {
			// Rates with a positive index go to update and the rest go to create; both calls run
			// even when a list is empty.
			if(rates[i].index>0) {
				updates.add(rates[i]);
			} else {
				creates.add(rates[i]);
			}
		}
		update(setId, updates);
		create(setId, creates);
	}
}
