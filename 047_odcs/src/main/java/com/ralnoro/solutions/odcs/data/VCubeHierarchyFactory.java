/*
 * Maps rows of the VCUBE_HIERARCHY table to VCubeHierarchy objects and back. Each row ties one
 * cube, at a given ordinal, to a dimension type, dimension, hierarchy and as-of time. getEntity
 * reads a row, bindEntity and bindEntityField write one, and the find overloads load the rows of
 * one cube or of many cubes at once. snapshot and the two update paths write through the base
 * factory and record audit entries under the object type "odcs/vcube". The single instance
 * registers listeners when it is built, so deleting a hierarchy or dimension that a cube still
 * uses is vetoed with that cube's id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.event.DimensionEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.util.Diff;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Creates VCubeHierarchy entities.
 *
 */
public final class VCubeHierarchyFactory
    extends EntityFactory
{
    static final Logger logger =
        Logger.getLogger(VCubeHierarchyFactory.class);

    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_ID", "ORDINAL", "DIM_TYPE_ID",
            "DIMENSION_ID", "HIERARCHY_ID", "ASOF_DTTM"
        };
    
    /**
     * One-based positions into COLUMNS, matching the one-based column numbering that getEntity and
     * bindEntityField use.
     */
    private static final int VCUBE_ID = 1;
    private static final int ORDINAL = 2;
    private static final int DIM_TYPE_ID = 3;
    static final int DIMENSION_ID = 4;
    static final int HIERARCHY_ID = 5;
    static final int AS_OF = 6;

    /**
     * Key arrays passed to the base find and delete calls; ORDER_BY_COLS lists cube then ordinal
     * and is installed as the factory's orderByColumns.
     */
    private static final int[] VCUBE_ID_COLS = { VCUBE_ID };
    private static final int[] HIER_ID_COLS = { HIERARCHY_ID };
    private static final int[] DIM_ID_COLS = { DIMENSION_ID };
    private static final int[] ORDER_BY_COLS = { VCUBE_ID, ORDINAL };

    /**
     * Created eagerly, so the constructor and its listener registration run once, when the class
     * is initialized.
     */
    private static final VCubeHierarchyFactory singleton =
        new VCubeHierarchyFactory();

    public static VCubeHierarchyFactory getInstance()
    {
        return singleton;
    }

    private VCubeHierarchyFactory()
    {
        // The sort columns are set between the super call and init(), so they are already in place
        // when init runs.
        super("VCUBE_HIERARCHY", COLUMNS, 2, null);
        orderByColumns = ORDER_BY_COLS;
        init();

        // Veto deletion of hierarchies and dimensions still used by a cube.
        HierarchyEventManager.getInstance().addListener(
             new VetoableODCSChangeListener()
             {
                 public void vetoableODCSChange(
                     ODCSChangeEvent e,
                     Collection vetos)
                 {
                     // An event that is not a HierarchyChangeEvent reaching this listener would
                     // fail the cast with ClassCastException.
                     VCubeHierarchyFactory.this.vetoableODCSChange(
                         (HierarchyChangeEvent)e,
                         vetos);
                 }
             });
        // Same veto wiring for dimensions, dispatching to the DimensionChangeEvent overload below.
        DimensionEventManager.getInstance().addListener(
            new VetoableODCSChangeListener()
            {
                public void vetoableODCSChange(
                    ODCSChangeEvent e,
                    Collection vetos)
                {
                    VCubeHierarchyFactory.this.vetoableODCSChange(
                        (DimensionChangeEvent)e,
                        vetos);
                }
            });
    }

    /**
     * Builds one entity from the row the caller has positioned the ResultSet on; per JDBC getInt,
     * a NULL int column reads as 0.
     */
    public Object getEntity(ResultSet rs)
        throws SQLException
    {
        VCubeHierarchy e = new VCubeHierarchy();
        e.vCubeId = rs.getInt(VCUBE_ID);
        e.ordinal = rs.getInt(ORDINAL);
        e.dimTypeId = rs.getInt(DIM_TYPE_ID);
        e.dimensionId = rs.getInt(DIMENSION_ID);
        e.hierarchyId = rs.getInt(HIERARCHY_ID);
        e.asOf = rs.getTimestamp(AS_OF);
        return e;
    }
    
    /**
     * The setter calls follow COLUMNS order positionally, so the two must be kept in step or
     * values land in the wrong columns.
     */
    public void bindEntity(Object o, DBRequest dbr)
        throws SQLException
    {
        VCubeHierarchy e = (VCubeHierarchy)o;
        dbr.setInt(e.vCubeId);
        dbr.setInt(e.ordinal);
        dbr.setInt(e.dimTypeId);
        dbr.setInt(e.dimensionId);
        dbr.setInt(e.hierarchyId);
        dbr.setTimestamp(e.asOf);
    }
    /**
     * Binds a single column chosen by its one-based index; any index outside 1 to 6 throws
     * IllegalStateException.
     */
    public void bindEntityField(Object o, int index, DBRequest dbr)
        throws SQLException
    {
        VCubeHierarchy e = (VCubeHierarchy)o;
        switch (index) {
        case VCUBE_ID: dbr.setInt(e.vCubeId); break;
        case ORDINAL: dbr.setInt(e.ordinal); break;
        case DIM_TYPE_ID: dbr.setInt(e.dimTypeId); break;
        case DIMENSION_ID: dbr.setInt(e.dimensionId); break;
        case HIERARCHY_ID: dbr.setInt(e.hierarchyId); break;
        case AS_OF: dbr.setTimestamp(e.asOf); break;
        default:
            throw new IllegalStateException(
                "Illegal entity field index: " + index);
        }
    }
    
    /**
     * Loads all rows of one cube by matching VCUBE_ID; update(VCubeID, List) diffs against this
     * list.
     */
    public ArrayList find(VCubeID vCubeId)
    {
        return super.find(VCUBE_ID_COLS, vCubeId, 16);
    }
    
    /**
     * Loads the rows of many cubes in one query and splits them into an array parallel to the
     * iteration order of vCubeIds; an empty collection returns a zero-length array without
     * querying.
     */
    public ArrayList[] find(final Collection vCubeIds)
    {
        final ArrayList[] es = new ArrayList[vCubeIds.size()];
        if (vCubeIds.size() > 0) {
            new ForcedOrderFind<VCubeHierarchy, HasId>(
                this,
                VCUBE_ID_COLS,
                vCubeIds,
                1,
                vCubeIds)
            {
                protected void genSQL(StringBuilder sb)
                {
                    super.genSQL(sb);
                    sb.append(",").append(columns[VCUBE_ID]);
                }
                protected boolean isMatch(
                    VCubeHierarchy e,
                    HasId cur)
                {
                    // A row belongs to the current id when its cube id equals cur.getId().
                    return e.vCubeId==cur.getId();
                }
                protected void onNew(int i)
                {
                    // Allocates the list for position i; onMatch appends to es[i] and relies on it
                    // having been allocated here.
                    es[i] = new ArrayList(8);
                }
                protected void onMatch(
                    VCubeHierarchy e,
                    int i)
                {
                    es[i].add(e);
                }
            }
                .execute();
        }
        return es;
    }

    /** Takes a snapshot of the given hierarchies as of the given time. */
    public void snapshot(
        VCubeID vcubeId,
        Collection/*<VCubeHierarchy>*/ hiers,
        Timestamp asOf)
    {
        // Wraps the cube id, hierarchies and time in a CubeSnapshot carried by an UPDATE DBEvent;
        // rows are written only when hiers is non-null and non-empty, otherwise the snapshot is
        // only built and logged.
        List entities = new ArrayList(1);
        CubeSnapshot cs = new CubeSnapshot(vcubeId, hiers, asOf);
        entities.add(cs);
        if (logger.isDebugEnabled())
            logger.debug("snapshot hierarchies: " + cs);
        DBEvent evt = new DBEvent(DBEvent.UPDATE, entities);
        if (hiers != null && !hiers.isEmpty())
            update(hiers, evt);
    }

    /**
     * Inserts through the base factory with no audit entry, unlike both update paths.
     */
    public void create(List/*<VCubeHierarchy>*/ vhs)
    {
        super.create(vhs);
    }

    /**
     * Only the first row's cube id is used for the audit record, so any row of another cube in the
     * list is audited under it; an empty list returns before any write or audit.
     */
    protected void update(
        List/*<VCubeHierarchy>*/ cubeHiers,
        DBEvent evt)
    {
        VCubeID vcubeID = null;
        List audits = new ArrayList();
        for (Iterator iter=cubeHiers.iterator(); iter.hasNext(); ) {
            VCubeHierarchy vcubeHier = (VCubeHierarchy)iter.next();
            if (vcubeID == null) {
                int vcubeId = vcubeHier.getVCubeId();
                vcubeID = new VCubeID(vcubeId);
            }
            // Old and new value are both the row's current text, because this path does not read
            // the stored rows.
            audits.add(
                new AuditEntryDTO(vcubeHier.getVCubePropertyName(),
                                  vcubeHier.toString(),
                                  vcubeHier.toString()));
        }
        if (vcubeID == null)
            return;
        // If the base update throws, no audit entry is recorded.
        super.update(cubeHiers, evt);
        auditUpdate("odcs/vcube", vcubeID.toString(), audits);
    }
    
    /** Replace all hierarchies referenced by the given cube with those
     *  provided.  This creates/updates/deletes as appropriate.
     */
    public void update(
        VCubeID vcubeId,
        List/*<VCubeHierarchy>*/ es)
    {
        // diff current list with new one
        TreeSet prevs = new TreeSet(find(vcubeId));
        // Both sides are sorted by VCubeHierarchy's own comparison, which Diff uses to pair rows;
        // two rows in es that compare equal collapse into one here.
        TreeSet nexts = new TreeSet(es);
        final ArrayList inserts = new ArrayList();
        final ArrayList updates = new ArrayList();
        final ArrayList deletes = new ArrayList();
        final ArrayList audits = new ArrayList();
	// Diff pairs prevs with nexts, and the callbacks only sort rows into inserts, updates and
	// deletes and queue an audit entry for each; nothing is written until the diff is done.
	new Diff(prevs, nexts)
	{
	    public void onEquals(
                Object prev, 
                Object next)
	    {
                // Paired rows that hasChanged reports as unchanged give neither an update nor an
                // audit entry; a changed row is written from next, the new value.
                if (((VCubeHierarchy)prev).hasChanged((VCubeHierarchy)next)) {
                    updates.add(next);
                    audits.add(
                        new AuditEntryDTO(
                            ((VCubeHierarchy)prev).getVCubePropertyName(),
                            prev.toString(),
                            next.toString()));
                }
	    }
	    public void onDelete(Object prev)
	    {
		deletes.add(prev);
                // A deletion's audit entry has a null new value, and an insertion's below has a
                // null old value.
                audits.add(
                    new AuditEntryDTO(
                        ((VCubeHierarchy)prev).getVCubePropertyName(),
                        prev.toString(),
                        null));
	    }
	    public void onInsert(Object next)
	    {
		inserts.add(next);
                audits.add(
                    new AuditEntryDTO(
                        ((VCubeHierarchy)next).getVCubePropertyName(),
                        null,
                        next.toString()));
	    }
	};
        // apply diffset
        super.delete(deletes);
        // Writes run as delete, then create, then update, and one audit record then covers the
        // whole set; an empty es deletes every stored row of the cube.
        super.create(inserts);
        super.update(updates);
        auditUpdate("odcs/vcube", vcubeId.toString(), audits);
    }
    
    /** Delete by vcubeId.
     */
    public void deleteById(Collection hasIds)
    {
        // Removes every hierarchy row of each cube whose id is in hasIds, matched on VCUBE_ID, and
        // records no audit entry.
        super.delete(VCUBE_ID_COLS, hasIds, null);
    }

    // Called by event manager to determine vetos.
    void vetoableODCSChange(
        HierarchyChangeEvent e,
        Collection vetos)
    {
        // Only delete events are checked. Each row that references a hierarchy being deleted adds
        // its cube's id, so a cube using two such hierarchies is added twice unless vetos drops
        // duplicates.
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
            return;
        List hiers = (List)super.find(
            HIER_ID_COLS, e.getHierarchyIds(), 32);
        for (int i=0; i<hiers.size(); i++)
            vetos.add(
                new VCubeID(((VCubeHierarchy)hiers.get(i)).vCubeId));
    }

    void vetoableODCSChange(
        DimensionChangeEvent e,
        Collection vetos)
    {
        // Mirrors the hierarchy check, matching rows by DIMENSION_ID against the dimensions being
        // deleted.
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
            return;
        List dims = (List)super.find(
            DIM_ID_COLS, e.getDimensionIds(), 32);
        for (int i=0; i<dims.size(); i++)
            vetos.add(
                new VCubeID(((VCubeHierarchy)dims.get(i)).vCubeId));
    }
}
