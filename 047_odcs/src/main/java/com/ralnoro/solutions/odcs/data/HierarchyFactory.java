/*
 * Maps rows of the HIERARCHY table to Hierarchy objects and back, and offers lookup, create,
 * update, delete and bulk-load operations over hierarchy revisions. Reads by id go through a keyed
 * cache. That cache keeps a hierarchy only when its dimension is not past-editable, and the answer
 * is asked of DimensionFactory and then memoized per id. Lookups by dimension and code, and
 * whole-table or per-dimension scans, go to the database each time and increment
 * uncachedQueryCount. Inserts first reject a duplicate code within the dimension, updates are
 * skipped when nothing changed, and each write is followed by an audit record.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HierarchyFactory extends TypicalSlowlyChangingEntityFactory {
	private static final String[] COLUMNS = { "HIERARCHY_ID", "REVISION",
			"HIERARCHY_CD", "INTERNAL_DIMENSION_ID", "HIDDEN_FLG",
			"VALID_FROM_DTTM", "VALID_TO_DTTM", };

	/**
	 * HIER_ID and INT_DIM_ID are package-visible 1-based positions in COLUMNS, pointing at
	 * "HIERARCHY_ID" and "INTERNAL_DIMENSION_ID".
	 */
	static final int HIER_ID = 1, INT_DIM_ID = 4;
	/**
	 * These 1-based positions must stay in step with the order of COLUMNS and with the indexes
	 * used by getEntity and bindEntityField.
	 */
	private static final int REVISION = 2, CODE = 3, HIDDEN = 5, CREATED = 6,
			RETIRED = 7;

	/**
	 * The literal 1 here is the same column as HIER_ID.
	 */
	private static final int[] ID_COLS = { 1 }, //
			INT_DIM_COLS = { INT_DIM_ID }, //
			INT_DIM_CODE_COLS = { INT_DIM_ID, CODE };
	/**
	 * Built eagerly when the class loads, so init runs once before any caller can use the factory.
	 */
	private static final HierarchyFactory singleton = new HierarchyFactory();;

	public static HierarchyFactory getInstance() {
		return singleton;
	}

	private HierarchyFactory() {
		// Every column position passed here must agree with COLUMNS; REVISION fills two argument
		// slots.
		super("HIERARCHY", COLUMNS, REVISION, "odcs/hierarchy",
				REVISION, CREATED, RETIRED);

		this.init();
	}

	/**
	 * Reads the columns by position in the order of COLUMNS; the two validity timestamps go
	 * through the inherited getTimestamp helper instead of rs.getTimestamp.
	 */
	public Object getEntity(ResultSet rs) throws SQLException {
		Hierarchy hier = new Hierarchy();

		hier.id = rs.getInt(1);
		hier.revision = rs.getInt(2);
		hier.code = rs.getString(3);
		hier.intDimId = rs.getInt(4);
		hier.hidden = rs.getBoolean(5);
		hier.created = this.getTimestamp(rs, 6);
		hier.retired = this.getTimestamp(rs, 7);

		return hier;
	}

	/**
	 * Parameters are bound in exactly the order of COLUMNS, so reordering COLUMNS needs the same
	 * change here and in getEntity.
	 */
	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
		Hierarchy hier = (Hierarchy) o;

		dbr.setInt(hier.id);
		dbr.setInt(hier.revision);
		dbr.setString(hier.code);
		dbr.setInt(hier.intDimId);
		dbr.setBoolean(hier.hidden);
		dbr.setTimestamp(hier.created);
		dbr.setTimestamp(hier.retired);
	}

	/**
	 * index is a 1-based position in COLUMNS; any value outside 1 to 7 throws
	 * IllegalStateException.
	 */
	public void bindEntityField(Object o, int index, DBRequest dbr)
			throws SQLException {
		Hierarchy hier = (Hierarchy) o;

		switch (index) {
		case 1:
			dbr.setInt(hier.id);
			break;
		case 2:
			dbr.setInt(hier.revision);
			break;
		case 3:
			dbr.setString(hier.code);
			break;
		case 4:
			dbr.setInt(hier.intDimId);
			break;
		case 5:
			dbr.setBoolean(hier.hidden);
			break;
		case 6:
			dbr.setTimestamp(hier.created);
			break;
		case 7:
			dbr.setTimestamp(hier.retired);
			break;
		default:
			throw new IllegalStateException();
		}
	}

	/**
	 * Memo from HierarchyID to Boolean, filled lazily by isPastEditable and consulted on every
	 * cache admission check.
	 */
	private final Map editablePastMap = new ConcurrentHashMap();

	boolean isPastEditable(HierarchyID hierId) {
		return this.isPastEditable(hierId, null);
	}

	/**
	 * On a miss it uses the supplied hierarchy or loads one with find1 by id, then memoizes the
	 * answer, including the TRUE returned for a hierarchy that was not found. Example: first call
	 * for id 7 with hier null loads it, finds dimension 3, DimensionFactory answers false, and 7
	 * maps to false from then on, so the cache may keep that entry.
	 */
	boolean isPastEditable(HierarchyID hierId, Hierarchy hier) {
		Boolean b = (Boolean) this.editablePastMap.get(hierId);
		if (b == null) {
			if (hier == null) {
				hier = (Hierarchy) this.find1(ID_COLS, hierId);
			}

			b = isPastEditable(hier);
			this.editablePastMap.put(hierId, b);
			return b.booleanValue();
		}

		return b.booleanValue();
	}

	/**
	 * The answer belongs to the hierarchy's dimension, so this only boxes intDimId and delegates
	 * to DimensionFactory.
	 */
	private Boolean isPastEditable(Hierarchy hier) {
		if (hier == null)
			return Boolean.TRUE;

		Integer intDimId = new Integer(hier.intDimId);
		DimensionFactory f = DimensionFactory.getInstance();
		return f.isPastEditable(intDimId);
	}

	/**
	 * The anonymous subclass overrides isCachable so that a hierarchy whose dimension is
	 * past-editable is never kept in this cache.
	 */
	private final KeyedSlowlyChangingEntityCache cacheById = new KeyedSlowlyChangingEntityCache(
			"Hierarchy", this, ID_COLS, new HashMap(), 16, 256) {
		protected boolean isCachable(Object key, Object val) {
			return !isPastEditable((HierarchyID) key, (Hierarchy) val);
		}
	};

	public Hierarchy get(HierarchyID hierId, Timestamp asof) {
		return (Hierarchy) this.cacheById.get(hierId, asof);
	}

	public String getLabel(HierarchyID hierId) {
		return this.get(hierId, Now.getTimestamp()).getLabel();
	}

	public Hierarchy find(HierarchyID hierId, Timestamp asof) {
		return (Hierarchy) this.cacheById.find(hierId, asof);
	}

	public int getIntDimId(HierarchyID hierId, Timestamp asof) {
		return this.get(hierId, asof).intDimId;
	}

	/**
	 * Tries the cache as of now and falls back to find1 on the id column when that finds nothing.
	 */
	public int getIntDimId(HierarchyID hierId) {
		Hierarchy hier = find(hierId, Now.getTimestamp());
		if (hier == null) {
			hier = (Hierarchy) this.find1(ID_COLS, hierId);
		}

		return hier.intDimId;
	}

	/**
	 * The cast to Object[] routes the call to the private overload below instead of recursing into
	 * this method.
	 */
	public Hierarchy[] get(HierarchyID[] hierIds, Timestamp asof) {
		return get((Object[]) hierIds, asof);
	}

	/**
	 * The result has one slot per input id in the same order, each holding whatever cacheById.find
	 * returned for that id.
	 */
	public Hierarchy[] find(HierarchyID[] hierIds, Timestamp asof) {
		Hierarchy[] hiers = new Hierarchy[hierIds.length];

		for (int i = 0; i < hierIds.length; ++i) {
			hiers[i] = (Hierarchy) this.cacheById.find(hierIds[i], asof);
		}

		return hiers;
	}

	private Hierarchy[] get(Object[] objs, Timestamp asof) {
		Hierarchy[] hiers = new Hierarchy[objs.length];

		for (int i = 0; i < objs.length; ++i) {
			hiers[i] = (Hierarchy) this.cacheById.get(objs[i], asof);
		}

		return hiers;
	}

	/**
	 * Runs one database query filtered by the dimension and all the codes, indexes the rows by
	 * code through CODE_TRANSFORM, then lays them out in the order of codes. Example: codes
	 * {"A","B"} where only A exists yields {hierA, null}. A code repeated in the input fills both
	 * slots with the same object.
	 */
	public Hierarchy[] find(Integer intDimId, String[] codes, Timestamp asof) {
		uncachedQueryCount.increment();

		int[] cols = new int[] { INT_DIM_ID, CODE };
		Object[] vals = new Object[] { intDimId, codes };
		SlowlyChangingFindResult result = this.find(cols, vals, asof, codes.length);
		HashMap map = CollectionUtil.toMap(result.val, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
		Hierarchy[] hiers = new Hierarchy[codes.length];

		for (int i = 0; i < codes.length; ++i) {
			hiers[i] = (Hierarchy) map.get(codes[i]);
		}

		return hiers;
	}

	public ArrayList find(Integer intDimId, Timestamp asof) {
		uncachedQueryCount.increment();

		SlowlyChangingFindResult result = find(INT_DIM_COLS, intDimId, asof, 10);
		return (ArrayList) result.val;
	}

	public ArrayList find(Timestamp asof) {
		uncachedQueryCount.increment();

		SlowlyChangingFindResult result = this.find(asof, 256);
		return (ArrayList) result.val;
	}

	/**
	 * Throws DuplicateException when a row with this dimension and code exists as of asof; the
	 * message names the code and the time.
	 */
	public void affirmMissing(Integer intDimId, String code, Timestamp asof) {
		uncachedQueryCount.increment();

		int[] cols = { INT_DIM_ID, CODE };
		Object[] vals = { intDimId, code };
		if (this.exists(cols, vals, asof)) {
			throw new DuplicateException("a hierarchy with CODE \"" + code
					+ "\" already exists (as of \"" + asof + "\")");
		}
	}

	/**
	 * The duplicate check uses the current time, and the audit record is written only after the
	 * insert returns without throwing.
	 */
	public void create(Hierarchy hier) {
		Timestamp now = Now.getTimestamp();
		this.affirmMissing(new Integer(hier.intDimId), hier.code, now);

		super.create(hier);

		this.auditInsert(hier);
	}

	/**
	 * Compares against the current revision fetched through the cache; when hasChanged is false
	 * nothing is written or audited.
	 */
	public void update(Hierarchy hier) {
		Hierarchy prev = get(new HierarchyID(hier.id), Now.getTimestamp());

		if (prev.hasChanged(hier)) {
			super.update(hier);
			this.auditUpdate(prev, hier);
		}
	}

	/**
	 * Builds stub hierarchies that carry only the id of each HasId; every other field keeps its
	 * default value.
	 */
	private DBEvent newDeleteEvent(Collection hasIds) {
		ArrayList entities = new ArrayList(hasIds.size());

		for (Iterator itr = hasIds.iterator(); itr.hasNext();) {
			Hierarchy hier = new Hierarchy();
			hier.id = ((HasId) itr.next()).getId();
			entities.add(hier);
		}

		return new DBEvent(DBEvent.DELETE, entities);
	}

	/**
	 * The event is built before the delete so that the audit step gets the same list of stub
	 * entities.
	 */
	public void deleteById(Collection hierIds, boolean purge) {
		DBEvent event = newDeleteEvent(hierIds);
		this.delete(ID_COLS, hierIds, event, purge);
		this.auditDelete(event.getEntities());
	}

	public ArrayList findLasts(Integer intDimId) {
		return super.findLasts(INT_DIM_COLS, intDimId, 32);
	}

	/**
	 * Collects the codes of the incoming hierarchies, loads their last revisions for this
	 * dimension in a single call, and hands both to the ETL run.
	 */
	public void etl(Integer intDimId, Collection hiers) {
		Object[] codes = CollectionUtil.toArray(hiers, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
		Object[] vals = { intDimId, codes };
		Map lasts = getLastsMap(INT_DIM_CODE_COLS, vals);
		new TypicalSlowlyChangingETL(hiers, lasts).execute();
	}

	public void define(Integer intDimId, Hierarchy[] hiers, boolean preserve,
			ChangeManager cm) {
		for (int i = 0; i < hiers.length; ++i) {
			this.define(intDimId, hiers[i], preserve, cm);
		}
	}

	/**
	 * Matches on dimension and code as of now: an unknown code is created, and a known one takes
	 * the stored id and revision so the update targets that row. With preserve set, the stored
	 * hidden flag overrides the incoming one. cm is told only when a create happens or a real
	 * change is written.
	 */
	public void define(Integer intDimId, Hierarchy hier, boolean preserve,
			ChangeManager cm) {
		String[] codes = { hier.code };
		Hierarchy prev = this.find(intDimId, codes,
				Now.getTimestamp())[0];

		// Set before create so that the duplicate check and the insert both use this dimension.
		hier.intDimId = intDimId.intValue();

		if (prev == null) {
			this.create(hier);
			cm.create(hier);
		} else {
			hier.id = prev.id;
			hier.revision = prev.revision;

			if (preserve)
				hier.hidden = prev.hidden;

			if (prev.hasChanged(hier)) {
				// update() writes the audit record itself
				this.update(hier);
				cm.update(hier);
			}
		}
	}

}
