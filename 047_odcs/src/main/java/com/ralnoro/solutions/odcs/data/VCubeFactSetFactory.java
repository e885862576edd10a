package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;
import com.ralnoro.solutions.odcs.event.FactSetEventManager;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The companion factory class for the {@link VCubeFactSet}
 * bean.
 */
public final class VCubeFactSetFactory extends EntityFactory {
	/**
	 * The database columns for the entity.
	 */
	private static final  String [] COLUMNS = {"VCUBE_ID", "FACT_SET_ID"};
	/**
	 * The column number of the vCube identifier field in the table.
	 * The first column is 1.
	 * @see #columns
	 */
	private static final int VCUBE_ID = 1;
	private static final int FACT_SET_ID = 2;
	private static final int [] VCUBE_ID_COLS = new int[] {VCUBE_ID};
	private static final int [] FACT_SET_COLS = new int[] {FACT_SET_ID};

	/**
	 * Built during class initialisation; the constructor registers a fact set listener, so loading
	 * this class subscribes it.
	 */
	private static final VCubeFactSetFactory singleton = new VCubeFactSetFactory();
	/**
	 * Returns the singleton factory for this entity.
	 *
	 * @return The singleton.
	 */
    public static VCubeFactSetFactory getInstance() {
   		return singleton;
   	}

  	/**
	 * A cache for entities keyed by their vCube identifiers.
	 * The cache contains possibly 0, 1 or more entries
	 * per vCube ID.
	 */
   	private final EntityCache cacheById = new EntityCache("VCubeFactSet", this, VCUBE_ID_COLS, new HashMap(), 16, 256) {
  		// Loads every mapping of one vCube as a list, sized for about eight fact sets.
  		protected Object load(Object key) {
  			return factory.find(keyCols, key, 8);
  		}

   		// Any change to a mapping drops the whole cached list for its vCube so the next find
   		// reloads it.
   		protected void entityChanged(Object entity) {
   			VCubeFactSet vfs = (VCubeFactSet) entity;
   			remove(new VCubeID(vfs.vCubeId));
   		}
    };

	/**
	 * <b>internal</b>
	 */
	private VCubeFactSetFactory() {
		// Both columns form the primary key and there is no keyspace, so no ids are generated.
		super("VCUBE_FACT_SET", COLUMNS, COLUMNS.length, null);
    	init();
    	// Veto fact set changes for vCubes tied to the affected fact sets.
		FactSetEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
			public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
				VCubeFactSetFactory.this.vetoableODCSChange((FactSetChangeEvent) e, vetos);
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getEntity(ResultSet rs) throws SQLException {
		VCubeFactSet vCubeFactSet = new VCubeFactSet();
		vCubeFactSet.vCubeId = rs.getInt(VCUBE_ID);
		vCubeFactSet.factSetId = rs.getInt(FACT_SET_ID);
		return vCubeFactSet;
	}

	/**
	 * {@inheritDoc}
	 */
	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
		VCubeFactSet vCubeFactSet = (VCubeFactSet) o;
		dbr.setInt(vCubeFactSet.vCubeId);
		dbr.setInt(vCubeFactSet.factSetId);
	}

