/*
 * Maps rows of the VCUBE table to VCube objects and back, and serves lookups through two in-memory
 * caches, one keyed by id and one by code. The superclass drives reading and writing, calling
 * getEntity to turn a result row into a VCube and bindEntity or bindEntityField to push VCube
 * fields into a DBRequest. The only instance is created eagerly and handed out by getInstance. Its
 * constructor builds both caches before calling init.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

public final class VCubeFactory extends TypicalVersionedEntityFactory {

    /**
     * The order of these names fixes the 1-based indexes below: index n reads COLUMNS[n-1], so
     * CODE 3 is "VCUBE_CD" and DRIVER_FORMULA_ONLY 6 is the last column.
     */
    private static final String[] COLUMNS = {"VCUBE_ID", "REVISION", "VCUBE_CD", "POC_FACT_SET_ID", "SERVER_ID", "DRIVER_FORMULA_ONLY"};

    private static final int ID = 1;
    private static final int REVISION = 2;
    private static final int CODE = 3;
    private static final int POC_FACT_SET_ID = 4;
    private static final int SERVER_ID = 5;
    private static final int DRIVER_FORMULA_ONLY = 6;

    /**
     * Lookup column for findById, which matches rows on the id column only.
     */
    private static final int[] VCUBE_COLS = {ID};

    private static final VCubeFactory singleton = new VCubeFactory();

    /**
     * Both caches are built over this factory; they differ only in the key column passed in, ID
     * for this one and CODE for the other.
     */
    private final EntityCache cacheById;
    private final EntityCache cacheByCode;

    /*
      Singleton.
     */
    public static VCubeFactory getInstance() {
        return singleton;
    }

    private VCubeFactory() {
        super("VCUBE", COLUMNS, ID, "odcs/vcube");
        cacheById = new EntityCache("VCube", this, new int[]{ID}, new HashMap(), 16, 256);
        // The override removes the entry stored under the entity's code whenever the cache reports
        // that entity as changed, so a lookup by code does not keep returning a stale VCube.
        cacheByCode = new EntityCache("VCube (by Code)", this, new int[]{CODE}, new HashMap(), 16, 256) {

            protected void entityChanged (Object entity) {
	        VCube v = (VCube) entity;
	        remove (v.code);
	    }
        };
        init();
    }

    protected void init() {
        super.init();
    }

    /**
     * Reads each column by its 1-based position constant, so the positions must match the order of
     * COLUMNS.
     */
    protected Object getEntity(ResultSet rs)
      throws SQLException {
        VCube e = new VCube();
        e.id = rs.getInt(ID);
        e.revision = rs.getInt(REVISION);
        e.code = rs.getString(CODE);
        e.pocFactSetId = rs.getInt(POC_FACT_SET_ID);
        e.serverId = rs.getInt(SERVER_ID);
        e.driverFormulaOnly = rs.getBoolean(DRIVER_FORMULA_ONLY);
                return e;
    }

    /**
     * Binds the values in COLUMNS order with no index given, so the sequence of set calls must
     * stay aligned with that array.
     */
    protected void bindEntity(Object o, DBRequest dbr)
      throws SQLException {
        VCube e = (VCube) o;
        dbr.setInt(e.id);
        dbr.setInt(e.revision);
        dbr.setString(e.code);
        dbr.setInt(e.pocFactSetId);
        dbr.setInt(e.serverId);
        dbr.setBoolean(e.driverFormulaOnly);
    }

    /**
     * Binds a single column by its index; any index outside 1 to 6 throws IllegalStateException.
     */
    protected void bindEntityField(Object o, int index, DBRequest dbr)
      throws SQLException {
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
            case SERVER_ID:
                dbr.setInt(e.serverId);
                break;
            case DRIVER_FORMULA_ONLY:
                dbr.setBoolean(e.driverFormulaOnly);
                break;
            default:
                throw new IllegalStateException("Illegal entity field index: " + index);
        }
    }

    /**
     * Unlike find, the result is passed through affirmNotNull together with the requested id
     * before it is returned.
     */
    public VCube get(VCubeID vCubeId) {
        VCube vCube = find(vCubeId);
        affirmNotNull(vCube, vCubeId);
        return vCube;
    }

    public VCube find(VCubeID vCubeId) {
        return (VCube) cacheById.find(vCubeId);
    }

    public VCube findByCode(String code) {
        return (VCube) cacheByCode.find(code);
    }

    /**
     * The result array has one slot per element of hasIds; onMatch fills slot i from the finder's
     * index, and onNew does nothing, so a slot with no matching row stays null.
     */
    public VCube [] findById (Collection hasIds) {
	final VCube [] cubes = new VCube[hasIds.size()];
	ForcedOrderFind finder = 
	    new ForcedOrderFind (VCUBE_COLS, hasIds, ID, hasIds, null) {
		protected boolean isMatch(Object e, Object cur) {
		    return ((VCube)e).id == ((HasId)cur).getId ();
		}

		protected void onNew (int i) {
		}

		protected void onMatch (Object e, int i) {
		    cubes[i] = (VCube) e;
		}
	    };
	finder.execute ();
	return cubes;
	
    }

    /**
     * Each id goes through get one at a time, so the result has the same length and order as the
     * input.
     */
    public VCube[] get(VCubeID [] vCubeIds) {
        VCube[] vCubes = new VCube[vCubeIds.length];
        for (int i = 0; i < vCubeIds.length; i++) {
            vCubes[i] = get(vCubeIds[i]);
        }
        return vCubes;
    }

    /**
     * This only sends an update to the database if the VCube differs from
     * what is currently in the database.
     */
    public void update (VCube cube, SecurityContext sec) {
      // The stored version is read by id and the write is issued only when hasChanged reports a
      // difference, while auditUpdate receives prev and cube in either case.
      VCube prev = get (new VCubeID (cube.id));
      if (prev.hasChanged (cube)) {
	  super.update (cube);
      }
      auditUpdate (prev, cube, sec);
    }
}
