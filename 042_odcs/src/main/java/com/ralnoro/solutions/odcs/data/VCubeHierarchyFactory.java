/*
 * Reads and writes the VCUBE_HIERARCHY rows that tie each vcube to its dimensions and hierarchies.
 * Lookups return one vcube's entries, or one list per vcube for many ids, ordered by ordinal.
 * update loads the stored entries, diffs them by ordinal against the new list, and issues deletes,
 * inserts and updates before writing one audit record. The constructor also registers listeners on
 * the hierarchy and dimension event managers, so that on events of type 3 every vcube still
 * referencing the affected ids is added to the veto collection.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.client.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.DimensionEventManager;
import com.ralnoro.solutions.odcs.event.HierarchyEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

public final class VCubeHierarchyFactory extends EntityFactory {

    private static final String[] COLUMNS = {"VCUBE_ID", "ORDINAL", "DIM_TYPE_ID",
      "DIMENSION_ID", "HIERARCHY_ID", "ASOF_DTTM"};

    /**
     * 1-based positions into COLUMNS; columns[n - 1] gives the column name for index n, as
     * appendToQueryWhereClause and genSQL do.
     */
    private static final int VCUBE_ID = 1;
    private static final int ORDINAL = 2;
    private static final int DIM_TYPE_ID = 3;
    static final int DIMENSION_ID = 4;
    static final int HIERARCHY_ID = 5;
    static final int AS_OF = 6;
    private static final int[] VCUBE_ID_COLS = {VCUBE_ID};
    private static final int[] HIER_ID_COLS = {HIERARCHY_ID};
    private static final int[] DIM_ID_COLS = {DIMENSION_ID};

    private static final VCubeHierarchyFactory singleton =
      new VCubeHierarchyFactory();

    /*
      Singleton.
     */
    public static VCubeHierarchyFactory getInstance() {
        return singleton;
    }

    private VCubeHierarchyFactory() {
        // init runs before the listeners are registered. Each anonymous listener casts the event
        // to the type its manager sends and forwards it to the matching overload below.
        super("VCUBE_HIERARCHY", COLUMNS, ORDINAL, null);
        init();
        HierarchyEventManager.getInstance().addListener
	    (new VetoableODCSChangeListener() {
		    public void vetoableODCSChange(ODCSChangeEvent e,
						   Collection vetos) {
			VCubeHierarchyFactory.this.vetoableODCSChange
			    ((HierarchyChangeEvent)e, vetos);
		    }
		});
        DimensionEventManager.getInstance().addListener
	    (new VetoableODCSChangeListener() {
		    public void vetoableODCSChange(ODCSChangeEvent e,
						   Collection vetos) {
			VCubeHierarchyFactory.this.vetoableODCSChange
			    ((DimensionChangeEvent)e, vetos);
		    }
		});
    }

    /**
     * @see com.ralnoro.solutions.odcs.data.EntityFactory#getEntity(java.sql.ResultSet)
     */
    protected Object getEntity(ResultSet rs)
      throws SQLException {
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
     * @see com.ralnoro.solutions.odcs.data.EntityFactory#bindEntity(java.lang.Object,
     * com.ralnoro.solutions.odcs.data.EntityFactory.DBRequest)
     */
    protected void bindEntity(Object o, DBRequest dbr)
      throws SQLException {
        VCubeHierarchy e = (VCubeHierarchy) o;
        dbr.setInt(e.vCubeId);
        dbr.setInt(e.ordinal);
        dbr.setInt(e.dimTypeId);
        dbr.setInt(e.dimensionId);
        dbr.setInt(e.hierarchyId);
        dbr.setTimestamp(e.asOf);
    }

    protected void bindEntityField(Object o, int index, DBRequest dbr)
      throws SQLException {
        VCubeHierarchy e = (VCubeHierarchy) o;

        switch (index) {
            case VCUBE_ID:
                dbr.setInt(e.vCubeId);
                break;
            case ORDINAL:
                dbr.setInt(e.ordinal);
                break;
            case DIM_TYPE_ID:
                dbr.setInt(e.dimTypeId);
                break;
            case DIMENSION_ID:
                dbr.setInt(e.dimensionId);
                break;
            case HIERARCHY_ID:
                dbr.setInt(e.hierarchyId);
                break;
            case AS_OF:
                dbr.setTimestamp(e.asOf);
                break;
            default:
                throw new IllegalStateException("Illegal entity field index: " +
                  index);
        }
    }

    /**
     * @see com.ralnoro.solutions.odcs.data.EntityFactory#appendToQueryWhereClause(java.lang.StringBuffer)
     */
    protected void appendToQueryWhereClause(StringBuffer sb) {
        // Appends to the superclass clause, producing " ORDER BY VCUBE_ID,ORDINAL ASC", so rows
        // come back grouped by vcube and ordered by ordinal within each vcube.
        super.appendToQueryWhereClause(sb);
        sb.append(" ORDER BY ");
        sb.append(columns[VCUBE_ID - 1]).append(",");
        sb.append(columns[ORDINAL - 1]).append(" ASC");
    }

    /**
     * Returns every entry whose VCUBE_ID column matches the given id.
     */
    public ArrayList find(VCubeID vCubeId) {
        return super.find(VCUBE_ID_COLS, vCubeId, 16);
    }

	public ArrayList [] find (Collection hasIds) {

	    // One slot per element of hasIds; an empty collection returns a zero-length array without
	    // running any query.
	    final ArrayList [] es = new ArrayList[hasIds.size()];

	    if (hasIds.size() > 0) {
		ForcedOrderFind finder = 
		    new ForcedOrderFind (VCUBE_ID_COLS, hasIds,
					 VCUBE_ID, hasIds, null) {
			// Adds the ordinal column after whatever the superclass generates, so entries within a
			// vcube arrive ordered by ordinal.
			protected void genSQL (StringBuffer sb) {
			    super.genSQL (sb);
			    //order hierarchies w/in vcube by ordinal
			    sb.append (",").append (VCubeHierarchyFactory.this.columns[ORDINAL-1]);
			}

			protected boolean isMatch(Object e, Object cur) {
			    return ((VCubeHierarchy)e).vCubeId == ((HasId)cur).getId ();
			}

			// Creates the list for slot i; onMatch appends to that list, so onNew must run for an
			// index before any match lands there.
			protected void onNew (int i) {
			    es[i] = new ArrayList (8);
			}

			protected void onMatch (Object e, int i) {
			    es[i].add (e);
			}
		    };
		finder.execute ();
	    }

	    return es;
	}

    /**
     * Insert an <code>ArrayList</code> containing
     * <code>{@link VCubeHierarchy}</code> objects.
     *
     * @param vhs
     */
    public void create(ArrayList vhs) {
        super.create(vhs);
    }

    /**
     * Update the data associated with the VCube whose id is <code>vcubeId
     * </code>.  The <code>ArrayList</code>, <code>es</code>, contains
     * <code>{@link VCubeHierarchy}</code> objects.  It may be in any order.
     * <p>
     * This method will internally diff the existing VCubeHierarchy in the
     * database, and perform inserts, updates and/or deletes as necessary.
     * Note that an order is not required in the es object because the logic
     * relies on VCubeHierarchy's Comparable interface, which orders by
     * ordinal.
     *
     * @param vcubeId
     * @param es
     */
    public void update (VCubeID vcubeId, ArrayList es, SecurityContext sec) {

	// Both TreeSets order by ordinal through compareTo, so if es holds two entries with the same
	// ordinal, only the first one added is kept.
	TreeSet prevs = new TreeSet (find (vcubeId)); //previous state
	TreeSet nexts = new TreeSet (es); //next state
	final ArrayList inserts = new ArrayList ();
	final ArrayList updates = new ArrayList ();
	final ArrayList deletes = new ArrayList ();
	final ArrayList audits = new ArrayList ();

	// The callbacks only collect work. An entry changed under hasChanged becomes an update, and
	// every insert, delete or change also adds an audit entry with old and new text, using null
	// for the side that does not exist.
	new Diff (prevs, nexts) {
	    public void onEquals (Object a, Object b) {
		VCubeHierarchy prev = (VCubeHierarchy)a;
		VCubeHierarchy next = (VCubeHierarchy)b;
		if (prev.hasChanged (next)) {
		    updates.add (next);
		    audits.add
			(new AuditEntryDTO
			 (prev.getVCubePropertyName (),
			  prev.toString (), next.toString ()));
		}
	    }
	    public void onDelete (Object a) {
		VCubeHierarchy prev = (VCubeHierarchy)a;
		deletes.add (prev);
		audits.add
		    (new AuditEntryDTO (prev.getVCubePropertyName (),
					prev.toString (), null));
	    }
	    public void onInsert (Object b) {
		VCubeHierarchy next = (VCubeHierarchy)b;
		inserts.add (next);
		audits.add
		    (new AuditEntryDTO (next.getVCubePropertyName (),
					null, next.toString ()));
	    }
	};

	// The writes run as deletes, then inserts, then updates, and the audit is recorded only after
	// all three calls return.
	super.delete (deletes);
	super.create (inserts);
	super.update (updates);

	auditUpdate ("odcs/vcube", vcubeId.toString (), audits, sec);
    }

    /**
     * Delete all the associations associated with the VCube ids in hasIds.
     */
    public void deleteById(Collection hasIds) {
      // Removes every row whose VCUBE_ID matches an id in hasIds.
      super.delete(VCUBE_ID_COLS, hasIds, null);
    }

    void vetoableODCSChange(HierarchyChangeEvent e, Collection vetos) {
	// Only events of type 3 are checked; any other type returns without touching vetos.
	if (e.getType () != 3) {
	    return;
	}
	// One VCubeID is added per matching row, so a vcube that uses the same hierarchy at two
	// ordinals appears twice unless vetos drops duplicates.
	ArrayList list = super.find (HIER_ID_COLS, e.getHierarchyIds (), 32);
	for (int i = 0; i < list.size (); i++) {
	    vetos.add (new VCubeID (((VCubeHierarchy)list.get (i)).vCubeId));
	}
    }

    void vetoableODCSChange(DimensionChangeEvent e, Collection vetos) {
	if (e.getType () != 3) {
	    return;
	}
	// Same as the hierarchy overload, but it matches rows on the dimension column against the
	// event's dimension ids.
	ArrayList list = super.find (DIM_ID_COLS, e.getDimensionIds (), 32);
	for (int i = 0; i < list.size (); i++) {
	    vetos.add (new VCubeID (((VCubeHierarchy)list.get (i)).vCubeId));
	}
    }
}