	/**
	 * {@inheritDoc}
	 */
	public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
		VCubeFactSet vCubeFactSet = (VCubeFactSet) o;
		switch (index) {
		case VCUBE_ID:
			dbr.setInt(vCubeFactSet.vCubeId);
			break;
		case FACT_SET_ID:
			dbr.setInt(vCubeFactSet.factSetId);
			break;
		default:
			throw new IllegalStateException("Illegal entity field index: " + index);
		}
	}

	/**
	 * Retrieve the fact set mappings of a vCube.
	 * 
	 * @param vCubeId The vCube identifier.
	 * @return The list of {@link VCubeFactSet} entities.
	 */
	public ArrayList find(VCubeID vCubeId) {
		return (ArrayList) cacheById.find(vCubeId);
	}

	/**
	 * Retrieve the identifiers of the vCubes the given fact set
	 * is assigned to.
	 * 
	 * @param fsId The fact set identifier.
	 * @return The vCube identifiers.
	 */
	public int [] findVCubeIds(FactSetID fsId) {
		// Reads straight from the database, bypassing the by-vCube cache.
		List list = super.find(FACT_SET_COLS, fsId, 64);
		return CollectionUtil.transform(list, VCubeFactSet.toVCubeIntTransform);
	}

	/**
	 * Retrieve the fact set mappings for each of the given vCubes.
	 * Position i of the result corresponds to position i of hasIds.
	 * 
	 * @param hasIds The vCube identifiers.
	 * @return The runtime array of fact sets per vCube
	 */
	public ArrayList[] find(Collection hasIds) {
		final ArrayList[] es = new ArrayList[hasIds.size()];
        // An empty input skips the query and returns an empty array.
        if (hasIds.size() > 0) {
			// Runs one query for all ids and fills slots by input position.
			new ForcedOrderFind<VCubeFactSet, HasId>(this, VCUBE_ID_COLS, hasIds, VCUBE_ID, hasIds) {
				protected boolean isMatch(VCubeFactSet e, HasId cur) {
			        return e.vCubeId == cur.getId();
				}
				protected void onNew(int i) {
		        	// Each requested vCube gets its own list, so a vCube with no mappings yields
		        	// an empty list, not null.
		        	es[i] = new ArrayList(8);
		        }
		        protected void onMatch(VCubeFactSet e, int i) {
		        	es[i].add(e);
				}
			}.execute();
        }
		return es;
	}

	/**
	 * Create new fact sets and associate them to a vCube
	 * @param vfss {@link VCubeFactSet}'s that tie an vCube identifier to a
	 * 		fact set identifier.
	 */
	public void create(VCubeFactSet [] vfss) {
		super.create(Arrays.asList(vfss));
	}

	/**
	 * Delete all fact set mappings of the given vCubes.
	 * 
	 * @param hasIds The collection of vCube identifiers.
	 */
	public void deleteById(Collection hasIds) {
		// Removes rows by vCube id in one statement, without audit records.
		super.delete(VCUBE_ID_COLS, hasIds, null);
	}

	/**
	 * Update the fact set mappings for a vCube.
	 * This method will result in any new mappings being created
	 * and any deleted ones being deleted.  It has been optimized
	 * to only create/delete changed entries.
	 *
	 * @param vcubeId The vCube identifier to be altered.
	 * @param es The new mappings to be applied.
	 */
    public void update(VCubeID vcubeId, VCubeFactSet [] es) {
		// Copies the cached list so removing from prevs leaves the cache untouched; since equality
		// is by fact set id, only fact set ids are compared.
		HashSet prevs = new HashSet(find(vcubeId));
		HashSet inserts = new HashSet();
		ArrayList audits = new ArrayList();
		for (int i = 0; i < es.length; i++) {
        	// A mapping already present is removed from prevs; what stays in prevs afterwards is
        	// to be deleted. Duplicates in es are inserted once but audited twice.
        	if (!prevs.remove(es[i])) {
        		inserts.add(es[i]);
        		audits.add(new AuditEntryDTO("FactSet", null, String.valueOf(es[i].factSetId)));
       		}
        }
        // Inserts come before deletes; each step writes its own audit batch only when it has
        // entries.
        if (inserts.size() > 0) {
        	super.create(inserts);
  			auditUpdate("odcs/vcube", vcubeId.toString(), audits);
        }
        if (prevs.size() > 0) {
        	super.delete(prevs);
        	// Reuses the list for the deletion audit entries, which carry the old fact set id and
        	// no new value.
        	audits.clear();
        	Iterator itr = prevs.iterator();
        	while (itr.hasNext()) {
        		VCubeFactSet old = (VCubeFactSet) itr.next();
        		audits.add(new AuditEntryDTO("FactSet", String.valueOf(old.factSetId), null));
        	}
  			auditUpdate("odcs/vcube", vcubeId.toString(), audits);
        }
	}

	/**
	 * Vetoes changes of type 3 for any vCubes tied to the fact sets
	 * of the event.
	 * 
	 * @param e The fact set change event.
	 * @param vetos Place to put the vetoing vCube identifiers.
	 * @see FactSetEventManager
	 */
	void vetoableODCSChange(FactSetChangeEvent e, Collection vetos) {
		// Only type 3 events are vetoed; every other type passes unchanged.
		if (e.getType() != ODCSChangeEvent.TYPE_DELETE) {
			return;
		}
		// One query covers all fact sets of the event; a vCube tied to several of them is added
		// once per mapping.
		List list = super.find(FACT_SET_COLS, e.getFactSetIds(), 32);
		for (int i = 0; i < list.size(); i++) {
			vetos.add(new VCubeID(((VCubeFactSet) list.get(i)).vCubeId));
		}
	}
}
