/*
 * Converts rows of VCUBE_FACT_SET to VCubeFactSet objects and back, binding column 1 to vCubeId
 * and column 2 to factSetId. Lookups by a single vcube go through a cache keyed on vcube id, while
 * lookups by fact set query the table directly. update compares a vcube's stored mappings with a
 * new array, then inserts and deletes the difference and audits each side. The constructor
 * registers with the fact set event manager so that deleting a fact set still mapped to a vcube
 * can be vetoed.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.FactSetEventManager;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/** Manages non-primary table for VCube-FactSet mapping. */
public final class VCubeFactSetFactory
	extends EntityFactory {

	private static final String[] COLUMNS = {
		"VCUBE_ID", "FACT_SET_ID"
	};

	private static final int VCUBE_ID = 1;
	private static final int FACT_SET_ID = 2;

	private static final int[] VCUBE_ID_COLS = { VCUBE_ID };
	private static final int[] FACT_SET_COLS = { FACT_SET_ID };

	private static final VCubeFactSetFactory singleton =
		new VCubeFactSetFactory();

	public static VCubeFactSetFactory getInstance() {
		return singleton;
	}

	/**
	 * Caches each vcube's list of mappings under its vcube id, loading a miss with a query on the
	 * VCUBE_ID column.
	 */
	private final EntityCache cacheById =
		new EntityCache(
			"VCubeFactSet", this, VCUBE_ID_COLS,
			new HashMap(), 16, 256) {

		@Override
		protected Object load(Object key) {
			return factory.find(keyCols, key, 8);
		}

		// When a mapping changes, drops the whole cached list for its vcube, so the next find
		// reloads it from the table.
		@Override
		protected void entityChanged(Object entity) {

			VCubeFactSet vfs = (VCubeFactSet) entity;
			remove(new VCubeID(vfs.vCubeId));

		}

	};

	private VCubeFactSetFactory() {

		super("VCUBE_FACT_SET", COLUMNS, 2, null);

		init();

		// Casts every event to FactSetChangeEvent before passing it on; vetoableODCSChange then
		// acts only on one event type.
		FactSetEventManager.getInstance().addListener(new VetoableODCSChangeListener() {

			public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
				VCubeFactSetFactory.this.vetoableODCSChange((FactSetChangeEvent) e, vetos);
			}

		});

	}

	@Override
	protected Object getEntity(ResultSet rs) throws SQLException {

		VCubeFactSet vCubeFactSet = new VCubeFactSet();

		vCubeFactSet.vCubeId = rs.getInt(VCUBE_ID);
		vCubeFactSet.factSetId = rs.getInt(FACT_SET_ID);

		return vCubeFactSet;

	}

	@Override
	protected void bindEntity(Object o, DBRequest dbr) throws SQLException {

		VCubeFactSet vCubeFactSet = (VCubeFactSet) o;

		dbr.setInt(vCubeFactSet.vCubeId);
		dbr.setInt(vCubeFactSet.factSetId);

	}

	@Override
	protected void bindEntityField(Object o, int index, DBRequest dbr)
		throws SQLException {

		VCubeFactSet vCubeFactSet = (VCubeFactSet) o;

		switch (index) {

			case VCUBE_ID:
				dbr.setInt(vCubeFactSet.vCubeId);
			return;

			case FACT_SET_ID:
				dbr.setInt(vCubeFactSet.factSetId);
			return;

			default:
			throw new IllegalStateException(
				"Illegal entity field index: " + index);

		}

	}

	/** @return ArrayList of associated VCubeFactSet mappings. */
	public ArrayList find(VCubeID vCubeId) {
		// Served from cacheById, which queries the table on a miss.
		return (ArrayList) cacheById.find(vCubeId);
	}

	/** @return ArrayList of associated VCubeFactSet mappings. */
	private ArrayList find(FactSetID fsId) {
		return super.find(FACT_SET_COLS, fsId, 64);
	}

	public int[] findVCubeIds(FactSetID fsId) {

		// Queries the table directly rather than the cache, and yields one vcube id per matching
		// row.
		ArrayList list = find(fsId);

		return
			CollectionUtil.transform(
				list, VCubeFactSet.toVCubeIntTransform);

	}

	/** @return Array of ArrayLists of VCubeFactSet mappings, one per given id. */
	public ArrayList[] find(Collection hasIds) {

		// Gives one slot per id, in the order the ids are iterated; empty input skips the query
		// and returns an empty array. onNew creates the list for slot i, and onMatch then appends
		// each row whose vCubeId equals that id.
		final ArrayList[] es = new ArrayList[hasIds.size()];

		if (hasIds.size() > 0) {

			new ForcedOrderFind(VCUBE_ID_COLS, hasIds, VCUBE_ID, hasIds, null) {

				@SuppressWarnings("unchecked")
				@Override
				protected boolean isMatch(Object e, Object cur) {
					return ((VCubeFactSet) e).vCubeId == ((HasId) cur).getId();
				}

				@Override
				protected void onNew(int i) {
					es[i] = new ArrayList(8);
				}

				@Override
				protected void onMatch(Object e, int i) {
					es[i].add(e);
				}

			}.execute();

		}

		return es;

	}

	public void create(VCubeFactSet[] es) {
		super.create(Arrays.asList(es));
	}

	public void deleteById(Collection hasIds) {
		super.delete(VCUBE_ID_COLS, hasIds, null);
	}

	public void update(VCubeID vcubeId, VCubeFactSet[] es, SecurityContext sec) {

		// Example: stored fact sets {1,2}, new array {2,3}. Removing 2 from prevs succeeds, 3 is
		// not found and goes to inserts, and 1 stays in prevs to be deleted. Because equality uses
		// fact set id alone, this diff compares fact sets only.
		HashSet prevs = new HashSet(find(vcubeId));
		HashSet inserts = new HashSet();

		ArrayList audits = new ArrayList();

		for (int i = 0; i < es.length; i++) {

			// Removes equal items from prevs, leaving the remainder to be
			// deleted

			if (!prevs.remove(es[i])) {

				inserts.add(es[i]);
				audits.add(new AuditEntryDTO("FactSet", null, String.valueOf(es[i].factSetId)));

			}

		}

		if (inserts.size() > 0) {

			super.create(inserts);
			// Inserts and deletes are audited as two separate updates; before the second, audits
			// is cleared and refilled with entries whose new value is null.
			auditUpdate("odcs/vcube", vcubeId.toString(), audits, sec);

		}

		if (prevs.size() > 0) {

			super.delete(prevs);
			audits.clear();

			Iterator itr = prevs.iterator();

			while (itr.hasNext()) {
				VCubeFactSet old = (VCubeFactSet) itr.next();
				audits.add(new AuditEntryDTO("FactSet", String.valueOf(old.factSetId), null));
			}

			auditUpdate("odcs/vcube", vcubeId.toString(), audits, sec);

		}

	}

	// Vetoes the deletion of fact sets that are mapped to vcubes.
	void vetoableODCSChange(FactSetChangeEvent e, Collection vetos) {

		// Returns without vetoing for any event type other than 3.
		if (e.getType() != 3)
			return;

		// Adds one VCubeID per mapping row, so a vcube mapped to several of the fact sets in the
		// event appears once for each of them.
		ArrayList list = super.find(FACT_SET_COLS, e.getFactSetIds(), 32);

		for (int i = 0; i < list.size(); i++)
			vetos.add(new VCubeID(((VCubeFactSet) list.get(i)).vCubeId));

	}

}
