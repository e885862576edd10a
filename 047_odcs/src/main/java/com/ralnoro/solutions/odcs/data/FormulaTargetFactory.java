/*
 * Maps rows of the FORMULA_TARGET table to FormulaTarget objects and back, as a singleton built on
 * SlowlyChangingEntityFactory, and answers lookups of targets by id, formula, internal dimension,
 * member and ordinal. Dimension-scoped reads go through a cache keyed by internal dimension id.
 * Each cache entry is a FormulaTargets snapshot, and the cache drops a dimension's entry when told
 * that one of its targets changed. Writes (define, create, update, delete) go to the superclass
 * and are audited. Create and update first check that no target member ends up with two targets of
 * equal ordinal. Formula-id lookups run a SELECT DISTINCT query, and member-id lookups and deletes
 * split large id collections into chunks of PREPARED_STATEMENT_CUTOFF.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class FormulaTargetFactory extends SlowlyChangingEntityFactory {
	/**
	 * Collections of member ids smaller than this run as one statement; a collection of this size
	 * or larger is cut into chunks of at most this size.
	 */
	private final static int PREPARED_STATEMENT_CUTOFF = ODCSConfig.PREPARED_STATEMENT_CUTOFF;
    
    /**
     * Column names in table order; their positions must agree with the 1-based index constants
     * below and with the call order in bindEntity.
     */
    private final static String[] COLUMNS = new String[] {
            "FORMULA_TARGET_ID",
            "REVISION",
            "TARGET_INTERNAL_DIMENSION_ID",
            "TARGET_MEMBER_ID",
            "FORMULA_LHS_SCOPE",
            "FORMULA_RHS_SCOPE",
            "FORMULA_ID",
            "FORMULA_TYPE",
            "FORMULA_PHASE",
            "PRECEDENCE_CLASS",
            "VALID_FROM_DTTM",
            "VALID_TO_DTTM",
            "ORDINAL",
            "TARGET_DESC"
    };
    
    /**
     * 1-based positions into COLUMNS, used directly as JDBC ResultSet column numbers in getEntity
     * and as the switch keys in bindEntityField; CREATED and RETIRED are the VALID_FROM_DTTM and
     * VALID_TO_DTTM columns.
     */
    private final static int 
        FORMULA_TARGET_ID = 1, 
        REVISION = 2,
        TARGET_DIM_INTERNAL_ID = 3,
        TARGET_MEMBER_ID = 4,
        FORMULA_LHS_SCOPE = 5,
        FORMULA_RHS_SCOPE = 6,
        FORMULA_ID = 7,
        FORMULA_TYPE = 8,
        FORMULA_PHASE = 9,
		PRECEDENCE_CLASS = 10,
        CREATED = 11,
		RETIRED = 12,
        ORDINAL = 13,
        TARGET_DESC = 14
		;
    
	private final static int[] ID_COLS = new int[] {
        FORMULA_TARGET_ID
	};
    
    private final static int[] FORMULA_ID_COLS = new int[] {
            FORMULA_ID
    };
    
	private final static int[] INT_DIM_COLS = new int[] {
        TARGET_DIM_INTERNAL_ID
	};
	
    /**
     * Paired by position with an Object[] holding an internal dimension id and a collection of
     * member ids in the by-member query and delete.
     */
    private final static int[] DIM_MBR_COLS = new int[] {
            TARGET_DIM_INTERNAL_ID,
            TARGET_MEMBER_ID
    };
    
    private final static int[] ORDINAL_COLS = new int[] {
            ORDINAL
    };

	/**
	 * The singleton factory
	 */
	private final static FormulaTargetFactory singleton = new FormulaTargetFactory();
    
    /**
     * Retrieves the singleton factory.
     * @return the factory
     */
    public static FormulaTargetFactory getInstance() {
        return singleton;
    }

	private FormulaTargetFactory() {
        // COLUMNS and ORDINAL_COLS are static fields declared above the singleton, so they are
        // already set when the singleton's initializer runs this constructor; moving the singleton
        // above them would pass null.
        super("FORMULA_TARGET", COLUMNS, 2, "odcs/formula_target", 2, CREATED, RETIRED);
		// Instance field initializers, including cache, run right after super(...) returns, so
		// cache already exists when init() runs.
		super.init();
        orderByColumns = ORDINAL_COLS;
	}	

    
    /**
     * Reads every field by column position; provisional and temporary are not stored columns but
     * derived from the formula type id, so a PROVISIONAL row gets provisional true and temporary
     * false.
     */
    public Object getEntity(ResultSet rs) throws SQLException {
        FormulaTarget ft = new FormulaTarget();
        ft.id = rs.getInt(FORMULA_TARGET_ID);
        ft.revision = rs.getInt(REVISION);
        ft.targetDimInternalId = rs.getInt(TARGET_DIM_INTERNAL_ID);
        ft.targetMemberId = rs.getInt(TARGET_MEMBER_ID);
        ft.lhsScope = rs.getString(FORMULA_LHS_SCOPE);
        ft.rhsScope = rs.getString(FORMULA_RHS_SCOPE);
        ft.formulaRK = rs.getInt(FORMULA_ID);
        ft.formulaType = rs.getInt(FORMULA_TYPE);
        ft.formulaPhase = rs.getInt(FORMULA_PHASE);
        ft.precedenceClass = rs.getInt(PRECEDENCE_CLASS);
        ft.created = getTimestamp(rs, CREATED);
        ft.retired = getTimestamp(rs, RETIRED);
        ft.ordinal = rs.getInt(ORDINAL);
        ft.description = rs.getString(TARGET_DESC);

        ft.provisional = (ft.formulaType == FormulaType.PROVISIONAL.getId());
        ft.temporary = (ft.formulaType == FormulaType.TEMPORARY.getId());
        return ft;
    }

	/**
	 * The DBRequest setters take no index, so the call order alone decides which column each value
	 * fills; it must follow COLUMNS exactly.
	 */
	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
        FormulaTarget ft = (FormulaTarget) o;
        
        dbr.setInt(ft.id);
        dbr.setInt(ft.revision);
        dbr.setInt(ft.targetDimInternalId);
        dbr.setInt(ft.targetMemberId);
        dbr.setString(ft.lhsScope);
        dbr.setString(ft.rhsScope);
        dbr.setInt(ft.formulaRK);
        dbr.setInt(ft.formulaType);
        dbr.setInt(ft.formulaPhase);
        dbr.setInt(ft.precedenceClass);
        dbr.setTimestamp(ft.created);
        dbr.setTimestamp(ft.retired);
        dbr.setInt(ft.ordinal);
        dbr.setString(ft.description);
	}
    
	/**
	 * Binds only the field at one 1-based column index; an index outside 1..14 binds nothing.
	 */
	public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        FormulaTarget ft = (FormulaTarget) o;
        
        switch(index) {
          case FORMULA_TARGET_ID:
            dbr.setInt(ft.id);
            break;
          case REVISION:
            dbr.setInt(ft.revision);
            break;
          case TARGET_DIM_INTERNAL_ID:
            dbr.setInt(ft.targetDimInternalId);
            break;
          case TARGET_MEMBER_ID:
            dbr.setInt(ft.targetMemberId);
            break;
          case FORMULA_LHS_SCOPE:
            dbr.setString(ft.lhsScope);
            break;
          case FORMULA_RHS_SCOPE:
            dbr.setString(ft.rhsScope);
            break;
          case FORMULA_ID:
            dbr.setInt(ft.formulaRK);
            break;
          case FORMULA_TYPE:
            dbr.setInt(ft.formulaType);
            break;
          case FORMULA_PHASE:
            dbr.setInt(ft.formulaPhase);
            break;
          case PRECEDENCE_CLASS:
            dbr.setInt(ft.precedenceClass);
            break;
          case CREATED:
            dbr.setTimestamp(ft.created);
            break;
          case RETIRED:
            dbr.setTimestamp(ft.retired);
            break;
          case ORDINAL:
            dbr.setInt(ft.ordinal);
            break;
          case TARGET_DESC:
            dbr.setString(ft.description);
            break;
          default:
            // do nothing
          }
	}
    
    /**
     * Turns a missing target into an ODCSRuntimeException, so callers never get null.
     */
    public FormulaTarget get(FormulaTargetID formTargId, Timestamp asof) {
        FormulaTarget ft = find(formTargId, asof);
        if (ft == null) {
            throw new ODCSRuntimeException("Cannot find formula target " + formTargId);
        }
        return ft;
    }
    
    public FormulaTarget find(FormulaTargetID formTargId, Timestamp asof) {
        // Returns null when nothing matches, which get relies on.
        return (FormulaTarget) find1(ID_COLS, formTargId.toInteger(), asof);
    }

    public ArrayList find(Timestamp asof) {
        SlowlyChangingFindResult result = find(asof, 128);
        return (ArrayList) result.val;
    }
    
    public ArrayList findFormulaIds(FormulaTargetID[] tgtIds) {
        ArrayList list = new ArrayList(tgtIds.length*2);
        new FormulaIdQuery(this, ID_COLS, tgtIds, list).execute();
        return list;
    }
    
    public ArrayList findFormulaIdsByFormulaIds(Collection formulaIds) {
        ArrayList list = new ArrayList(formulaIds.size());
        // For an empty collection the query is skipped and an empty list returned.
        if (formulaIds.size() > 0)
            new FormulaIdQuery(this, FORMULA_ID_COLS, formulaIds, list).execute();
        return list;
    }

    private ArrayList findFormulaIdsByMemberIdsUnconstrained(Integer intDimId, Collection mbrIds) {
        ArrayList list = new ArrayList(mbrIds.size()*2);
        if (mbrIds.size() > 0) {
            // The dimension id binds TARGET_INTERNAL_DIMENSION_ID and the collection supplies the
            // TARGET_MEMBER_ID values.
            Object vals[] = { intDimId, mbrIds };
            new FormulaIdQuery(this, DIM_MBR_COLS, vals, list).execute();
        }
        return list;
    }

    public ArrayList findFormulaIdsByIntDimId(Integer intDimId) {
        ArrayList list = new ArrayList(128);
        new FormulaIdQuery(this, INT_DIM_COLS, intDimId, list).execute();
        return list;
    }
    
    public ArrayList find(FormulaId formulaId, Timestamp asof) {
        // Counted as uncached because it queries the table by FORMULA_ID instead of going through
        // the per-dimension cache.
        uncachedQueryCount.increment();
        return (ArrayList) find(FORMULA_ID_COLS, formulaId, asof, 16).val;
    }
    
    public ArrayList find(FormulaId[] formulaIds) {
        return super.find(FORMULA_ID_COLS, formulaIds, formulaIds.length);
    }

    public ArrayList find(FormulaTargetID[] ftIds, Timestamp asof) {
        uncachedQueryCount.increment();
        return (ArrayList) find(ID_COLS, ftIds, asof, 16).val;
    }
    
    /**
     * Appends, for each member id in order, that member's cached targets sorted by ordinal; a
     * member without targets adds nothing and a member listed twice adds its targets twice.
     * Example: memberIds {4, 9}, where member 4 holds ordinals 2 and 1, gives 4/1, 4/2, then
     * member 9's targets.
     */
    public ArrayList find(Integer dimInternalId, int[] memberIds, Timestamp asof) {
        FormulaTargets dimInternalTarget = getFormulaTargets(dimInternalId, asof);
        ArrayList targets = new ArrayList(memberIds.length);
        for (int i = 0; i < memberIds.length; i++) {
            FormulaTarget[] tgts = dimInternalTarget.findByMember(memberIds[i]);
            if (tgts != null && tgts.length != 0) {
                targets.addAll(Arrays.asList(tgts));
            }
        }
        return targets;
    }

    /**
     * Returns null, not an empty array, when the member has no targets.
     */
    public FormulaTarget[] find(Integer intDimId, MemberID mbrId, Timestamp asof) {
        return getFormulaTargets(intDimId, asof).findByMember(mbrId.intValue());
    }
    
    public FormulaTarget[] find(Integer intDimId, MemberID[] mbrIds, Timestamp asof) {
        return getFormulaTargets(intDimId, asof).findByMembers(mbrIds);
    }
    
    /**
     * A null formulaTypes returns every candidate unfiltered; a filter that removes all candidates
     * yields null, not an empty array.
     */
    public FormulaTarget[] find(Integer intDimId, MemberID[] mbrIds,
                                Collection<FormulaType> formulaTypes, Timestamp asof) {
        FormulaTarget[] candidates = getFormulaTargets(intDimId, asof).findByMembers(mbrIds);
        if (formulaTypes != null && candidates != null) {
            List<FormulaTarget> work = new ArrayList<FormulaTarget>();
            for (FormulaTarget candidate : candidates) {
                if (formulaTypes.contains(FormulaType.getFormulaType(candidate.getFormulaType())))
                    work.add(candidate);
            }
            return (work.size() > 0 ? work.toArray(new FormulaTarget[0]) : null);
        }
        else
            return candidates;
    }
    
    /**
     * memberIds and ordinals are parallel: element i asks for the target of memberIds[i] with
     * ordinal ordinals[i].
     */
    public FormulaTarget[] find(Integer intDimId, MemberID[] memberIds, int[] ordinals, Timestamp asof) {
        return getFormulaTargets(intDimId, asof).findByMembersAndOrdinals(memberIds, ordinals);
    }
    
    /**
     * Same type filter and null rules as the member-only overload, applied after the member and
     * ordinal match.
     */
    public FormulaTarget[] find(Integer intDimId, MemberID[] memberIds, int[] ordinals,
                                Collection<FormulaType> formulaTypes, Timestamp asof) {
        FormulaTarget[] candidates = getFormulaTargets(intDimId, asof).findByMembersAndOrdinals(memberIds, ordinals);
        if (formulaTypes != null && candidates != null) {
            List<FormulaTarget> work = new ArrayList<FormulaTarget>();
            for (FormulaTarget candidate : candidates) {
                if (formulaTypes.contains(FormulaType.getFormulaType(candidate.getFormulaType())))
                    work.add(candidate);
            }
            return (work.size() > 0 ? work.toArray(new FormulaTarget[0]) : null);
        }
        else
            return candidates;
    }
    
    /**
     * Returns the array held by the FormulaTargets snapshot itself, not a copy.
     */
    public FormulaTarget[] find(Integer dimInternalId, Timestamp asof) {
        return getFormulaTargets(dimInternalId, asof).targets;
    }
    
    /**
     * Type filter over the whole dimension, with the same null rules as above.
     */
    public FormulaTarget[] find(Integer dimInternalId, Collection<FormulaType> formulaTypes, Timestamp asof) {
        FormulaTarget[] candidates = getFormulaTargets(dimInternalId, asof).targets;
        if (formulaTypes != null && candidates != null) {
            List<FormulaTarget> work = new ArrayList<FormulaTarget>();
            for (FormulaTarget candidate : candidates) {
                if (formulaTypes.contains(FormulaType.getFormulaType(candidate.getFormulaType())))
                    work.add(candidate);
            }
            return (work.size() > 0 ? work.toArray(new FormulaTarget[0]) : null);
        }
        else
            return candidates;
    }
    
    /**
     * Every dimension-scoped lookup passes through here; on a miss the cache fills the entry
     * through its load and transformResult below.
     */
    public FormulaTargets getFormulaTargets(Integer dimInternalId, Timestamp asof) {
        return (FormulaTargets) cache.find(dimInternalId, asof);
    }
    
    /**
     * Upserts a batch for one dimension against its current state: an incoming target that matches
     * an existing one by member and ordinal is an update, any other is a create. The match's id
     * and revision are copied onto the incoming object, so the write addresses the stored row, and
     * unchanged matches are dropped. Example: existing member 3 ordinal 1 has id 40, so an
     * incoming member 3 ordinal 1 takes id 40 and is updated only if hasChanged reports a
     * difference.
     */
    public ChangeManager define(Integer intDimId, Collection formulaTgts) {
        ChangeManager cm = new ChangeManager(FormulaTarget.mbrIdComparator);
        FormulaTargets existing = getFormulaTargets(intDimId, Now.getTimestamp());
        Iterator itr = formulaTgts.iterator();
        while (itr.hasNext()) {
            FormulaTarget ft = (FormulaTarget) itr.next();
            FormulaTarget prev = existing.findByMemberAndOrdinal(ft.getTargetMemberId(), ft.getOrdinal());
            if (prev == null) {
                cm.create(ft);
            } else {
                ft.id = prev.id;
                ft.revision = prev.revision;
                if (prev.hasChanged(ft)) {
                    cm.update(ft);
                    // Updates are audited here with their previous version; creates and deletes
                    // are audited after the writes.
                    auditUpdate(prev, ft);
                }
            }
        }
        
        // Writes creates, then updates, then deletes, each as one batch taken from the
        // ChangeManager.
        super.create(cm.getCreates());
        super.update(cm.getUpdates());
        super.delete(cm.getDeletes());

        auditInsert(cm.getCreates());
        auditDelete(cm.getDeletes());
        return cm;
    }
    
    public void create(DimensionID dimId, FormulaTarget[] fts) {
        // Resolves the public dimension id to its internal id as of now.
        Dimension dimension = DimensionFactory.getInstance().get(dimId, Now.getTimestamp());
        create(dimension.getIntDimId(), fts);
    }
    
    /**
     * Stamps every target with the dimension id before validating, so the caller's objects are
     * changed even if validation then throws.
     */
    public void create(int internalDimId, FormulaTarget[] fts) {
        for (int i = 0; i < fts.length; i++) {
            fts[i].setTargetDimInternalId(internalDimId);
        }
        validateUniqueOrdinalsOnCreates(internalDimId, fts);
        Collection creates = Arrays.asList(fts);
        create(creates);
        auditInsert(creates);
    }
    
    /**
     * Per target member, seeds a TreeSet ordered by FormulaTarget.ordinalComparator with that
     * member's current targets, then adds each new target; add returning false means the
     * comparator found an equal element, reported as a duplicate ordinal. Example: member 7
     * already has ordinals 1 and 2, so a new target for member 7 with ordinal 2 throws, and two
     * new ones both at ordinal 3 throw on the second.
     */
    private void validateUniqueOrdinalsOnCreates(int internalDimId, FormulaTarget[] fts) {
        FormulaTargets existing = getFormulaTargets(new Integer(internalDimId), Now.getTimestamp());
        HashMap trgMbrMap = new HashMap();
        for (int i = 0; i < fts.length; i++) {
            Integer trgMbr = new Integer(fts[i].getTargetMemberId());
            // Each member's set is built once and kept in the map, so new targets are also checked
            // against each other.
            TreeSet ftSet = (TreeSet)trgMbrMap.get(trgMbr);
            if (ftSet == null) {
                ftSet = new TreeSet(FormulaTarget.ordinalComparator);
                FormulaTarget[] targets = existing.findByMember(trgMbr);
                if (targets != null)
                    ftSet.addAll(Arrays.asList(targets));
                trgMbrMap.put(trgMbr, ftSet);
            }
            boolean uniqueOrdinal = ftSet.add(fts[i]);
            if (!uniqueOrdinal) {
                throw new ODCSRuntimeException(
                        "Duplication formula ordinal values (" +
                        fts[i].getOrdinal() + "), exist for " +
                        "target member: " + fts[i].getTargetMemberId());
            }
        }
    }
    
    /**
     * The whole batch is validated before anything is written, so a duplicate ordinal aborts with
     * no row changed; then each target is compared with its stored version (get throws for an
     * unknown id) and only changed ones are written and audited.
     */
    public void update(FormulaTarget[] fts) {
        validateUniqueOrdinalsOnUpdates(fts);
        for (int i = 0; i < fts.length; i++) {
            FormulaTarget prev = get(new FormulaTargetID(fts[i].id), Now.getTimestamp());
            if (prev.hasChanged(fts[i])) {
                update(fts[i]);
                auditUpdate(prev, fts[i]);
            }
        }
    }
    
    /**
     * Groups the batch by the target dimension each incoming target carries and checks each group
     * on its own, since each group's check runs against that dimension's cached targets.
     */
    private void validateUniqueOrdinalsOnUpdates(FormulaTarget[] fts) {
        // gather updates for each target dimension
        HashMap trgDimMap = new HashMap(1);
        for (int i = 0; i < fts.length; i++) {
            Integer trgDim = new Integer(fts[i].getTargetDimInternalId());
            ArrayList targets = (ArrayList)trgDimMap.get(trgDim);
            if (targets == null) {
                targets = new ArrayList(1);
                trgDimMap.put(trgDim, targets);
            }
            targets.add(fts[i]);
        }
        // check uniqueness of update collection for each target dimension
        Iterator it = trgDimMap.keySet().iterator();
        while(it.hasNext()) {
            Integer trgDim = (Integer)it.next();
            ArrayList targets = (ArrayList) trgDimMap.get(trgDim);
            validateUniqueOrdinalsOnUpdates(trgDim.intValue(),
                    (FormulaTarget[])targets.toArray(new FormulaTarget[targets.size()]));
        }
    }

    /**
     * For each member touched by the batch, builds that member's state after the update: stored
     * targets keyed by id, then overwritten by incoming targets with the same id, so an updated
     * target replaces its old version instead of clashing with it. Example: member 5 has id 10 at
     * ordinal 1 and id 11 at ordinal 2; moving id 10 to ordinal 2 alone throws, but swapping both
     * in one batch passes.
     */
    private void validateUniqueOrdinalsOnUpdates(int internalDimId, FormulaTarget[] fts) {
        FormulaTargets existing = getFormulaTargets(new Integer(internalDimId), Now.getTimestamp());
        HashSet trgMbrs = new HashSet(1);
        for (int i = 0; i < fts.length; i++)
            trgMbrs.add(new Integer(fts[i].getTargetMemberId()));
        Iterator it = trgMbrs.iterator();
        while (it.hasNext()) {
            Integer trgMbr = (Integer) it.next();
            FormulaTarget[] targets = existing.findByMember(trgMbr);
            // With no stored targets for the member, only the incoming ones are checked against
            // each other.
            if (targets == null)
                targets = new FormulaTarget[0];
            HashMap mbrMap = new HashMap(targets.length);
            for (int i = 0; i < targets.length; i++)
                mbrMap.put(new Integer(targets[i].getId()), targets[i]);
            for (int i = 0; i < fts.length; i++) {
                if (fts[i].getTargetMemberId() == trgMbr.intValue())
                    mbrMap.put(new Integer(fts[i].getId()), fts[i]);
            }
            TreeSet ftSet = new TreeSet(FormulaTarget.ordinalComparator);
            Iterator it2 = mbrMap.values().iterator();
            while(it2.hasNext()) {
                FormulaTarget ft = (FormulaTarget) it2.next();
                boolean uniqueOrdinal = ftSet.add(ft);
                if (!uniqueOrdinal) {
                    throw new ODCSRuntimeException(
                            "Duplication formula ordinal values (" +
                            ft.getOrdinal() + "), exist for " +
                            "target member: " + ft.getTargetMemberId());
                }
            }
        }
    }

	/**
	 * Deletes through the superclass, then audits the same collection; the returned count is the
	 * superclass's.
	 */
	public int delete(Collection fts, boolean purge) {
        int count = super.delete(fts, purge);
        auditDelete(fts);
        return count;
	}
	
	public void deleteByIntDimId(Integer intDimId, boolean purge) {
        // The placeholder target carries only the internal dimension id, the one field the cache's
        // entityChanged reads to choose which entry to clear.
        DBEvent dbe = createDeleteEvent(intDimId.intValue());
		delete(INT_DIM_COLS, intDimId, dbe, purge);
	}
    
    private DBEvent createDeleteEvent(int intDimId) {
        FormulaTarget tgt = new FormulaTarget();
        tgt.targetDimInternalId = intDimId;
        return new DBEvent(DBEvent.DELETE, Collections.singleton(tgt));
    }
    
    public void deleteById(FormulaTargetID [] tgtIds, boolean purge) {
        // Loads current versions first; delete then audits those loaded rows, and ids with no
        // current version are not in the list.
        ArrayList fts = find(tgtIds, Now.getTimestamp());
        delete(fts, purge);
    }

	private void deleteByMbrIdUnconstrained(Integer internalDimId, Collection mbrIds, boolean purge) {
        Object vals[] = { internalDimId, mbrIds };
        delete(DIM_MBR_COLS, vals, null, purge);
    }

	/**
	 * Snapshot of one dimension's targets, built by the cache's transformResult; every lookup
	 * scans the whole array.
	 */
	public static final class FormulaTargets {
        public final FormulaTarget[] targets;
        
        public FormulaTargets(FormulaTarget[] targets) {
            this.targets = targets;
            // Sorts the passed array in place by FormulaTarget's natural order and keeps that same
            // array, so the caller's array is reordered too.
            Arrays.sort(targets);
        }
        
        /**
         * Returns the first target with both the member and the ordinal, or null; define uses this
         * to choose between update and create.
         */
        public FormulaTarget findByMemberAndOrdinal(int memberId, int ordinal) {
            for (int i = 0; i < targets.length; i++) {
                if ((targets[i].getTargetMemberId() == memberId) &&
                     targets[i].ordinal == ordinal)
                    return targets[i];
            }
            return null;
        }
        
        public FormulaTarget[] findByMember(int memberId) {
            // Ordered by ordinal; targets of this member that the comparator ranks equal are kept
            // once. Returns null when the member has none.
            TreeSet<FormulaTarget> targetList = new TreeSet<FormulaTarget>(FormulaTarget.ordinalComparator);
            for (int i = 0; i < targets.length; i++) {
                if (targets[i].getTargetMemberId() == memberId)
                    targetList.add(targets[i]);
            }
            return ((targetList.size() == 0) ? null : targetList.toArray(new FormulaTarget[targetList.size()]));
        }

        public FormulaTarget[] findByMembers(MemberID[] memberIds) {
            // Ordered and de-duplicated by mbrIdComparator, so a member id listed twice still
            // contributes each target once, and targets the comparator ranks equal are kept once;
            // null when nothing matches.
            TreeSet targetList = new TreeSet(FormulaTarget.mbrIdComparator);
            for (int i = 0; i < targets.length; i++) {
                for (int j = 0; j < memberIds.length; j++) {
                    if (targets[i].getTargetMemberId() == memberIds[j].intValue())
                        targetList.add(targets[i]);
                }
            }
            return ((targetList.size() == 0) ? null : (FormulaTarget[])targetList.toArray(new FormulaTarget[targetList.size()]));
        }
        
        /**
         * Takes only the first target per member/ordinal pair; ordinals[i] is read only when
         * memberIds[i] matches some target, since && stops early.
         */
        public FormulaTarget[] findByMembersAndOrdinals(MemberID[] memberIds, int[] ordinals) {
            TreeSet targetList = new TreeSet(FormulaTarget.mbrIdComparator);
            for (int i = 0; i < memberIds.length; i++) {
                for (int j = 0; j < targets.length; j++) {
                    if (
                      (targets[j].getTargetMemberId() == memberIds[i].intValue()) &&
                      targets[j].ordinal == ordinals[i]) {
                        targetList.add(targets[j]);
                        break;
                    }
                }
            }
            return ((targetList.size() == 0) ? null : (FormulaTarget[])targetList.toArray(new FormulaTarget[targetList.size()]));
        }
	}
    
    /**
     * Collects the distinct formula ids of rows matching the given columns and values, adding each
     * as a FormulaId to the caller's collection.
     */
    private final class FormulaIdQuery extends CollectionQuery<FormulaId> {
        
        FormulaIdQuery(EntityFactory factory, int[] cols, Object vals, Collection<FormulaId> results) {
            super(factory, cols, null, vals, results);
        }

        @Override
        protected void genSQL(StringBuilder sb) {
            // The index constants are 1-based, so FORMULA_ID - 1 is the zero-based position in
            // columns; the WHERE part filters only on the query columns, with no VALID_FROM_DTTM
            // or VALID_TO_DTTM condition.
            sb.append("SELECT DISTINCT ").append(columns[FORMULA_ID - 1]);
            sb.append(" FROM ").append(entityFactory.getTable());
            SQLUtil.appendWhere(sb);
            SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);
        }

        @Override
        protected Object getEntity() throws SQLException {
            // Column 1 is the only selected column, FORMULA_ID.
            return new FormulaId(rs.getInt(1));
        }
        
    }
    
    /**
     * A collection smaller than PREPARED_STATEMENT_CUTOFF runs as one query; a larger one is cut
     * into chunks of exactly the cutoff plus a remainder, each queried separately. Example: with
     * cutoff C and 2C+3 ids there are three queries of C, C and 3 ids. DISTINCT applies only
     * within one query, so a formula id can repeat across chunks.
     */
    public ArrayList findFormulaIdsByMemberIds(Integer intDimId, Collection mbrIds) {
        if (mbrIds.size() < PREPARED_STATEMENT_CUTOFF) {
            return findFormulaIdsByMemberIdsUnconstrained(intDimId, mbrIds);
        }

        ArrayList retval = new ArrayList(mbrIds.size()*2);
        // One list is reused for every chunk and cleared after each query.
        ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
        Iterator iter = mbrIds.iterator();
        while (iter.hasNext()) {
            chunk.add(iter.next());
            if (chunk.size() == PREPARED_STATEMENT_CUTOFF) {
                retval.addAll(findFormulaIdsByMemberIdsUnconstrained(intDimId, chunk));
                chunk.clear();
            }
        }
        if (chunk.size() > 0) {
            retval.addAll(findFormulaIdsByMemberIdsUnconstrained(intDimId, chunk));
        }
        return retval;
    }
    
    /**
     * Same chunking as findFormulaIdsByMemberIds, with one delete call per chunk; nothing is
     * audited here.
     */
    public void deleteByMbrId(Integer internalDimId, Collection mbrIds, boolean purge) {
        if (mbrIds.size() < PREPARED_STATEMENT_CUTOFF) {
            deleteByMbrIdUnconstrained(internalDimId, mbrIds, purge);
        } else {
            ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
            Iterator iter = mbrIds.iterator();
            while (iter.hasNext()) {
                chunk.add(iter.next());
                if (chunk.size() == PREPARED_STATEMENT_CUTOFF) {
                    deleteByMbrIdUnconstrained(internalDimId, chunk, purge);
                    chunk.clear();
                }
            }
            if (chunk.size() > 0) {
                deleteByMbrIdUnconstrained(internalDimId, chunk, purge);
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory#setId(java.lang.Object, int)
     */
    @Override
    public void setId(Object o, int id) {
        ((FormulaTarget)o).id = id;
    }

    /**
     * Per-dimension cache of FormulaTargets snapshots, keyed by TARGET_INTERNAL_DIMENSION_ID
     * through INT_DIM_COLS.
     */
    final KeyedSlowlyChangingEntityCache cache =
        new KeyedSlowlyChangingEntityCache("FormulaTarget", this, INT_DIM_COLS,
                new HashMap(), 16, 256)
    {

        @Override
        protected void entityChanged(Object entity, long asof) {
            // Any change to a target drops the whole entry for its dimension at that time, so the
            // next lookup reloads all of that dimension's targets.
            FormulaTarget tgt = (FormulaTarget)entity;
            clear(new Integer(tgt.targetDimInternalId), asof);
        }

        @Override
        protected SlowlyChangingFindResult load(Object key, Timestamp asof) {
            // Loads every target of the dimension valid at asof through the factory's column
            // query; keyCols is the INT_DIM_COLS passed above.
            SlowlyChangingFindResult result = FormulaTargetFactory.this.find(keyCols, key, asof, 64);
            return result;
        }

        @Override
        protected Object transformResult(List entities) {
            // Copies the loaded rows into an array and wraps it, which also sorts it.
            FormulaTarget[] targets = new FormulaTarget[entities.size()];
            entities.toArray(targets);
            return new FormulaTargets(targets);
        }
        
    };
}
