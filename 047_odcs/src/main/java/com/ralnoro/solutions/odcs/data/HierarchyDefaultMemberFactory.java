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
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.SelfMappedQuery;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyMemberEventManager;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.TreeMap;

/**
 * Factory for HierarchyDefaultMember entities.
 *
 */
public final class HierarchyDefaultMemberFactory
    extends SlowlyChangingEntityFactory
{

    /**
     * Database columns.
     */
    private static final String[] COLUMNS = new String[] {
        "HIERARCHY_ID",
        "DIMENSION_ID",
        "REVISION",
        "DFLT_MEMBER_ID",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM"
    };
    /**
     * These are 1-based result-set positions and must follow the order of COLUMNS.
     */
    private static final int HIER_ID    = 1;
    private static final int DIM_ID     = 2;
    private static final int REVISION   = 3;
    private static final int DFLT_MBR_ID  = 4;
    private static final int CREATED    = 5;
    private static final int RETIRED    = 6;

    /**
     * Column lists.
     */
    private static final int[] HIER_DIM_COLS = new int[] { HIER_ID, DIM_ID };
    private static final int[] HIER_COLS = new int[] { HIER_ID };
    private static final int[] DIM_COLS = new int[] { DIM_ID };
    private static final int[] HIER_MBR_COLS = new int[] { HIER_ID, DFLT_MBR_ID };

    /**
     * Singleton.
     */
    private static final HierarchyDefaultMemberFactory singleton =
        new HierarchyDefaultMemberFactory();

    /**
     * Get the singleton instance.
     */
    public static HierarchyDefaultMemberFactory getInstance()
    {
        return singleton;
    }

    private final KeyedSlowlyChangingEntityCache cache;

    /**
     * Constructor.
     */
    private HierarchyDefaultMemberFactory()
    {
        // REVISION is passed as both the key and the revision column; CREATED and RETIRED give the
        // validity window.
        super("HIERARCHY_DFLT_MEMBER", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED);
        // Cache keys are int arrays in the order {hierarchy ID, dimension ID}, matching
        // HIER_DIM_COLS and the key built in get and find.
        this.cache = new KeyedSlowlyChangingEntityCache(
            "HierarchyDefaultMember",
            this,
            HIER_DIM_COLS,
            new TreeMap(new Comparator()),
            16, 256
        )
        {
            // Key element 1 is the dimension ID; entries of past-editable dimensions are not
            // cached.
            protected boolean isCachable(Object key, Object val)
            {
                DimensionID dimId = new DimensionID(((int[]) key)[1]);
                return !DimensionFactory.getInstance().isPastEditable(dimId);
            }
        };
        // init runs before the listeners are registered, so no event reaches a half-built factory.
        init();
        HierarchyEventManager.getInstance().addListener(new VetoableODCSChangeListener()
        {
            public void vetoableODCSChange(
                ODCSChangeEvent e, Collection vetos)
            {
                HierarchyDefaultMemberFactory.this.vetoableODCSChange((HierarchyChangeEvent) e, vetos);
            }
        });
        HierarchyMemberEventManager.getInstance().addListener(new VetoableODCSChangeListener()
        {
            public void vetoableODCSChange(
                ODCSChangeEvent e, Collection vetos)
            {
                HierarchyDefaultMemberFactory.this.vetoableODCSChange((HierarchyMemberChangeEvent) e, vetos);
            }
        });
    }

    /**
     * Build an entity from the current result set row.
     */
    public Object getEntity(ResultSet rs) throws SQLException
    {
        HierarchyDefaultMember dflt = new HierarchyDefaultMember();
        dflt.hierId = rs.getInt(HIER_ID);
        dflt.dimId = rs.getInt(DIM_ID);
        dflt.revision = rs.getInt(REVISION);
        dflt.dfltMbrId = rs.getInt(DFLT_MBR_ID);
        dflt.created = getTimestamp(rs, CREATED);
        dflt.retired = getTimestamp(rs, RETIRED);
        return dflt;
    }

    /**
     * Bind all entity fields in column order.
     */
    public void bindEntity(Object o, DBRequest dbr) throws SQLException
    {
        HierarchyDefaultMember dflt = (HierarchyDefaultMember) o;
        // The bind order must match COLUMNS exactly.
        dbr.setInt(dflt.hierId);
        dbr.setInt(dflt.dimId);
        dbr.setInt(dflt.revision);
        dbr.setInt(dflt.dfltMbrId);
        dbr.setTimestamp(dflt.created);
        dbr.setTimestamp(dflt.retired);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory#bindEntityField(java.lang.Object, int, com.ralnoro.solutions.odcs.data.entity.DBRequest)
     */
    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
    {
        HierarchyDefaultMember dflt = (HierarchyDefaultMember) o;
        switch (index)
        {
        case HIER_ID:
            dbr.setInt(dflt.hierId);
            break;
        case DIM_ID:
            dbr.setInt(dflt.dimId);
            break;
        case REVISION:
            dbr.setInt(dflt.revision);
            break;
        case DFLT_MBR_ID:
            dbr.setInt(dflt.dfltMbrId);
            break;
        case CREATED:
            dbr.setTimestamp(dflt.created);
            break;
        case RETIRED:
            dbr.setTimestamp(dflt.retired);
            break;
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * Get the default member for a dimension/hierarchy pair.
     */
    public HierarchyDefaultMember get(
        DimensionID dimId, HierarchyID hierId, Timestamp asof)
    {
        // Hierarchy comes first in the key even though dimension is the first parameter.
        int[] key = new int[] { hierId.intValue(), dimId.intValue() };
        return (HierarchyDefaultMember) cache.get(key, asof);
    }

    /**
     * Quickie to get the default member ID for a dim/hier pair in effect for a
     * given date.
     */
    public int getDefaultMember(
        DimensionID dimId, HierarchyID hierId, Timestamp asof)
    {
        HierarchyDefaultMember dflt = get(dimId, hierId, asof);
        // If no record is in effect, get is not shown to return non-null; find is the non-throwing
        // form.
        return dflt.dfltMbrId;
    }

    /**
     * Find a default member for a key and ASOF date (without a throw).
     */
    public HierarchyDefaultMember find(
        DimensionID dimId, HierarchyID hierId, Timestamp asof)
    {
        int[] key = new int[] { hierId.intValue(), dimId.intValue() };
        return (HierarchyDefaultMember) cache.find(key, asof);
    }

    /**
     * Create the default member.  If the hierarchy already has default member
     * records, a new record is inserted with the next revision; otherwise the
     * super create() method is used.
     *
     * @param dflt The default member.
     */
    public void create(HierarchyDefaultMember dflt)
    {
        // The result is keyed by dimension, so the lookup gives the latest entry for this record's
        // dimension.
        TreeMap findLasts = findLasts(new HierarchyID(dflt.hierId));
        HierarchyDefaultMember mostRecentEntry = findLasts == null ? null : (HierarchyDefaultMember) findLasts.get(dflt);
        if (mostRecentEntry != null) {
            HierarchyDefaultMember nextEntry = new HierarchyDefaultMember(dflt.dimId, dflt.hierId, dflt.dfltMbrId);
            // The new record is inserted with the next revision rather than updating the old one.
            nextEntry.revision = mostRecentEntry.revision + 1;
            insert(Collections.singletonList(nextEntry));
        } else {
            super.create(dflt);
        }
    }

    /**
     * Loads the most recent records of the hierarchy and compares each input
     * object against them.  The individual inserts and updates are processed
     * in the factory, and the individual audits are similarly processed.
     * <p>
     * Note that all examination is done versus the MOST RECENT
     * HierarchyDefaultMember record for a given HIERARCHY_ID&times;DIMENSION_ID
     * pair.
     *
     * @param hierId The HierarchyID.
     * @param dflts The HierarchyDefaultMember objects to define.  The entity
     *      revision of the input objects will be ignored and overwritten.
     */
    public void define(
        HierarchyID hierId,
        HierarchyDefaultMember[] dflts,
        ChangeManager cm)
    {
        ArrayList inserts = new ArrayList(dflts.length);
        ArrayList updates = new ArrayList(dflts.length);
        // The lookup uses DIM_COMPARATOR, so each input is matched to the latest record of its
        // dimension within this hierarchy.
        TreeMap lasts = findLasts(hierId);
        for (int i = 0; i < dflts.length; i++)
        {
            HierarchyDefaultMember dflt = dflts[i];
            HierarchyDefaultMember last = (HierarchyDefaultMember) lasts.get(dflt);
            if (last == null)
            {
                dflt.revision = 1;
                inserts.add(dflt);
                cm.create(dflt);
            }
            else
            {
                // Reusing the stored revision lets the update target that exact row.
                dflt.revision = last.revision;
                if (last.isCurrent())
                {
                    if (last.hasChanged(dflt))
                    {
                        updates.add(dflt);
                        auditUpdate(last, dflt);
                        cm.update(dflt);
                    }
                }
                else
                {
                    // A retired latest record is not revived; a fresh row is inserted with the
                    // next revision.
                    dflt.revision = last.revision + 1;
                    inserts.add(dflt);
                    cm.create(dflt);
                }
            }
        }
        // Inserts go before updates, after the whole batch has been classified.
        super.insert(inserts);
        super.update(updates);
    }

    private TreeMap findLasts(HierarchyID hierId)
    {
        String sql = getFindLastsSQL(HIER_COLS, hierId).toString();
        TreeMap map = new TreeMap(HierarchyDefaultMember.DIM_COMPARATOR);
        new SelfMappedQuery(this, sql, hierId, map).execute();
        return map;
    }

    public void etl(final HierarchyID hierId, Collection dflts)
    {
        TreeMap lasts = findLasts(hierId);
        new SlowlyChangingETL(dflts, lasts)
        {
            protected TreeMap findByCreated()
            {
                TreeMap map = new TreeMap(HierarchyDefaultMember.CREATED_COMPARATOR);
                HierarchyDefaultMemberFactory.this.findByCreated(dups, map);
                return map;
            }
            protected void throwConflictException()
            {
                HierarchyDefaultMember dflt = (HierarchyDefaultMember) e;
                throw new ODCSRuntimeException(
                    "existing HierarchyDefaultMember record for Dimension " + dflt.dimId +
                    " and Hierarchy " + dflt.hierId + " with effective period " +
                    new Date(last.created) + " to " + new Date(last.retired) +
                    " succeeds/conflicts with the " +
                    "provided create date " + new Date(dflt.created)
                );
            }
            protected void throwChangedException()
            {
                HierarchyDefaultMember dflt = (HierarchyDefaultMember) e;
                throw new ODCSRuntimeException(
                    "existing HierarchyDefaultMember record for Dimension " + dflt.dimId +
                    " and Hierarchy " + dflt.hierId + " with effective period " +
                    new Date(last.created) + " to " + new Date(last.retired) +
                    " cannot be changed"
                );
            }
            protected void create()
            {
                inserts.add(e);
            }
            protected void auditRetire()
            {
                Audits.addETLUpdate(last, null);
            }
            protected void auditInsert()
            {
                Audits.addETLUpdate(null, e);
            }
        }.execute();
    }

    /**
     * Set a default member.  If there was no default member, create one and
     * audit create.  If there was a default member and the new default member
     * is different, update the entity and audit.
     *
     * @param dimId DimensionID.
     * @param hierId HierarchyID.
     * @param mbrId MemberID.
     */
    public boolean set(DimensionID dimId, HierarchyID hierId, MemberID mbrId)
    {
        Timestamp now = Now.getTimestamp();
        HierarchyDefaultMember prev = find(dimId, hierId, now);
        HierarchyDefaultMember next = null;
        if (prev == null)
        {
            next = new HierarchyDefaultMember(
                dimId.intValue(), hierId.intValue(), mbrId.intValue());
            create(next);
        }
        else
        {
            // An unchanged default returns false and writes no audit.
            if (prev.dfltMbrId == mbrId.intValue())
            { return false; }
            next = (HierarchyDefaultMember) prev.clone();
            next.dfltMbrId = mbrId.intValue();
            update(next);
        }
        // prev is null on create, so the audit records a creation.
        auditUpdate(prev, next);
        return true;
    }

    public void copy(
        DimensionID srcDimId, HierarchyID srcHierId,
        DimensionID tgtDimId, HierarchyID tgtHierId,
        Timestamp asof)
    {
        copy(
            HIER_DIM_COLS, new Object[] { srcHierId, srcDimId },
            new Object[] { tgtHierId, tgtDimId }, asof, null);
    }

    /**
     * Copy the configured default members from a source hierarchy to a target
     * hierarchy.
     *
     * @param srcDfltId the ID of the hierarchy to copy the default members
     *      from.
     * @param tgtDfltId the ID of the hierarchy to copy the default members
     *      to.
     */
    public void copy(HierarchyID srcDfltId, HierarchyID tgtDfltId, Timestamp asof)
    {
        copy(HIER_COLS, srcDfltId, tgtDfltId, asof, null);
    }

    private DBEvent newDeleteEvent(HasId hasId)
    {
        HierarchyDefaultMember dflt = new HierarchyDefaultMember();
        dflt.hierId = hasId.getId();
        // Event type 3 is the same code the veto handlers treat as a delete.
        return new DBEvent(DBEvent.DELETE,
            Collections.singleton(dflt));
    }

    public void deleteByHierId(HasId hasId, boolean purge)
    {
        delete(HIER_COLS, hasId, newDeleteEvent(hasId), purge);
    }

    public void deleteByDimId(Collection hasIds, boolean purge)
    {
        delete(DIM_COLS, hasIds, null, purge);
    }

    void vetoableODCSChange(HierarchyChangeEvent e, Collection vetos)
    {
        // only delete events are vetoed
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
        { return; }
        // Any default member still in effect for a hierarchy being deleted adds its dimension as a
        // veto.
        SlowlyChangingFindResult result = super.find(
            HIER_COLS, e.getHierarchyIds(), Now.getTimestamp(), 4);
        ArrayList list = (ArrayList) result.val;
        for (int i = 0; i < list.size(); i++)
        {
            HierarchyDefaultMember dflt = (HierarchyDefaultMember) list.get(i);
            vetos.add(new DimensionID(dflt.dimId));
        }
    }

    void vetoableODCSChange(HierarchyMemberChangeEvent e, Collection vetos)
    {
        // only delete events are vetoed
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
        { return; }
        SlowlyChangingFindResult result = super.find(
            HIER_MBR_COLS, new Object[] {
                e.getHierarchyId(), e.getMemberIds() },
            Now.getTimestamp(), 4);
        ArrayList list = (ArrayList) result.val;
        for (int i = 0; i < list.size(); i++)
        {
            HierarchyDefaultMember dflt = (HierarchyDefaultMember) list.get(i);
            vetos.add(new DimensionID(dflt.dimId));
        }
    }

    /**
     * Comparator for the cache map, comparing keys with keys or entities with
     * keys.  Orders by HIER_ID, DIM_ID.
     */
    private static final class Comparator
        implements java.util.Comparator
    {

        /* (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        public int compare(Object o1, Object o2)
        {
            // the wrong object types here and CCE will abort
            if (o1 instanceof int[])
            { return ArrayUtil.compare((int[]) o1, (int[]) o2); }
            // A mixed comparison assumes the entity is first and the key second; the reverse order
            // throws ClassCastException.
            HierarchyDefaultMember entity = (HierarchyDefaultMember) o1;
            int[] key = (int[]) o2;
            if (entity.hierId < key[0])
            { return -1; }
            if (entity.hierId > key[0])
            { return 1; }
            if (entity.dimId < key[1])
            { return -1; }
            if (entity.dimId > key[1])
            { return 1;  }
            return 0;
        }

    }

}
