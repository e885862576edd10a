package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.ForcedOrderFind;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

/**
 * Factory class for the {@link VCube} entity.
 */
public final class VCubeFactory extends TypicalVersionedEntityFactory {
	/**
	 * The database columns for vCubes.
	 */
	private static final String [] COLUMNS = new String [] {"VCUBE_ID", "REVISION",
		"VCUBE_CD", "POC_FACT_SET_ID", "DRIVER_FORMULA_ONLY"};
	/**
	 * The column number of the POC fact set ID field in the table.
	 * The first column is 1.
	 */
	private static final int POC_FACT_SET_ID = 4;
	/**
	 * Column 5 is read into and bound from the formulaProfile field.
	 */
	private static final int DRIVER_FORMULA_ONLY = 5;

	private static final int [] VCUBE_COLS = new int [] {ID};

	/**
	 * Assigned in a static block so the caches, built as instance fields, exist before init runs.
	 */
	private static final VCubeFactory singleton;

	static {
		singleton = new VCubeFactory();
	}

	/**
	 * Returns the singleton factory for this entity.
	 *
	 * @return The singleton.
	 */
	public static VCubeFactory getInstance() {
		return singleton;
	}

	/**
	 * A cache for entities keyed by their identifiers.
	 */
	private final EntityCache cacheById = new EntityCache("VCube", this,
		new int [] {ID}, new HashMap(), 16, 256);

	/**
	 * A cache for entities keyed by their code value.
	 */
	private final EntityCache cacheByCode = new EntityCache("VCube (by Code)", this,
		new int [] {CODE}, new HashMap(), 16, 256) {
			// Evicts by code as a whole key; the id cache relies on its default handling.
			protected void entityChanged(Object entity) {
				VCube v = (VCube) entity;
				remove(v.code);
			}
 	};

	/**
	 * <b>internal</b>
	 */
	private VCubeFactory() {
		// Only the id column is the primary key; new ids come from the "odcs/vcube" keyspace.
		super("VCUBE", COLUMNS, 1, "odcs/vcube");
		init();
	}

	/**
	 * {@inheritDoc}
	 */
	protected void init() {
		super.init();		
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getEntity(ResultSet rs) throws SQLException {
		VCube e = new VCube();
		// Column positions must follow COLUMNS and the order bindEntity writes them.
		e.id = rs.getInt(1);
		e.revision = rs.getInt(2);
		e.code = rs.getString(3);
		e.pocFactSetId = rs.getInt(4);
		e.formulaProfile = rs.getInt(5);
		return e;
	}

	/**
	 * {@inheritDoc}
	 */
	public void bindEntity(Object o, DBRequest dbr) throws SQLException {
		VCube e = (VCube) o;
		dbr.setInt(e.id);
		dbr.setInt(e.revision);
		dbr.setString(e.code);
		dbr.setInt(e.pocFactSetId);
		dbr.setInt(e.formulaProfile);
	}

	/**
	 * {@inheritDoc}
	 */
	public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
		VCube e = (VCube) o;
		switch (index) {
		case ID:
			dbr.setInt(e.id);
			break;
		case REVISION:
			dbr.setInt(e.revision);
			break;
		case CODE:
			dbr.setString(e.code);
			break;
		case POC_FACT_SET_ID:
			dbr.setInt(e.pocFactSetId);
			break;
		case DRIVER_FORMULA_ONLY:
			dbr.setInt(e.formulaProfile);
			break;
		default:
			throw new IllegalStateException("Illegal entity field index: " + index);
		}
	}

	/**
	 * Retrieves a specific entity identified by the vCubeId identifier,
	 * affirming that it exists.
	 */
	public VCube get(VCubeID vCubeId) {
		VCube vCube = find(vCubeId);
		affirmNotNull(vCube, vCubeId);
		return vCube;
	}

	/**
	 * Retrieves a specific entity identified by the vCubeId identifier.
	 */
	public VCube find(VCubeID vCubeId) {
		// Returns null for an unknown id; get throws instead.
		return (VCube) cacheById.find(vCubeId);
	}

	/**
	 * Retrieves a specific entity identified by the vCube code value.
	 *
	 * @param code The code to retrieve.
	 */
	public VCube findByCode(String code) {
		return (VCube) cacheByCode.find(code);
	}

	/**
	 * Retrieve a specific set of entities.
	 * Any non existent entities are "<tt>null</tt>" in their
	 * result place holder.
	 * 
	 * @param hasIds The identifiers of the entities to find.
	 */
	public VCube [] findById(Collection hasIds) {
		final VCube [] cubes = new VCube[hasIds.size()];
		// One query for all ids; slot i stays null when the i-th id has no row.
		new ForcedOrderFind<VCube, HasId>(this, VCUBE_COLS, hasIds, ID, hasIds) {
			protected boolean isMatch(VCube e, HasId cur) {
			    return e.id == cur.getId();
			}
			protected void onNew(int i) {
			}
		    protected void onMatch(VCube e, int i) {
				cubes[i] = e;
			}
		}.execute();
		return cubes;
	}

	/**
	 * Retrieve a specific set of vCube entities identified by their
	 * vCubeIds.
	 *
	 * @return The array of entities, one per identifier.
	 */
	public VCube [] get(VCubeID [] vCubeIds) {
		VCube [] vCubes = new VCube[vCubeIds.length];
		for (int i = 0; i < vCubeIds.length; i++) {
			// Fails on the first missing id, so no partial array is returned.
			vCubes[i] = get(vCubeIds[i]);
		}
		return vCubes;
	}

	/**
	 * Updates the specified model object in the database.
	 * Only non key attributes can be changed.
	 * 
	 * @param cube The object to update.
	 */
	public void update(VCube cube) {
		// Fails if the vCube does not exist; the stored copy serves both the change test and the
		// audit.
		VCube prev = get(new VCubeID(cube.id));
		if (prev.hasChanged(cube)) {
			// Written only when hasChanged reports a difference in the POC fact set id or the
			// formula profile.
			super.update(cube);
		}
		// Audits on every call, also when nothing was written.
		auditUpdate(prev, cube);
	}
}
