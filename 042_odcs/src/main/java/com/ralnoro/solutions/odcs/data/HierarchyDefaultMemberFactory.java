/*
 * Loads, caches, writes and audits the default member records kept in the HIERARCHY_DFLT_MEMBER
 * table, through one shared instance. Reads go through a keyed cache indexed by hierarchy id and
 * dimension id and resolved as of a timestamp. Writes go through define, etl, set, copy and the
 * delete methods, which reuse the superclass's insert, update and delete support. getEntity and
 * the bind methods map the six columns in COLUMNS order. The constructor also registers listeners,
 * so that certain hierarchy and hierarchy member change events report the dimensions whose default
 * records still point at them as vetoes.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyMemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.TreeMap;

public final class HierarchyDefaultMemberFactory extends SlowlyChangingEntityFactory {
    private static final String[] COLUMNS = new String[]{"HIERARCHY_ID", "DIMENSION_ID", "REVISION", "DFLT_MEMBER_ID", "VALID_FROM_DTTM", "VALID_TO_DTTM"};
    /**
     * These are one-based column positions in COLUMNS order, used directly as result set and
     * binding indexes below.
     */
    private static final int HIER_ID = 1;
    private static final int DIM_ID = 2;
    private static final int REVISION = 3;
    private static final int DFLT_MBR_ID = 4;
    private static final int CREATED = 5;
    private static final int RETIRED = 6;
    /**
     * Column sets used as lookup keys: hierarchy plus dimension for the cache, hierarchy alone,
     * dimension alone, and hierarchy plus default member for finding records that point at given
     * members.
     */
    private static final int[] HIER_DIM_COLS = new int[]{1, 2};
    private static final int[] HIER_COLS = new int[]{1};
    private static final int[] DIM_COLS = new int[]{2};
    private static final int[] HIER_MBR_COLS = new int[]{1, 4};
    private static final HierarchyDefaultMemberFactory singleton = new HierarchyDefaultMemberFactory();
    /**
     * Comparator here is the nested class at the end of this file, not java.util.Comparator. Keys
     * are {hierId, dimId}, which is why isCachable reads the dimension from index 1. Records whose
     * dimension allows past edits are never cached.
     */
    private final KeyedSlowlyChangingEntityCache cache = new KeyedSlowlyChangingEntityCache("HierarchyDefaultMember", this, HIER_DIM_COLS, new TreeMap(new Comparator()), 16, 256) {
        protected boolean isCachable(Object key, Object val) {
            DimensionID dimId = new DimensionID(((int[]) ((int[]) key))[1]);
            return !DimensionFactory.getInstance().isPastEditable(dimId);
        }
    };

    public static HierarchyDefaultMemberFactory getInstance() {
        return singleton;
    }

    private HierarchyDefaultMemberFactory() {
        // The numeric arguments coincide with the REVISION, CREATED and RETIRED column positions.
        super("HIERARCHY_DFLT_MEMBER", COLUMNS, 3, null, 3, 5, 6);
        this.init();
        // Each listener casts the event to the type its manager raises and forwards it to the
        // matching overload below.
        HierarchyEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
                HierarchyDefaultMemberFactory.this.vetoableODCSChange((HierarchyChangeEvent) e, vetos);
            }
        });
        HierarchyMemberEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
                HierarchyDefaultMemberFactory.this.vetoableODCSChange((HierarchyMemberChangeEvent) e, vetos);
            }
        });
    }

    /**
     * Reads columns by position, so this order must stay in step with COLUMNS and with bindEntity.
     */
    protected Object getEntity(ResultSet rs) throws SQLException {
        HierarchyDefaultMember dflt = new HierarchyDefaultMember();
        dflt.hierId = rs.getInt(1);
        dflt.dimId = rs.getInt(2);
        dflt.revision = rs.getInt(3);
        dflt.dfltMbrId = rs.getInt(4);
        dflt.created = this.getTimestamp(rs, 5);
        dflt.retired = this.getTimestamp(rs, 6);
        return dflt;
    }

    protected void bindEntity(Object o, EntityFactory.DBRequest dbr) throws SQLException {
        HierarchyDefaultMember dflt = (HierarchyDefaultMember) o;
        dbr.setInt(dflt.hierId);
        dbr.setInt(dflt.dimId);
        dbr.setInt(dflt.revision);
        dbr.setInt(dflt.dfltMbrId);
        dbr.setTimestamp(dflt.created);
        dbr.setTimestamp(dflt.retired);
    }

    /**
     * Binds a single column by its one-based position. Any index outside 1 to 6 throws.
     */
    protected void bindEntityField(Object o, int index, EntityFactory.DBRequest dbr) throws SQLException {
        HierarchyDefaultMember dflt = (HierarchyDefaultMember) o;
        switch (index) {
            case 1:
                dbr.setInt(dflt.hierId);
                break;
            case 2:
                dbr.setInt(dflt.dimId);
                break;
            case 3:
                dbr.setInt(dflt.revision);
                break;
            case 4:
                dbr.setInt(dflt.dfltMbrId);
                break;
            case 5:
                dbr.setTimestamp(dflt.created);
                break;
            case 6:
                dbr.setTimestamp(dflt.retired);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * The cache key puts the hierarchy id first, which matches HIER_DIM_COLS and the nested
     * comparator.
     */
    public HierarchyDefaultMember get(DimensionID dimId, HierarchyID hierId, Timestamp asof) {
        int[] key = new int[]{hierId.intValue(), dimId.intValue()};
        return (HierarchyDefaultMember) this.cache.get(key, asof);
    }

    /**
     * Reads the member id straight from the record get returns, so a record must exist for the
     * pair at asof.
     */
    public int getDefaultMember(DimensionID dimId, HierarchyID hierId, Timestamp asof) {
        HierarchyDefaultMember dflt = this.get(dimId, hierId, asof);
        return dflt.dfltMbrId;
    }

    /**
     * Uses the same key as get but goes through the cache's find; set treats a null result as no
     * current record.
     */
    public HierarchyDefaultMember find(DimensionID dimId, HierarchyID hierId, Timestamp asof) {
        int[] key = new int[]{hierId.intValue(), dimId.intValue()};
        return (HierarchyDefaultMember) this.cache.find(key, asof);
    }

    public void create(HierarchyDefaultMember dflt) {
        super.create(dflt);
    }

    /**
     * For each entry: with no history, insert at revision 1; if the last version is current and
     * its member differs, update it; if the last version was retired, insert a new one carrying
     * the next revision.
     */
    public void define(HierarchyID hierId, HierarchyDefaultMember[] dflts, ChangeManager cm, SecurityContext sec) {
        // Matching is per dimension, because findLasts searches only within hierId and keys its
        // map with DIM_COMPARATOR. For example, if dimension 7's last record is retired at
        // revision 4, the new one is inserted at revision 5. A current revision 4 with a different
        // member is instead updated in place and keeps revision 4.
        ArrayList inserts = new ArrayList(dflts.length);
        ArrayList updates = new ArrayList(dflts.length);
        TreeMap lasts = this.findLasts(hierId);
        for (int i = 0; i < dflts.length; ++i) {
            HierarchyDefaultMember dflt = dflts[i];
            HierarchyDefaultMember last = (HierarchyDefaultMember) lasts.get(dflt);
            if (last == null) {
                dflt.revision = 1;
                inserts.add(dflt);
                cm.create(dflt);
            } else {
                dflt.revision = last.revision;
                if (last.isCurrent()) {
                    // A current record with the same member leads to no write, no audit and no
                    // ChangeManager call.
                    if (last.hasChanged(dflt)) {
                        updates.add(dflt);
                        this.auditUpdate(last, dflt, sec);
                        cm.update(dflt);
                    }
                } else {
                    dflt.revision = last.revision + 1;
                    inserts.add(dflt);
                    cm.create(dflt);
                }
            }
        }
        // Database writes are batched after the loop, while the ChangeManager has already been
        // told about each entry inside it.
        super.insert(inserts);
        super.update(updates);
    }

    /**
     * Runs the superclass's find-lasts query for one hierarchy and keys the rows by dimension id.
     * Rows that compare equal replace one another, so the map holds the last row read for each
     * dimension.
     */
    private TreeMap findLasts(HierarchyID hierId) {
        try {
            String sql = this.getFindLastsSQL(HIER_COLS, hierId).toString();
            final TreeMap map = new TreeMap(HierarchyDefaultMember.DIM_COMPARATOR);
            (new EntityFactory.Query(sql, hierId) {
                protected void resolve() throws SQLException {
                    while (this.rs.next()) {
                        Object e = HierarchyDefaultMemberFactory.this.getEntity(this.rs);
                        map.put(e, e);
                    }

                    this.stats.setRowCount(map.size());
                }
            }).execute();
            return map;
        } catch (Throwable thrown) {
            // Passes any failure on unchanged, including checked SQL exceptions, without wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    /**
     * The shared SlowlyChangingETL reconciles the incoming records against the per-dimension last
     * records. These overrides supply the parts specific to this entity: a created-time ordered
     * lookup of duplicates, error messages naming the dimension, hierarchy and dates, queuing of
     * inserts, and audit entries in which null stands for the missing side.
     */
    public void etl(HierarchyID hierId, Collection dflts, SecurityContext sec) {
        TreeMap lasts = this.findLasts(hierId);
        (new SlowlyChangingEntityFactory.SlowlyChangingETL(dflts, lasts, sec) {
            protected TreeMap findByCreated() {
                TreeMap map = new TreeMap(HierarchyDefaultMember.CREATED_COMPARATOR);
                HierarchyDefaultMemberFactory.this.findByCreated(this.dups, map);
                return map;
            }

            protected void throwConflictException() {
                HierarchyDefaultMember dflt = (HierarchyDefaultMember) this.e;
                throw new ODCSRuntimeException("existing HierarchyDefaultMember record for Dimension " + dflt.dimId + " and Hierarchy " + dflt.hierId + " with effective period " + new Date(this.last.created) + " to " + new Date(this.last.retired) + " succeeds/conflicts with the " + "provided create date " + new Date(dflt.created));
            }

            protected void throwChangedException() {
                HierarchyDefaultMember dflt = (HierarchyDefaultMember) this.e;
                throw new ODCSRuntimeException("existing HierarchyDefaultMember record for Dimension " + dflt.dimId + " and Hierarchy " + dflt.hierId + " with effective period " + new Date(this.last.created) + " to " + new Date(this.last.retired) + " cannot be changed");
            }

            protected void create() {
                this.inserts.add(this.e);
            }

            protected void auditRetire() {
                this.audits.addETLUpdate(this.last, null);
            }

            protected void auditInsert() {
                this.audits.addETLUpdate(null, this.e);
            }
        }).execute();
    }

    /**
     * Returns false with no write and no audit when the current default is already mbrId.
     * Otherwise it creates a record if none is current at now, or updates a copy of the current
     * one. The audit receives a null prev for a first assignment.
     */
    public boolean set(DimensionID dimId, HierarchyID hierId, MemberID mbrId, SecurityContext sec) {
        Timestamp now = Now.getTimestamp();
        HierarchyDefaultMember prev = this.find(dimId, hierId, now);
        HierarchyDefaultMember next = null;
        if (prev == null) {
            next = new HierarchyDefaultMember(dimId.intValue(), hierId.intValue(), mbrId.intValue());
            this.create(next);
        } else {
            if (prev.dfltMbrId == mbrId.intValue()) {
                return false;
            }

            // Changing a clone keeps prev holding the old member id for the audit call below.
            next = (HierarchyDefaultMember) prev.clone();
            next.dfltMbrId = mbrId.intValue();
            this.update(next);
        }

        this.auditUpdate(prev, next, sec);
        return true;
    }

    public void copy(DimensionID srcDimId, HierarchyID srcHierId, DimensionID tgtDimId, HierarchyID tgtHierId, Timestamp asof) {
        // The id arrays follow HIER_DIM_COLS order, hierarchy first, so records are copied from
        // the source pair to the target pair as of asof.
        this.copy(HIER_DIM_COLS, new Object[]{srcHierId, srcDimId}, new Object[]{tgtHierId, tgtDimId}, asof, null);
    }

    public void copy(HierarchyID srcHierId, HierarchyID tgtHierId, Timestamp asof) {
        this.copy(HIER_COLS, srcHierId, tgtHierId, asof, null);
    }

    /**
     * Builds a probe record that carries only the hierarchy id and wraps it in a DBEvent for the
     * delete.
     */
    private DBEvent newDeleteEvent(HasId hasId) {
        HierarchyDefaultMember dflt = new HierarchyDefaultMember();
        dflt.hierId = hasId.getId();
        return new DBEvent(3, Collections.singleton(dflt));
    }

    public void deleteByHierId(HasId hasId, boolean purge) {
        this.delete(HIER_COLS, hasId, this.newDeleteEvent(hasId), purge);
    }

    public void deleteByDimId(Collection hasIds, boolean purge) {
        // Deletes by dimension pass no event, unlike deletes by hierarchy.
        this.delete(DIM_COLS, hasIds, null, purge);
    }

    /**
     * For hierarchy events of type 3, each default record found for the event's hierarchies at the
     * current time adds its dimension id to vetos. A dimension therefore appears once per matching
     * record.
     */
    void vetoableODCSChange(HierarchyChangeEvent e, Collection vetos) {
        if (e.getType() == 3) {
            SlowlyChangingFindResult result = super.find(HIER_COLS, e.getHierarchyIds(), Now.getTimestamp(), 4);
            ArrayList list = (ArrayList) result.val;

            for (int i = 0; i < list.size(); ++i) {
                HierarchyDefaultMember dflt = (HierarchyDefaultMember) list.get(i);
                vetos.add(new DimensionID(dflt.dimId));
            }

        }
    }

    /**
     * For member events, HIER_MBR_COLS selects records of the event's hierarchy whose default
     * member is among the event's member ids. Each record found adds its dimension id.
     */
    void vetoableODCSChange(HierarchyMemberChangeEvent e, Collection vetos) {
        if (e.getType() == 3) {
            SlowlyChangingFindResult result = super.find(HIER_MBR_COLS, new Object[]{e.getHierarchyId(), e.getMemberIds()}, Now.getTimestamp(), 4);
            ArrayList list = (ArrayList) result.val;

            for (int i = 0; i < list.size(); ++i) {
                HierarchyDefaultMember dflt = (HierarchyDefaultMember) list.get(i);
                vetos.add(new DimensionID(dflt.dimId));
            }

        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, and at the call site T is inferred as RuntimeException, so
        // checked throwables pass without a throws clause. Writing throw rethrow(...) lets the
        // caller's code end there.
        throw (T) thrown;
    }

    /**
     * Two int[] keys are compared element by element through ArrayUtil. An entity on the left is
     * ordered against a {hierId, dimId} key on the right, by hierarchy and then by dimension. For
     * example, an entity with hierId 3 and dimId 9 compared to the key {3, 4} returns 1.
     */
    private static final class Comparator implements java.util.Comparator {
        public int compare(Object on, Object oo) {
            if (on instanceof int[]) {
                return ArrayUtil.compare((int[]) ((int[]) on), (int[]) ((int[]) oo));
            } else {
                HierarchyDefaultMember other = (HierarchyDefaultMember) on;
                int n = ((int[]) ((int[]) oo))[0];
                int o = ((int[]) ((int[]) oo))[1];
                if (other.hierId < n) {
                    return -1;
                } else if (other.hierId > n) {
                    return 1;
                } else if (other.dimId < o) {
                    return -1;
                } else {
                    return other.dimId > o ? 1 : 0;
                }
            }
        }
    }
}
