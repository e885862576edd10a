/*
 * Reads and writes VCUBE rows as VCube entities, with single lookups served from an EntityCache
 * keyed on the id column. get and update run the null check on the stored cube, and findById
 * fetches many cubes in the caller's order. update writes only when hasChanged reports a
 * difference, but it audits every call.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

/**
 * Factory class for creating/updating VCUBE rows. The entity class is VCube.
 */
public final class VCubeFactory extends TypicalVersionedEntityFactory {
    /**
     * Positions 1 to 4 follow COLUMNS order, and getEntity and bindEntity read and bind fields in
     * that same order.
     */
    private static final String[] COLUMNS = { "VCUBE_RK", "REVISION", "VCUBE_CD", "POC_FACT_SET_RK", };
    private static final int ID = 1;
    private static final int REVISION = 2;
    private static final int CODE = 3;
    private static final int POC_FACT_SET_ID = 4;

    private static final int[] VCUBE_COLS = { ID };

    private static final VCubeFactory singleton = new VCubeFactory();

    public static VCubeFactory getInstance() {
        return singleton;
    }

    private final EntityCache cacheById = new EntityCache("VCube", this, new int[] { ID }, new HashMap(), 16, 256);

    private VCubeFactory() {
        super("VCUBE", COLUMNS, ID, "odcs/vcube");
        init();
    }

    /**
     * Only delegates to the superclass; the constructor calls it after super(...).
     */
    protected void init() {
        super.init();
    }

    protected Object getEntity(ResultSet resultSet) throws SQLException {
        VCube retVal = new VCube();
        retVal.id = resultSet.getInt(ID);
        retVal.revision = resultSet.getInt(REVISION);
        retVal.code = resultSet.getString(CODE);
        retVal.pocFactSetId = resultSet.getInt(POC_FACT_SET_ID);
        return retVal;
    }

    protected void bindEntity(Object entity, DBRequest request) throws SQLException {
        VCube vc = (VCube) entity;
        request.setInt(vc.id);
        request.setInt(vc.revision);
        request.setString(vc.code);
        request.setInt(vc.pocFactSetId);
    }

    protected void bindEntityField(Object entity, int index, DBRequest request) throws SQLException {
        VCube vc = (VCube) entity;
        switch (index) {
        case ID:
            request.setInt(vc.id);
            break;

        case REVISION:
            request.setInt(vc.revision);
            break;

        case CODE:
            request.setString(vc.code);
            break;

        case POC_FACT_SET_ID:
            request.setInt(vc.pocFactSetId);
            break;

        default:
            throw new IllegalStateException("Illegal entity field index: " + index);
        }
    }

    /**
     * Looks up through the cache and then passes the result and the id to affirmNotNull; find
     * skips that check.
     */
    public VCube get(VCubeID id) {
        VCube retVal = find(id);
        affirmNotNull(retVal, id);
        return retVal;
    }

    public VCube find(VCubeID id) {
        return (VCube) cacheById.find(id);
    }

    /**
     * Result positions follow the order of ids; onNew does nothing, so an id with no row leaves
     * null at its index.
     */
    public VCube[] findById(Collection ids) {
        final VCube[] retVal = new VCube[ids.size()];
        new ForcedOrderFind(VCUBE_COLS, ids, ID, ids, null) {
            protected boolean isMatch(Object entity, Object key) {
                return ((VCube) entity).id == ((HasId) key).getId();
            }

            protected void onNew(int index) {
            }

            protected void onMatch(Object entity, int index) {
                retVal[index] = (VCube) entity;
            }
        }.execute();
        return retVal;
    }

    /**
     * Each id goes through get, so each one is passed to affirmNotNull.
     */
    public VCube[] get(VCubeID[] ids) {
        VCube[] retVal = new VCube[ids.length];
        for (int i = 0; i < ids.length; i++) {
            retVal[i] = get(ids[i]);
        }
        return retVal;
    }

    /**
     * The stored cube is fetched through get first, so its null check runs before anything is
     * written. Only a differing pocFactSetId triggers the row update, yet auditUpdate runs on
     * every call with the old and new cubes.
     */
    public void update(VCube vcube, SecurityDTO requestor) {
        VCube old = get(new VCubeID(vcube.id));
        if (old.hasChanged(vcube)) {
            super.update(vcube);
        }
        auditUpdate(old, vcube, requestor);
    }
}
