/*
 * Maps VCUBE_HIERARCHY rows to VCubeHierarchy entities through EntityFactory: getEntity reads a
 * row by column position, and bindEntity and bindEntityField write fields in that same column
 * order. Queries are ordered by vcube and then ordinal. update replaces the stored entries of one
 * vcube by diffing the old and new sets, which are keyed by ordinal. It then runs deletes, inserts
 * and updates and records one audit entry per difference. Creating the singleton registers
 * listeners with the hierarchy and dimension event managers, so that events of type 3 collect the
 * ids of vcubes that use the affected hierarchies or dimensions.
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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

/**
 * Factory for VCUBE_HIERARCHY entities.
 *
 */
public final class VCubeHierarchyFactory
	extends EntityFactory{

	/**
	 * The order must match the one-based index constants below and the order of the setInt calls
	 * in bindEntity.
	 */
	private static final String [] COLUMNS = {
		"VCUBE_RK",		//1
		"ORDINAL",		//2
		"DIM_TYPE_RK",	//3
		"DIMENSION_RK",	//4
		"HIERARCHY_RK",	//5
		"ASOF_DTTM"	//6
		};
	
    /**
     * One-based positions into COLUMNS, used both as ResultSet column indexes and as field indexes
     * in bindEntityField.
     */
    private static final int VCUBE_ID = 1;
    private static final int ORDINAL = 2;
    private static final int DIM_TYPE_ID = 3;
    static final int DIMENSION_ID = 4;
    private static final int HIERARCHY_ID = 5;
    private static final int AS_OF = 6;
     
    /**
     * Single-column key arrays that tell super.find and super.delete which column to filter on.
     */
    private static final int[] VCUBE_ID_COLS = { VCUBE_ID };

    private static final int HIER_ID_COLS[] = { HIERARCHY_ID };

    private static final int[] DIM_ID_COLS = { DIMENSION_ID };
    
    /**
     * Created eagerly, so the event listeners in the constructor are registered once, when the
     * class initializes.
     */
    private static final VCubeHierarchyFactory singleton = new VCubeHierarchyFactory();

    public static VCubeHierarchyFactory getInstance() {
        return singleton;
    }

	private VCubeHierarchyFactory() {
		super("VCUBE_HIERARCHY", COLUMNS, 2, null);
		init();
		// Each listener casts the generic event to the manager's event type and forwards it to the
		// matching overload below.
		HierarchyEventManager.getInstance().addListener(
			new VetoableODCSChangeListener() {
				public final void vetoableODCSChange(ODCSChangeEvent evt, Collection changes) {
					VCubeHierarchyFactory.this
						.vetoableODCSChange((HierarchyChangeEvent) evt, changes);
				}
			}
		);
		
		DimensionEventManager.getInstance().addListener(
				new VetoableODCSChangeListener() {
					public final void vetoableODCSChange(ODCSChangeEvent evt, Collection changes) {
						VCubeHierarchyFactory.this
							.vetoableODCSChange((DimensionChangeEvent) evt, changes);
					}
				}
		);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.data.EntityFactory#getEntity(java.sql.ResultSet)
	 */
	protected Object getEntity(ResultSet rs) throws SQLException {
		// Reads by column position, so this depends on the order in COLUMNS.
		VCubeHierarchy e = new VCubeHierarchy();
		e.vCubeId = rs.getInt(VCUBE_ID);
		e.ordinal = rs.getInt(ORDINAL);
		e.dimTypeId = rs.getInt(DIM_TYPE_ID);
		e.dimensionId = rs.getInt(DIMENSION_ID);
		e.hierarchyId = rs.getInt(HIERARCHY_ID);
		e.asOf = rs.getTimestamp(AS_OF);
		return e;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.data.EntityFactory#bindEntity(java.lang.Object, com.ralnoro.solutions.odcs.data.EntityFactory.DBRequest)
	 */
	protected void bindEntity(Object entity, DBRequest request) throws SQLException {
		VCubeHierarchy e = (VCubeHierarchy)entity;
		// Binds all six fields in COLUMNS order, one placeholder each.
		request.setInt(e.vCubeId);
		request.setInt(e.ordinal);
		request.setInt(e.dimTypeId);
		request.setInt(e.dimensionId);
		request.setInt(e.hierarchyId);
		request.setTimestamp(e.asOf);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.data.EntityFactory#bindEntityField(java.lang.Object, int, com.ralnoro.solutions.odcs.data.EntityFactory.DBRequest)
	 */
	protected void bindEntityField(Object entity, int fieldIndex, DBRequest request) throws SQLException {
		VCubeHierarchy e = (VCubeHierarchy)entity;
		switch(fieldIndex) {
			case VCUBE_ID:
				request.setInt(e.vCubeId);
				break;
			case ORDINAL:
				request.setInt(e.ordinal);
				break;
			case DIM_TYPE_ID:
				request.setInt(e.dimTypeId);
				break;
			case DIMENSION_ID:
				request.setInt(e.dimensionId);
				break;
			case HIERARCHY_ID:
				request.setInt(e.hierarchyId);
				break;
			case AS_OF:
				request.setTimestamp(e.asOf);
				break;
			default:
				// Any index outside 1 to 6 is rejected.
				throw new IllegalStateException("Illegal entity field index: " +
												fieldIndex);
		}
	}

	protected void appendToQueryWhereClause(StringBuffer sb) {
		super.appendToQueryWhereClause(sb);
		// Produces "ORDER BY VCUBE_RK,ORDINAL ASC"; VCUBE_RK takes SQL's default ascending order,
		// so rows come grouped by vcube and sorted by position.
		sb.append(" ORDER BY ");
		sb.append(columns[0]).append(',');
		sb.append(columns[1]).append(" ASC");
	}

	/**
	 * Select the hierarchy entries of a vcube.
	 */
    public ArrayList find(VCubeID id) {
        // Returns one vcube's entries in ordinal order because of the ORDER BY above.
        return super.find(VCUBE_ID_COLS, id, 16);
    }

    /**
     * Select vcube entries for the ids. The parameters are grouped by index into
     * the array of array of VCubeHierarchy's.
     * 
     * @param ids - Collection<VCubeID>
     * @return ArrayList<VCubeHierarchy>[]
     */
    public ArrayList[] find(final Collection ids) {
    	// One result slot per requested id, in the order the ids are iterated; an empty collection
    	// returns an empty array without running a query, and a slot stays null unless onNew is
    	// called for its index.
    	final ArrayList result[] = new ArrayList[ids.size()];
		if (ids.size() > 0) {
        	final EntityFactory.ForcedOrderFind find = new ForcedOrderFind
        		(VCUBE_ID_COLS, ids, 1, ids, null) {
					protected void genSQL(StringBuffer sb) {
						super.genSQL(sb);
						// Appends ",ORDINAL" to the SQL generated by ForcedOrderFind.
						sb.append(',').append(columns[1]);
					}

					protected boolean isMatch(Object entity, Object id) {
						VCubeHierarchy h = (VCubeHierarchy) entity;
						// A row belongs to a requested id when its vcube id equals that id's
						// getId().
						int hid = ((HasId) id).getId();
						return  h.vCubeId == hid;
					}

					protected void onNew(int index) {
			    		result[index] = new ArrayList(8); 
					}
					protected void onMatch(Object entity, int index) {
						result[index].add(entity);
					}
        		};
        	find.execute();
		}
        return result;
    }

    /**
     * Create vcube hierarchy entries for a single vcube.
     *
     * @param vcubes - ArrayList<VCubeHierarchy>
     */
    public void create(ArrayList vcubes) {
        super.create(vcubes);
    }

    public void update(VCubeID vcubeId, ArrayList toCreate, SecurityDTO sec) {

		// Both TreeSets order by ordinal, so if toCreate holds two entries with the same ordinal
		// only the first one added is kept.
		TreeSet preCollection = new TreeSet(find(vcubeId));
		TreeSet newCollection = new TreeSet(toCreate);
		final ArrayList toInsert = new ArrayList();
		final ArrayList toModify = new ArrayList();
		final ArrayList toDelete = new ArrayList();
		final ArrayList auditEntryList = new ArrayList();

		// onEquals queues the new entry for update only when hasChanged finds a difference;
		// onDelete and onInsert queue the entry unconditionally. Each queued entry also gets an
		// audit record holding its old and new toString, with null for the side that is missing.
		new Diff(preCollection, newCollection) {
			public void onEquals(Object o1, Object o2) {
				VCubeHierarchy one = (VCubeHierarchy) o1;
				VCubeHierarchy two = (VCubeHierarchy) o2;
				if (one.hasChanged(two)) {
					toModify.add(two);
					auditEntryList.add
						(new com.ralnoro.solutions.audit.dto.AuditEntryDTO(
							one.getVCubePropertyName(), one.toString(), two.toString()));
				}
			}
			public void onDelete(Object o) {
				VCubeHierarchy one = (VCubeHierarchy) o;
				toDelete.add(one);
				auditEntryList.add
					(new com.ralnoro.solutions.audit.dto.AuditEntryDTO(
						one.getVCubePropertyName(), one.toString(), null));
			}
			public void onInsert(Object o) {
				VCubeHierarchy two = (VCubeHierarchy) o;
				toInsert.add(two);
				auditEntryList.add
					(new com.ralnoro.solutions.audit.dto.AuditEntryDTO(
						two.getVCubePropertyName(), null, two.toString()));
			}
		};

		// Deletes run first, then inserts, then updates, each on its own list.
		super.delete(toDelete);
		super.create(toInsert);
		super.update(toModify);

		final String OBJECT_TYPE_NAME = "odcs/vcube";
		// All collected audit entries are recorded under the "odcs/vcube" object type, keyed by
		// the vcube id's string form.
		auditUpdate(OBJECT_TYPE_NAME, vcubeId.toString(), 
				auditEntryList, sec);
    }
    
    
    public void deleteById(Collection ids) {
		// Removes every hierarchy row of each given vcube.
		super.delete(VCUBE_ID_COLS, ids, null);
	}
    
    void vetoableODCSChange(HierarchyChangeEvent evt, 
    	Collection entityIds)
	{
		// Events of any type other than 3 add nothing.
		if (evt.getType() != 3) return;
		// Adds one VCubeID per matching row, so a vcube that uses a hierarchy at two positions is
		// added twice unless the collection removes duplicates.
		ArrayList found = super.find(
			HIER_ID_COLS, evt.getHierarchyIds(), 32);
		for (int n = 0; n < found.size(); n++) {
			VCubeHierarchy one = (VCubeHierarchy) found.get(n);
			entityIds.add(new VCubeID(one.vCubeId));
		}
	}
    
	void vetoableODCSChange(DimensionChangeEvent evt, 
		Collection entityIds)
	{
		// Same filtering as the hierarchy overload, applied to dimension ids.
		if (evt.getType() != 3) return;
		ArrayList found = super.find(
			DIM_ID_COLS, evt.getDimensionIds(), 32);
		for (int n = 0; n < found.size(); n++) {
			VCubeHierarchy one = (VCubeHierarchy) found.get(n);
			entityIds.add(new VCubeID(one.vCubeId));
		}
	}
	
}
