/*
 * Stores and reads the time-versioned property values of dimension members in the MEMBER_PROPERTY
 * table, one row per dimension, member, property, locale and revision. Writes go through create,
 * copy, set, etl and defineDimension. Each looks up the latest existing row per key with findLasts
 * and then numbers revisions or picks insert, update or delete before calling the inherited
 * insert, update and delete. Reads go through a per-dimension cache that keeps each dimension's
 * rows as an MPVs array sorted by dimension, member and property. MPVs searches that array. A
 * property-delete listener adds the affected members to the parent events.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public final class MemberPropertyValueFactory
	extends SlowlyChangingEntityFactory
{
	/**
	 * Column names in the order that the 1-based index constants below refer to them in getEntity
	 * and bindEntity.
	 */
	private static final String[] COLUMNS = {
		"DIM_INTERNAL_RK"   ,
		"MEMBER_RK"         ,
		"PROPERTY_RK"       ,
		"LOCALE_RK"         ,
		"REVISION"          ,
		"PROPERTY_VALUE"    ,
		"VALID_FROM_DTTM"   ,
		"VALID_TO_DTTM"     ,
	};
	private static final int
		INT_DIM_ID = 1
		, MBR_ID     = 2
		, PROP_ID    = 3
		, LOCALE_ID  = 4
		, REVISION   = 5
		, VALUE      = 6
		, CREATED    = 7
		, RETIRED    = 8;
	/**
	 * Column-index groups passed to the inherited find and delete: by property, by dimension and
	 * member, and by dimension alone (the cache key).
	 */
	private static final int[] PROP_COLS = {PROP_ID};
	private static final int[] DIM_MBR_COLS = {INT_DIM_ID, MBR_ID};
	private static final int[] INT_DIM_COLS = {INT_DIM_ID};
	private static final MemberPropertyValueFactory singleton = new MemberPropertyValueFactory();
	public static MemberPropertyValueFactory getInstance()
	{
		return singleton;
	}
	/**
	 * Caches each dimension's rows as one MPVs object, keyed by the internal dimension id.
	 */
	private final KeyedSlowlyChangingEntityCache cache = new KeyedSlowlyChangingEntityCache(
		  "MemberProperty"
		, this
		, INT_DIM_COLS
		, new HashMap()
		, 16
		, 256)
	{
		// Dimensions whose past may be edited are never cached, so each find on them goes back to
		// the database.
		protected boolean isCachable(Object key, Object val) {
			return !DimensionFactory.getInstance().isPastEditable((Integer)key);
		}
		// Loads all rows for one dimension as of createdMax and swaps the raw collection for an
		// MPVs array. Its sorted order comes from the ORDER BY added in appendToQueryWhereClause.
		protected SlowlyChangingFindResult load(Object key, Timestamp createdMax) {
			SlowlyChangingFindResult result =
				MemberPropertyValueFactory.this.find(keyCols, key, createdMax, 1024);
			Collection vals = (Collection) result.val;
			MemberPropertyValue[] mpvs = new MemberPropertyValue[vals.size()];
			vals.toArray(mpvs);
			result.val = new MPVs(mpvs);
			return result;
		}
		protected void entitiesChanged(Collection entities, long txId) {
			// Only the first entity is read, so the whole changed batch is taken to belong to a
			// single dimension whose cache entry is cleared.
			MemberPropertyValue e = (MemberPropertyValue)entities.iterator().next();
			clear(new Integer(e.intDimId), txId);
		}
	};
	private MemberPropertyValueFactory()
	{
		super(
		  "MEMBER_PROPERTY"
		, COLUMNS
		, REVISION
		, null
		, REVISION
		, CREATED
		, RETIRED);
		init();
		// Registers for property change events so that deleting a property can list the members
		// that hold values for it.
		PropertyEventManager.getInstance().addListener(
			new VetoableODCSChangeListener() {
				public void vetoableODCSChange(ODCSChangeEvent e, Collection parentEvents) {
					MemberPropertyValueFactory.this.vetoableODCSChange((PropertyChangeEvent)e, parentEvents);
				}});
	}
	/**
	 * Builds one entity from the current row, using the same 1-based column indexes as COLUMNS.
	 */
	protected Object getEntity(ResultSet rs) throws SQLException
	{
		MemberPropertyValue result = new MemberPropertyValue();
		result.intDimId   = rs.getInt(INT_DIM_ID);
		result.mbrId      = rs.getInt(MBR_ID);
		result.propId     = rs.getInt(PROP_ID);
		result.localeId   = rs.getInt(LOCALE_ID);
		result.revision   = rs.getInt(REVISION);
		result.value      = rs.getString(VALUE);
		result.created    = getTimestamp(rs, CREATED);
		result.retired    = getTimestamp(rs, RETIRED);
		return result;
	}
	protected void bindEntity(Object object, DBRequest req) throws SQLException
	{
		MemberPropertyValue mpv = (MemberPropertyValue)object;
		req.setInt(mpv.intDimId);
		req.setInt(mpv.mbrId);
		req.setInt(mpv.propId);
		req.setInt(mpv.localeId);
		req.setInt(mpv.revision);
		// Values are bound through toString, so a null value throws here; set sends null-valued
		// entries to deletes instead.
		req.setString(mpv.value.toString());
		req.setTimestamp(mpv.created);
		req.setTimestamp(mpv.retired);
	}
	protected void bindEntityField(Object object, int field, DBRequest req) throws SQLException
	{
		MemberPropertyValue mpv = (MemberPropertyValue)object;
		switch (field){
			case INT_DIM_ID   : req.setInt(mpv.intDimId); break;
			case MBR_ID       : req.setInt(mpv.mbrId); break;
			case PROP_ID      : req.setInt(mpv.propId); break;
			case LOCALE_ID    : req.setInt(mpv.localeId); break;
			case REVISION     : req.setInt(mpv.revision); break;
			case VALUE        : req.setString(mpv.value.toString()); break;
			case CREATED      : req.setTimestamp(mpv.created); break;
			case RETIRED      : req.setTimestamp(mpv.retired); break;
			default: throw new IllegalStateException();
		}
	}
	protected void appendToQueryWhereClause(StringBuffer sb)
	{
		super.appendToQueryWhereClause(sb);
		// Orders rows by dimension, member and property. MPVs relies on this, because its binary
		// search and neighbour scans assume all rows of one member lie next to each other in
		// property order.
		sb.append(" ORDER BY ");
		sb.append(columns[INT_DIM_ID]);
		sb.append(',').append(columns[MBR_ID]);
		sb.append(',').append(columns[PROP_ID]);
		sb.append(" ASC");
	}
	/**
	 * Returns the latest stored row for each member of mpvs within intDimId. The map is keyed by
	 * the entity itself, so lasts.get(x) matches any entity that MemberPropertyValue's ordering
	 * treats as the same key.
	 */
	private TreeMap findLasts(Integer intDimId, Collection mpvs)
	{
		try {
			int[] searchCols = new int[]{INT_DIM_ID, MBR_ID};
			int[] ids = CollectionUtil.transform(
				  mpvs
				, MemberPropertyValue.MBR_INT_TRANSFORM);
			Object[] vals = new Object[]{intDimId, ids};
			StringBuffer sb = getFindLastsSQL(searchCols, vals);
			final String txt = sb.toString();
			final TreeMap results = new TreeMap();
			new Query(txt, vals) {
				protected void resolve() throws SQLException {
					while (rs.next()) {
						MemberPropertyValue mpv =
							(MemberPropertyValue) getEntity(rs);
						results.put(mpv, mpv);
					}
					stats.setRowCount(results.size());
				}}.execute();
			return results;
		} catch (Throwable t) {throw rethrow(t);}
	}
	public void create(Integer intDimId, final MemberPropertyValue[] mpvs)
	{
		create(intDimId, Arrays.asList(mpvs));
	}
	/**
	 * Bulk load via SlowlyChangingETL, which decides for each incoming row whether to insert,
	 * retire or update against lasts; the hooks below supply the lookups, errors, dimension
	 * stamping and audit records.
	 */
	public void etl(final Integer intDimId, Collection mpvs, final SecurityDTO sec)
	{
		TreeMap lasts = findLasts(intDimId, mpvs);
		new SlowlyChangingETL(mpvs, lasts, sec) {
			protected TreeMap findByCreated() {
				TreeMap result = new TreeMap(MemberPropertyValue.CREATED_COMPARATOR);
				MemberPropertyValueFactory.this.findByCreated(dups, result);
				return result;
			}
			protected void throwConflictException() {
				MemberPropertyValue mpv = (MemberPropertyValue)e;
				throw new ODCSRuntimeException(
					new StringBuffer()
					.append("existing MemberPropertyValue record Member ")
					.append(mpv.mbrId)
					.append(" Property ")
					.append(mpv.propId)
					.append(" with effective period ")
					.append(new Date(last.created))
					.append(" to ")
					.append(new Date(last.retired))
					.append(" succeeds/conflicts with the ")
					.append("provided create date ")
					.append(new Date(mpv.created))
					.toString()
				);
			}
			protected void throwChangedException() {
				MemberPropertyValue mpv = (MemberPropertyValue) e;
				throw new ODCSRuntimeException(
					new StringBuffer()
					.append("existing MemberPropertyValue record Member ")
					.append(mpv.mbrId)
					.append(" Property ")
					.append(mpv.propId)
					.append(" with effective period ")
					.append(new Date(last.created))
					.append(" to ")
					.append(new Date(last.retired))
					.append(" cannot be changed")
					.toString()
				);
			}
			// Stamps each incoming row with the target dimension before the ETL compares or writes
			// it.
			protected void prep() {
				((MemberPropertyValue)e).intDimId = intDimId;
			}
			protected void auditInsert() {
				MemberPropertyValue mpv = (MemberPropertyValue)e;
				AuditRecordDTO audit = newAuditRecord(
					  "odcs/member"
					, mpv.getObjectId()
					, null);
				String code = PropertyFactory.getInstance().getCode(
					new PropertyID(mpv.propId));
				audit.add(newAuditEntry(code, null, mpv.value.toString()));
				// Insert audits are dated at the row's created time, and retire audits at the
				// retired time of the old row.
				audit.getAuditDTO().setTimeStampLong(new Long(mpv.created));
				audit.getAuditDTO().setAuditInfo(Audits.getInsertAuditInfo(mpv.retired));
				audits.add(audit);
			}
			protected void auditRetire() {
				MemberPropertyValue mpv = (MemberPropertyValue)last;
				AuditRecordDTO audit = newAuditRecord(
					  "odcs/member"
					, mpv.getObjectId()
					, null);
				String code = PropertyFactory.getInstance().getCode(
					new PropertyID(mpv.propId));
				audit.add(newAuditEntry(code, mpv.value.toString(), null));
				audit.getAuditDTO().setTimeStampLong(new Long(mpv.retired));
				audit.getAuditDTO().setAuditInfo(Audits.getDeleteAuditInfo());
				audits.add(audit);
			}
			protected void auditUpdate() {
				MemberPropertyValue mpv = (MemberPropertyValue) last;
				MemberPropertyValue change = (MemberPropertyValue) e;
				AuditRecordDTO audit = newAuditRecord(
					  "odcs/member"
					, mpv.getObjectId()
					, null);
				String code = PropertyFactory.getInstance().getCode(
					new PropertyID(mpv.propId));
				audit.add(newAuditEntry(code,
					  mpv.value.toString()
					, change.value.toString()));
				audit.getAuditDTO().setTimeStampLong(new Long(change.created));
				audit.getAuditDTO().setAuditInfo(Audits.getInsertAuditInfo(change.retired));
				audits.add(audit);
			}
		}
		.execute(sec);
	}
	/**
	 * Inserts new rows with revision numbers: 1 when no earlier row exists, last + 1 when the
	 * latest row is retired (a retired revision 3 gives 4). A still-current row aborts the whole
	 * call before anything is inserted.
	 */
	public void create(Integer intDimId, Collection mpvs)
	{
		// An empty collection returns before the findLasts query runs.
		if (mpvs.size() == 0){
			return;
		}
		TreeMap lasts = findLasts(intDimId, mpvs);
		for (Iterator i = mpvs.iterator(); i.hasNext();){
			MemberPropertyValue mpv = (MemberPropertyValue)i.next();
			MemberPropertyValue last = (MemberPropertyValue)lasts.get(mpv);
			if (last == null){
				mpv.revision = 1;
			} else if (last.isCurrent()){
				throw new ODCSRuntimeException();
			} else {
				mpv.revision = last.revision + 1;
			}
		}
		insert(mpvs);
	}
	/**
	 * Copies every row of one dimension as of snapshot to another through the inherited
	 * column-based copy.
	 */
	public void copy(Integer intDimId, Integer copyIntDimId, Timestamp snapshot)
	{
		copy(new int[]{INT_DIM_ID}, intDimId, copyIntDimId, snapshot, null);
	}
	/**
	 * Copies the rows that the given members have in the source dimension as of snapshot into the
	 * target dimension. The loaded objects are changed in place and then inserted.
	 */
	public void copy(
		  Integer srcIntDimId
		, Collection mbrs
		, Integer trgIntDimId
		, Timestamp snapshot)
	{
		Object[] vals = new Object[]{srcIntDimId, mbrs};
		ArrayList lasts = (ArrayList) super.find(
			DIM_MBR_COLS
			, vals
			, snapshot
			, mbrs.size()).val;
		if (lasts.size() == 0){
			return;
		} else {
			// Latest rows in the target dimension, so that revision numbering carries on from
			// whatever the target already holds.
			TreeMap ffww = findLasts(trgIntDimId, lasts);
			for (int i=0; i < lasts.size(); i++){
				MemberPropertyValue last =
					(MemberPropertyValue)lasts.get(i);
				last.intDimId = trgIntDimId.intValue();
				MemberPropertyValue ffwd =
					(MemberPropertyValue)ffww.get(last);
				if (ffwd == null){
					last.revision = 1;
				} else if (ffwd.isCurrent()){
					// A member property still current in the target stops the copy before any
					// insert.
					throw new ODCSRuntimeException("already exists");
				} else {
					last.revision = ffwd.revision + 1;
				}
			}
		}
		insert(lasts);
	}
	/**
	 * Applies a batch of edits against the latest rows. A null value deletes a current row. A new
	 * key inserts at revision 1. A changed current row is updated in place with its revision
	 * unchanged. A retired key is inserted again at last + 1. Unchanged or already-absent rows are
	 * skipped.
	 */
	public void set(
		Integer intDimId
		, final MemberPropertyValue[] mpvs
		, final SecurityDTO sec)
	{
		Timestamp now = Now.getTimestamp();
		TreeMap lasts = findLasts(intDimId, Arrays.asList(mpvs));
		PropertyFactory pf = PropertyFactory.getInstance();
		PropertyID pcid = new PropertyID();
		MemberFactory.Members members = MemberFactory.getInstance().find(intDimId, now);
		MemberID mcid = new MemberID();
		int size = mpvs.length;
		ArrayList inserts = new ArrayList(size);
		ArrayList updates = new ArrayList(size);
		ArrayList deletes = new ArrayList(size);
		// Groups audit entries into one audit record per key that equals() matches, taken from the
		// objects in mpvs, so several property changes on the same key share a record.
		HashMap changes = new HashMap(size);
		for (int i=0; i < mpvs.length; i++){
			MemberPropertyValue current = mpvs[i];
			mcid.setId(current.mbrId);
			members.get(mcid);
			// Sets the dimension before the lasts lookup, because the map's key comparison
			// includes it.
			current.intDimId = intDimId.intValue();
			MemberPropertyValue last = (MemberPropertyValue)lasts.get(current);
			if (current.value == null){
				// delete
				if (last == null || !last.isCurrent()){
					// ignore
				} else {
					deletes.add(last);
					AuditRecordDTO audit =
						(AuditRecordDTO)changes.get(current);
					if (audit == null){
						audit = newAuditRecord(
							  "odcs/member"
							, current.getObjectId()
							, null);
						changes.put(current, audit);
					}
					pcid.setId(current.propId);
					audit.add(newAuditEntry(
						  pf.getCode(pcid)
						, last.value
						, null));
				}
			} else if (last == null){
				// insert
				current.revision = 1;
				inserts.add(current);
				AuditRecordDTO audit =
					(AuditRecordDTO)changes.get(current);
				if (audit == null){
					audit = newAuditRecord(
						"odcs/member"
						, current.getObjectId()
						, null);
					changes.put(current, audit);
				}
				pcid.setId(current.propId);
				audit.add(newAuditEntry(
					pf.getCode(pcid)
					, null
					, current.value));
			} else if (last.isCurrent()){
				// current
				if (last.hasChanged(current)){
					// update
					current.revision = last.revision;
					updates.add(current);
					AuditRecordDTO audit =
						(AuditRecordDTO)changes.get(current);
					if (audit == null){
						audit = newAuditRecord(
							"odcs/member"
							, current.getObjectId()
							, null);
						changes.put(current, audit);
					}
					pcid.setId(current.propId);
					audit.add(newAuditEntry(
						pf.getCode(pcid)
						, last.value
						, current.value));
				} else {
					// ignore
				}
			} else {
				// insert
				current.revision = last.revision + 1;
				inserts.add(current);
				AuditRecordDTO audit =
					(AuditRecordDTO) changes.get(current);
				if (audit == null){
					audit = newAuditRecord(
						"odcs/member"
						, current.getObjectId()
						, null);
					changes.put(current, audit);
				}
				pcid.setId(current.propId);
				audit.add(newAuditEntry(
					pf.getCode(pcid)
					, null
					, current.value));
			}
		}
		// Writes happen only after every entry has been classified, followed by the audit of all
		// grouped changes.
		insert(inserts);
		update(updates);
		delete(deletes);
		auditUpdates(new ArrayList(changes.values()), sec);
	}
	/**
	 * Builds placeholder rows that carry only dimension and member ids, to describe a bulk delete
	 * to event listeners.
	 */
	private DBEvent newDeleteEvent(int intDimId, Collection mbrIds)
	{
		ArrayList deletes = new ArrayList(mbrIds.size());
		for (Iterator i = mbrIds.iterator(); i.hasNext();){
			MemberPropertyValue current = new MemberPropertyValue();
			current.intDimId = intDimId;
			current.mbrId = ((HasId)i.next()).getId();
			deletes.add(current);
		}
		return new DBEvent(3, deletes);
	}
	public void deleteByMbrId(Integer intDimId, Collection mbrIds, boolean force)
	{
		delete(
			new int[]{INT_DIM_ID, MBR_ID}
			, new Object[]{intDimId, mbrIds}
			, newDeleteEvent(intDimId.intValue(), mbrIds)
			, force);
	}
	public void deleteByIntDimId(Integer intDimId, boolean force)
	{
		MemberPropertyValue mpv = new MemberPropertyValue();
		mpv.intDimId = intDimId.intValue();
		delete(
			INT_DIM_ID
			, intDimId
			, new DBEvent(
				  3
				, Collections.singleton(mpv))
			, force);
	}
	/**
	 * Returns the cached, sorted rows of a dimension as of asOf; the other find overloads search
	 * this result.
	 */
	public MPVs find(Integer intDimId, Timestamp asOf)
	{
		return (MPVs) cache.find(intDimId, asOf);
	}
	public MemberPropertyValue[] find(
		Integer intDimId
		, PropertyID propId
		, Object value
		, LocaleID[] localeIds
		, Timestamp asOf)
	{
		return find(intDimId, asOf).find(propId, value, localeIds);
	}
	public MemberPropertyValue[] find(
		Integer intDimId, MemberID mbrId, LocaleID[] localeIds, Timestamp asOf)
	{
		return find(intDimId, asOf).find(mbrId, localeIds);
	}
	public MemberPropertyValue[] find(Integer intDimId, LocaleID[] localeIds, Timestamp asOf)
	{
		return find(intDimId, asOf).find(localeIds);
	}
	/**
	 * Returns one slot per member and property in set, member, property order, with null where no
	 * row is found. For a set with 2 members and propIds of length 3, member k and property l land
	 * at slot k*3+l of that set's block of 6.
	 */
	public MemberPropertyValue[] find(
		MemberIdSet[] mbrIdSets, int[] propIds, LocaleID[] localeIds, Timestamp asOf)
	{
		int size = 0;
		for (int i=0; i < mbrIdSets.length; i++){
			size += mbrIdSets[i].getMemberIds().length;
		}
		MemberPropertyValue[] result = new MemberPropertyValue[size * propIds.length];
		DimensionFactory df = DimensionFactory.getInstance();
		HashMap found = new HashMap();
		for (int i=0, j=0; i < mbrIdSets.length; i++){
			DimensionID dimId = mbrIdSets[i].getDimensionId();
			MemberID[] mbrIds = mbrIdSets[i].getMemberIds();
			Integer intDimId = new Integer(df.getIntDimId(dimId, asOf));
			MPVs mpvs = (MPVs) found.get(intDimId);
			if (mpvs == null){
				mpvs = find(intDimId, asOf);
			}
			int len = mbrIds.length;
			for (int k=0; k < len; k++){
				MemberID mbrId = mbrIds[k];
				int plen = propIds.length;
				for (int l=0; l < plen; l++){
					MemberPropertyValue mpv =
						mpvs.find(mbrId, propIds[l], localeIds);
					result[j++] = mpv;
				}
			}
		}
		return result;
	}
	/**
	 * Read-only view of one dimension's rows, sorted by member and then property.
	 */
	public static final class MPVs
	{
		final MemberPropertyValue[] mpvs;
		MPVs(MemberPropertyValue[] mpvs)
		{
			this.mpvs = mpvs;
		}
		public MemberPropertyValue[] getAll()
		{
			return mpvs;
		}
		/**
		 * From pos, the first row of a member, scans forward until propId matches or the member
		 * ends. Rows for member 7 with properties 2, 4, 9 and propId 4 return the second row,
		 * while propId 5 runs past 9 and returns null.
		 */
		private MemberPropertyValue find(int pos, int mbrId, int propId)
		{
			while (true){
				if (mpvs[pos].propId == propId){
					return mpvs[pos];
				}
				pos++;
				if (pos < mpvs.length && mpvs[pos].mbrId == mbrId){
					continue;
				} else {
					return null;
				}
			}
		}
		/**
		 * localeIds are only passed to ObjectUtil.touch, so every row is returned whatever locales
		 * are asked for.
		 */
		public MemberPropertyValue[] find(LocaleID[] localeIds)
		{
			ObjectUtil.touch(localeIds);
			return mpvs;
		}
		public MemberPropertyValue find(MemberID mbrId, int propId, LocaleID[] localeIds)
		{
			ObjectUtil.touch(localeIds);
			// binarySearch can land on any row of the member, so the loop below walks left to its
			// first row.
			int pos = Arrays.binarySearch(mpvs, mbrId);
			if (pos < 0){
				return null;
			}
			int oid = mbrId.intValue();
			int left = pos;
			while (--left >= 0 && mpvs[left].mbrId == oid) {};
			left++;
			return find(left, oid, propId);
		}
		/**
		 * Linear scan over all rows; a null value matches any value of the property.
		 */
		public MemberPropertyValue[] find(PropertyID propId, Object value, LocaleID[] localeIds)
		{
			ObjectUtil.touch(localeIds);
			ArrayList results = new ArrayList(mpvs.length);
			int oid = propId.intValue();
			for (int i=0; i < mpvs.length; i++){
				if (mpvs[i].propId == oid){
					if (value == null || value.equals(mpvs[i].value))
					results.add(mpvs[i]);
				}
			}
			return (MemberPropertyValue[]) results.toArray(
				new MemberPropertyValue[results.size()]);
		}
		/**
		 * Returns all rows of one member by widening the binary-search hit to both ends of its
		 * run. A hit at 5 inside a run from 3 to 6 copies 4 rows.
		 */
		public MemberPropertyValue[] find(MemberID mbrId, LocaleID[] localeIds)
		{
			ObjectUtil.touch(localeIds);
			int pos = Arrays.binarySearch(mpvs, mbrId);
			if (pos < 0){
				return new MemberPropertyValue[0];
			}
			int oid = mbrId.intValue();
			int left = pos;
			while (--left >= 0 && mpvs[left].mbrId == oid) {};
			left++;
			int right = pos;
			while (++right < mpvs.length && mpvs[right].mbrId == oid) {};
			MemberPropertyValue[] result =
				new MemberPropertyValue[right - left];
			System.arraycopy(mpvs, left, result, 0, result.length);
			return result;
		}
	}
	/**
	 * When properties are deleted, adds the id of every member holding a value for them to
	 * parentEvents, so the deletion also counts as a change to those members.
	 */
	void vetoableODCSChange(PropertyChangeEvent e, Collection parentEvents)
	{
		if (e.getType() != 3){
			// vetoable event is only delete. ignore others.
			return;
		}
		ArrayList list = super.find(PROP_COLS, e.getPropertyIds(), 32);
		for (int i=0; i < list.size(); i++){
			MemberPropertyValue mpv =
				(MemberPropertyValue) list.get(i);
			parentEvents.add(new MemberID(mpv.mbrId));
		}
	}
	/**
	 * Replaces a dimension's current rows with incoming. Diff matches the two sorted lists.
	 * Matching keys keep their revision and are updated only if changed, keys only in incoming go
	 * through create, and keys only in existing are deleted and audited.
	 */
	public DefineResult defineDimension(Integer intDimId, MemberPropertyValue[] incoming, final SecurityDTO sec)
	{
		try {
			final ArrayList deletes = new ArrayList();
			final ArrayList updates = new ArrayList();
			final ArrayList creates = new ArrayList();
			// Cloning before sorting keeps the caller's array in its order and keeps the cached
			// MPVs array in the order its binary searches need.
			incoming = (MemberPropertyValue[]) incoming.clone();
			Arrays.sort(incoming);
			MemberPropertyValue[] existing =
				(MemberPropertyValue[]) find(intDimId, Now.getTimestamp())
				.mpvs.clone();
			Arrays.sort(existing);
			new Diff(Arrays.asList(existing), Arrays.asList(incoming)) {
				protected void onEquals(Object x, Object y) {
					MemberPropertyValue last = (MemberPropertyValue) x;
					MemberPropertyValue current = (MemberPropertyValue) y;
					current.revision = last.revision;
					if (last.hasChanged(current)){
						updates.add(current);
						auditUpdate(last, current, sec);
					}
				}
				protected void onInsert(Object x) {
					creates.add(x);
				}
				protected void onDelete(Object x) {
					// Deletes get copies, so the cached row objects are not the ones passed to
					// delete.
					deletes.add(((MemberPropertyValue)x).clone());
				}};
			create(intDimId, creates);
			super.update(updates);
			super.delete(deletes);
			auditDelete(deletes, sec);
			DefineResult dr = new DefineResult();
			dr.inserts = creates;
			dr.updates = updates;
			dr.deletes = deletes;
			return dr;
		} catch (Throwable t) {throw rethrow(t);}
	}
	// Rethrows any throwable as is, without declaring or wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The unchecked cast lets any throwable leave without being declared or wrapped; the
		// return type only lets callers write throw rethrow(t).
		throw (T) thrown;
	}
}
