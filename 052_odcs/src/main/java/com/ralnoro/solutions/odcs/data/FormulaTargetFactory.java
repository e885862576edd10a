/*
 * Loads, caches, writes and audits rows of the FORMULA_TARGET table, each tying a formula to a
 * member of a dimension identified by its internal id, on top of the slowly changing entity
 * handling inherited from SlowlyChangingEntityFactory. getEntity, bindEntity and bindEntityField
 * map between FormulaTarget objects and the columns by 1-based position. Lookups by dimension go
 * through a keyed cache that holds each dimension's targets as a sorted FormulaTargets array and
 * drops a dimension's entry when one of its targets changes. Lookups by target or formula id query
 * the table directly. The nested FormulaIdQuery reuses one DISTINCT select to collect FormulaId
 * values for several kinds of key.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class FormulaTargetFactory extends SlowlyChangingEntityFactory {
	// FORMULA_TARGET_RK
	// REVISION
	// TARGET_DIM_INTERNAL_RK
	// TARGET_MEMBER_RK
	// FORMULA_LHS_SCOPE
	// FORMULA_RHS_SCOPE
	// FORMULA_RK
	// FORMULA_TYPE
	// FORMULA_PHASE
	// PRECEDENCE_CLASS
	// VALID_FROM_DTTM
	// VALID_TO_DTTM
	private static final String COLUMNS[] = {
		// 0
		"FORMULA_TARGET_RK",
		// 1
		"REVISION",
		// 2
		"TARGET_DIM_INTERNAL_RK",
		// 3
		"TARGET_MEMBER_RK",
		// 4
		"FORMULA_LHS_SCOPE",
		// 5
		"FORMULA_RHS_SCOPE",
		// 6
		"FORMULA_RK",
		// 7
		"FORMULA_TYPE",
		// 8
		"FORMULA_PHASE",
		// 9
		"PRECEDENCE_CLASS",
		// 10
		"VALID_FROM_DTTM",
		// 11
		"VALID_TO_DTTM"
	};

	/**
	 * Column positions are 1-based, one above the COLUMNS index noted beside each name, because
	 * getEntity passes them straight to ResultSet getters; formulaIdSelect subtracts 1 to index
	 * COLUMNS, so FORMULA_RK 7 names COLUMNS[6].
	 */
	private static final int FORMULA_TARGET_RK = 1;

	private static final int REVISION = 2;

	private static final int TARGET_DIM_INTERNAL_RK = 3;

	private static final int TARGET_MEMBER_RK = 4;

	private static final int FORMULA_LHS_SCOPE = 5;

	private static final int FORMULA_RHS_SCOPE = 6;

	private static final int FORMULA_RK = 7;

	private static final int FORMULA_TYPE = 8;

	private static final int FORMULA_PHASE = 9;

	private static final int PRECEDENCE_CLASS = 10;

	/**
	 * CREATED and RETIRED are positions 11 and 12, the VALID_FROM_DTTM and VALID_TO_DTTM columns.
	 */
	private static final int CREATED = 11;

	private static final int RETIRED = 12;

	/**
	 * Key column sets for the inherited find and delete calls: ID_COLS keys by target id,
	 * FORMULA_ID_COLS by formula, INT_DIM_COLS by dimension and also serves as the cache key, and
	 * DIM_MBR_COLS by dimension plus member.
	 */
	private static final int ID_COLS[] = {
		FORMULA_TARGET_RK
	};

	private static final int FORMULA_ID_COLS[] = {
		FORMULA_RK
	};

	private static final int INT_DIM_COLS[] = {
		TARGET_DIM_INTERNAL_RK
	};

	/**
	 * With these two columns the key passed is a two-element array of the dimension id and a
	 * collection of member ids.
	 */
	private static final int DIM_MBR_COLS[] = {
		TARGET_DIM_INTERNAL_RK, TARGET_MEMBER_RK
	};

	private static final FormulaTargetFactory singleton = new 
	FormulaTargetFactory();

	public static FormulaTargetFactory getInstance() {
		return singleton;
	}

	/**
	 * Built once in the constructor as SELECT DISTINCT FORMULA_RK FROM followed by the table name;
	 * FormulaIdQuery appends its WHERE clause to it.
	 */
	final String formulaIdSelect;

	/**
	 * Per-dimension cache keyed by Integer internal dimension ids; each entry is a FormulaTargets
	 * whose array is sorted when loaded.
	 */
	final KeyedSlowlyChangingEntityCache cache =
		new KeyedSlowlyChangingEntityCache(
			"FormulaTarget",
			this,
			INT_DIM_COLS,
			new HashMap(),
			16,
			256) {
				// Any change to a target clears the whole entry for its dimension, so the next
				// lookup reloads every target of that dimension rather than patching the sorted
				// array.
				protected void entityChanged(Object o, long event) {
					FormulaTarget entity = (FormulaTarget) o;
					clear(new Integer(entity.targetDimInternalId), event);
				}

				protected SlowlyChangingFindResult load(Object key, Timestamp t) {
					SlowlyChangingFindResult result;

					// Reads the targets valid at t for the key, then replaces the raw collection
					// in result.val with a sorted FormulaTargets so cached entries are ready for
					// findByMember.
					result = FormulaTargetFactory.this.find(keyCols, key, t, 
					64);
					Collection val = (Collection) result.val;
					FormulaTarget[] froms = new FormulaTarget[val.size()];
					val.toArray(froms);
					result.val = new FormulaTargets(froms);
					return result;
				}
			};

	private FormulaTargetFactory() {
		super("FORMULA_TARGET", COLUMNS, 2, "odcs/formula_target", 2, 11, 12);
		init();
		// Reads the inherited columns and table fields, so it is built only after the superclass
		// constructor and init have run.
		formulaIdSelect = new StringBuffer()
			.append("SELECT DISTINCT ")
			.append(columns[FORMULA_RK - 1])
			.append(" FROM ")
			.append(table)
			.toString();
	}

	/**
	 * Reads one row by column position; bindEntity writes the same twelve values in the same
	 * order, so both must stay aligned with COLUMNS.
	 */
	protected Object getEntity(ResultSet rs) throws SQLException {
		FormulaTarget entity = new FormulaTarget();

		entity.id = rs.getInt(FORMULA_TARGET_RK);
		entity.revision = rs.getInt(REVISION);
		entity.targetDimInternalId = rs.getInt(TARGET_DIM_INTERNAL_RK);
		entity.targetMemberId = rs.getInt(TARGET_MEMBER_RK);
		entity.lhsScope = rs.getString(FORMULA_LHS_SCOPE);
		entity.rhsScope = rs.getString(FORMULA_RHS_SCOPE);
		entity.formulaRK = rs.getInt(FORMULA_RK);
		entity.formulaType = rs.getInt(FORMULA_TYPE);
		entity.formulaPhase = rs.getInt(FORMULA_PHASE);
		entity.precedenceClass = rs.getInt(PRECEDENCE_CLASS);
		entity.created = getTimestamp(rs, CREATED);
		entity.retired = getTimestamp(rs, RETIRED);
		return entity;
	}

	protected void bindEntity(Object o, EntityFactory.DBRequest db) throws SQLException {
		FormulaTarget entity = (FormulaTarget) o;

		db.setInt(entity.id);
		db.setInt(entity.revision);
		db.setInt(entity.targetDimInternalId);
		db.setInt(entity.targetMemberId);
		db.setString(entity.lhsScope);
		db.setString(entity.rhsScope);
		db.setInt(entity.formulaRK);
		db.setInt(entity.formulaType);
		db.setInt(entity.formulaPhase);
		db.setInt(entity.precedenceClass);
		db.setTimestamp(entity.created);
		db.setTimestamp(entity.retired);
	}

	/**
	 * Binds a single column chosen by its 1-based position; a position outside 1 to 12 binds
	 * nothing.
	 */
	protected void bindEntityField(Object o, int fieldPosition, EntityFactory.DBRequest 
	db) throws SQLException {
		FormulaTarget entity = (FormulaTarget) o;

		switch(fieldPosition) {
		case FORMULA_TARGET_RK :
			db.setInt(entity.id);
			break;
		case REVISION :
			db.setInt(entity.revision);
			break;
		case TARGET_DIM_INTERNAL_RK :
			db.setInt(entity.targetDimInternalId);
			break;
		case TARGET_MEMBER_RK :
			db.setInt(entity.targetMemberId);
			break;
		case FORMULA_LHS_SCOPE :
			db.setString(entity.lhsScope);
			break;
		case FORMULA_RHS_SCOPE :
			db.setString(entity.rhsScope);
			break;
		case FORMULA_RK :
			db.setInt(entity.formulaRK);
			break;
		case FORMULA_TYPE :
			db.setInt(entity.formulaType);
			break;
		case FORMULA_PHASE :
			db.setInt(entity.formulaPhase);
			break;
		case PRECEDENCE_CLASS :
			db.setInt(entity.precedenceClass);
			break;
		case CREATED :
			db.setTimestamp(entity.created);
			break;
		case RETIRED :
			db.setTimestamp(entity.retired);
			break;
		}
	}

	/**
	 * Unlike find, never returns null: a missing target raises ODCSRuntimeException.
	 */
	public FormulaTarget get(FormulaTargetID id, Timestamp t) {
		FormulaTarget ent = find(id, t);

		if(ent == null)
			throw new ODCSRuntimeException(
			"Cannot find formula target "+ id);
		return ent;
	}

	public FormulaTarget find(FormulaTargetID id, Timestamp t) {
		return (FormulaTarget) find1(ID_COLS, id.toInteger(), t);
	}

	public ArrayList find(Timestamp t) {
		SlowlyChangingFindResult res = find(t, 128);
		return (ArrayList) res.val;
	}

	/**
	 * Returns FormulaId objects, not targets; DISTINCT in the select drops repeats, so two targets
	 * sharing one formula yield a single id.
	 */
	public ArrayList findFormulaIds(FormulaTargetID[] fts) {
		ArrayList result = new ArrayList(fts.length * 2);
		new FormulaIdQuery(ID_COLS, fts, result).execute();
		return result;
	}

	/**
	 * An empty input returns an empty list without issuing a query.
	 */
	public ArrayList findFormulaIdsByFormulaIds(Collection formIds) {
		ArrayList result = new ArrayList(formIds.size());
		if(formIds.size() > 0)
			new FormulaIdQuery(FORMULA_ID_COLS, formIds, result).execute();
		return result;
	}

	/**
	 * Pairs the dimension id with the member id collection as the two-part DIM_MBR_COLS key; with
	 * no member ids no query runs and the list stays empty.
	 */
	public ArrayList findFormulaIdsByMemberIds(Integer dimInternalId, Collection 
	tgtMbrIds) {
		ArrayList result = new ArrayList(tgtMbrIds.size() * 2);
		if(tgtMbrIds.size() > 0) {
			Object keys[] = {
				dimInternalId, tgtMbrIds
			};
			new FormulaIdQuery(DIM_MBR_COLS, keys, result).execute();
		}
		return result;
	}

	/**
	 * Has no empty guard, since the key is a single id.
	 */
	public ArrayList findFormulaIdsByIntDimId(Integer dimInternalId) {
		ArrayList result = new ArrayList(128);
		new FormulaIdQuery(INT_DIM_COLS, dimInternalId, result).execute();
		return result;
	}

	/**
	 * Bypasses the dimension cache and counts itself in uncachedQueryCount; the result holds the
	 * targets of one formula across any dimensions.
	 */
	public ArrayList find(FormulaId formId, Timestamp t) {
		this.uncachedQueryCount.increment();
		SlowlyChangingFindResult res = find(FORMULA_ID_COLS, formId, t, 
		16);
		return (ArrayList) res.val;
	}

	public ArrayList find(FormulaId[] formIds) {
		return super.find(FORMULA_ID_COLS, formIds, formIds.length);
	}

	/**
	 * Also uncached and counted, for several target ids at once.
	 */
	public ArrayList find(FormulaTargetID[] ids, Timestamp t) {
		this.uncachedQueryCount.increment();
		SlowlyChangingFindResult res = find(ID_COLS, ids, t, 
		16);
		return (ArrayList) res.val;
	}

	/**
	 * Looks each member up in the dimension's cached array, keeping the order of mbrIds; members
	 * without a target are skipped and repeated ids add the same target again, so for members 5,
	 * 9, 5 where only 5 has a target the result is that target twice.
	 */
	public ArrayList find(Integer targetDimInternalId, int[] mbrIds, Timestamp
	t) {
		FormulaTargets targets = findInCache(targetDimInternalId, 
		t);
		ArrayList result = new ArrayList(mbrIds.length);
		for(int i = 0;i < mbrIds.length;i++) {
			FormulaTarget f = targets.findByMember(mbrIds[i]);
			if(f != null)
				result.add(f);
		}
		return result;
	}

	/**
	 * Returns null when the member has no target in that dimension.
	 */
	public FormulaTarget find(Integer targetDimInternalId, MemberID mbrId, 
	Timestamp t) {
		FormulaTargets targets = findInCache(targetDimInternalId, 
		t);
		FormulaTarget target = targets.findByMember(mbrId.intValue());
		return target;
	}

	/**
	 * Returns the wrapper's array itself rather than a copy, in FormulaTarget's natural order.
	 */
	public FormulaTarget[] find(Integer targetDimInternalId, Timestamp t) {
		FormulaTargets targets = findInCache(targetDimInternalId, 
		t);
		return targets.targets;
	}

	private FormulaTargets findInCache(Integer targetDimInternalId, Timestamp 
	t) {
		return (FormulaTargets) cache.find(targetDimInternalId, 
		t);
	}

	/**
	 * Resolves the external dimension id to its internal id using the dimension as it stands now.
	 */
	public void create(DimensionID dimId, FormulaTarget[] formulaIds, 
	SecurityDTO ctx) {
		int intId = 
		DimensionFactory.getInstance().get(dimId, Now.getTimestamp()).
		getIntDimId();
		create(intId, formulaIds, ctx);
	}

	/**
	 * Stamps the dimension id onto each passed target, changing the caller's objects, then inserts
	 * and audits them; Arrays.asList is backed by the array, so both calls see the same objects.
	 */
	public void create(int targetDimInternalId, FormulaTarget[] formulaIds, 
	SecurityDTO ctx) {
		ObjectUtil.touch(ctx);
		for(int i = 0;i < formulaIds.length;i++)
			formulaIds[i].setTargetDimInternalId(targetDimInternalId);
		List list = Arrays.asList(formulaIds);
		create(list);
		auditInsert(list, ctx);
	}

	/**
	 * Compares with the current stored version; nothing is written or audited when hasChanged
	 * reports no difference, and an unknown id throws from get.
	 */
	public void update(FormulaTarget insert, SecurityDTO ctx) {
		FormulaTarget before = get(new FormulaTargetID(insert.id),
		Now.getTimestamp());
		if(before.hasChanged(insert)) {
			update(insert);
			auditUpdate(before, insert, ctx);
		}
	}

	/**
	 * The audit follows the delete, so a delete that throws leaves no audit record.
	 */
	public void delete(Collection toDelete, boolean cascade, SecurityDTO ctx) {
		super.delete(toDelete, cascade);
		auditDelete(toDelete, ctx);
	}

	/**
	 * Passes an event carrying the dimension id so that dimension's cache entry can be cleared;
	 * the id and member deletes below pass null instead.
	 */
	public void deleteByIntDimId(Integer targetDimInternalId, boolean cascade) {
		DBEvent evt = createDeleteEvent(targetDimInternalId.intValue());
		delete(INT_DIM_COLS, targetDimInternalId, evt, cascade);
	}

	/**
	 * The event entity sets only targetDimInternalId, the one field the cache's entityChanged
	 * reads.
	 */
	private DBEvent createDeleteEvent(int targetDimInternalId) {
		FormulaTarget eventEntity = new FormulaTarget();
		eventEntity.targetDimInternalId = targetDimInternalId;
		DBEvent dbEvent = new DBEvent(3, Collections.singleton(eventEntity));
		return dbEvent;
	}

	public void deleteById(FormulaTargetID[] removeIds, boolean cascade) {
		super.delete(FormulaTargetFactory.ID_COLS, removeIds, null, cascade);
	}

	public void deleteByMbrId(Integer targetDimInternalId, Collection 
	targetMbrIds, boolean cascade) {
		Object keys[] = {
			targetDimInternalId, targetMbrIds
		};
		delete(FormulaTargetFactory.DIM_MBR_COLS, keys, null, cascade);
	}

	protected void setId(Object o, int newId) {
		FormulaTarget entity = (FormulaTarget) o;
		entity.id = newId;
	}

	/**
	 * The constructor sorts the given array in place, so the caller's array is reordered as well.
	 */
	public static final class FormulaTargets {
		public final FormulaTarget[] targets;

		public FormulaTargets(FormulaTarget[] targets) {
			super();
			this.targets = targets;
			Arrays.sort(targets);
		}

		/**
		 * Linear scan returning the first target in sorted order whose member id matches, or null;
		 * its cost grows with the dimension's target count.
		 */
		public FormulaTarget findByMember(int imtid) {
			for(int i = 0;i < targets.length;i++) {
				if(targets[i].getTargetMemberId() == imtid)
					return targets[i];
			}
			return null;
		}
	}

	/**
	 * Keeps CollectionQuery's key handling, replacing only the select list with formulaIdSelect
	 * and collecting FormulaId values instead of entities.
	 */
	private final class FormulaIdQuery extends EntityFactory.CollectionQuery {
		FormulaIdQuery(int[] cols, Object key, Collection c) {
			super(cols, key, c);
		}

		protected void genSQL(StringBuffer sb) {
			sb.append(FormulaTargetFactory.this.formulaIdSelect);
			appendWhere(sb);
		}

		/**
		 * Reads the first selected column, FORMULA_RK; since every caller here passes a new empty
		 * list, c.size() equals the number of rows read.
		 */
		protected void resolve() throws SQLException {
			while(rs.next())
				c.add(new FormulaId(rs.getInt(1)));
			stats.setRowCount(c.size());
		}
	}
}
