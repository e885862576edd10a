/*
 * Reads and writes VCUBE_FACT_SET link rows. Per-cube lookups go through an EntityCache keyed on
 * the cube column, and that cache drops a cube's entry when one of its links changes. update
 * compares the stored links of one cube with a requested array, then creates, deletes and audits
 * the difference. The constructor also registers a listener with FactSetEventManager, so that fact
 * set events of one type collect a veto for each cube link that still points at the affected fact
 * sets.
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
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Factory class for reading/writing VCUBE_FACT_SET rows. Entity class is VCubeFactSet.
 */
public final class VCubeFactSetFactory extends EntityFactory {
    /**
     * Column positions are 1-based and follow COLUMNS order; getEntity and bindEntityField depend
     * on VCUBE_ID being 1 and FACT_SET_ID being 2.
     */
    private static final String[] COLUMNS = { "VCUBE_RK", "FACT_SET_RK", };
    private static final int VCUBE_ID = 1;
    private static final int FACT_SET_ID = 2;

    private static final int[] VCUBE_ID_COLS = { VCUBE_ID };
    private static final int[] FACT_SET_COLS = { FACT_SET_ID };

    private static final VCubeFactSetFactory singleton = new VCubeFactSetFactory();

    public static VCubeFactSetFactory getInstance() {
        return singleton;
    }

    /**
     * Keyed on the VCUBE_ID column; load fetches the rows matching the key on that column.
     */
    private final EntityCache cacheById = new EntityCache("VCubeFactSet", this, VCUBE_ID_COLS, new HashMap(), 16, 256) {
        protected Object load(Object key) {
            return factory.find(keyCols, key, 8);
        }

        // Removes the entry under the changed link's cube id, wrapped as a VCubeID like the keys
        // passed to find.
        protected void entityChanged(Object entity) {
            VCubeFactSet vfs = (VCubeFactSet) entity;
            remove(new VCubeID(vfs.vCubeId));
        }
    };

    private VCubeFactSetFactory() {
        super("VCUBE_FACT_SET", COLUMNS, FACT_SET_ID, null);
        init();
        // The listener casts every event to FactSetChangeEvent, so the manager must deliver only
        // that type here.
        FactSetEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent event, Collection vetoes) {
                VCubeFactSetFactory.this.vetoableODCSChange((FactSetChangeEvent) event, vetoes);
            }
        });
    }

    protected Object getEntity(ResultSet resultSet) throws SQLException {
        VCubeFactSet retVal = new VCubeFactSet();
        retVal.vCubeId = resultSet.getInt(VCUBE_ID);
        retVal.factSetId = resultSet.getInt(FACT_SET_ID);
        return retVal;
    }

    /**
     * Values are bound in COLUMNS order: cube id first, then fact set id.
     */
    protected void bindEntity(Object entity, DBRequest request) throws SQLException {
        VCubeFactSet e = (VCubeFactSet) entity;
        request.setInt(e.vCubeId);
        request.setInt(e.factSetId);
    }

    protected void bindEntityField(Object entity, int index, DBRequest request) throws SQLException {
        VCubeFactSet e = (VCubeFactSet) entity;
        switch (index) {
        case VCUBE_ID:
            request.setInt(e.vCubeId);
            break;

        case FACT_SET_ID:
            request.setInt(e.factSetId);
            break;

        default:
            throw new IllegalStateException("Illegal entity field index: " + index);
        }
    }

    /**
     * Served through the cache; update copies the result into a HashSet before changing anything.
     */
    public ArrayList find(VCubeID vcubeId) {
        return (ArrayList) cacheById.find(vcubeId);
    }

    private ArrayList find(FactSetID factSetId) {
        return (ArrayList) super.find(FACT_SET_COLS, factSetId, 64);
    }

    /**
     * Queries the fact set column directly instead of using the cache, and returns the cube id of
     * each matching link row.
     */
    public int[] findVCubeIds(FactSetID factSetId) {
        return CollectionUtil.transform(find(factSetId), VCubeFactSet.toVCubeIntTransform);
    }

    /**
     * Returns one list per requested id, in the order of vcubeIds; an empty collection gives a
     * zero-length array with no query. onMatch relies on onNew having created the list at that
     * index.
     */
    public ArrayList[] find(Collection vcubeIds) {
        final ArrayList[] retVal = new ArrayList[vcubeIds.size()];
        if (vcubeIds.size() > 0) {
            new ForcedOrderFind(VCUBE_ID_COLS, vcubeIds, VCUBE_ID, vcubeIds, null) {
                protected boolean isMatch(Object entity, Object key) {
                    return ((VCubeFactSet) entity).vCubeId == ((HasId) key).getId();
                }

                protected void onNew(int index) {
                    retVal[index] = new ArrayList(8);
                }

                protected void onMatch(Object entity, int index) {
                    retVal[index].add(entity);
                }
            }.execute();
        }
        return retVal;
    }

    public void create(VCubeFactSet[] factSets) {
        super.create(Arrays.asList(factSets));
    }

    /**
     * Deletes the links of each given cube by matching on the cube column.
     */
    public void deleteById(Collection vcubeIds) {
        super.delete(VCUBE_ID_COLS, vcubeIds, null);
    }

    /**
     * Creates the fact sets not yet linked to the vcube, deletes the ones
     * no longer listed, and audits both changes.
     */
    public void update(VCubeID id, VCubeFactSet[] factSets, SecurityDTO requestor) {
        // Copied into a HashSet so that removals leave the cached list alone; matching uses
        // VCubeFactSet.equals, that is, fact set id only.
        HashSet old = new HashSet(find(id));
        HashSet newb = new HashSet();
        ArrayList auditEntries = new ArrayList();
        for (int i = 0; i < factSets.length; i++) {
            // A link that is already stored is taken out of old, so whatever stays in old is no
            // longer requested. With stored {1,2} and requested {2,3}, newb ends as {3} and old as
            // {1}.
            if (!old.remove(factSets[i])) {
                newb.add(factSets[i]);
                auditEntries.add(new AuditEntryDTO("FactSet", null, String.valueOf(factSets[i].factSetId)));
            }
        }
        if (newb.size() > 0) {
            super.create(newb);

            // Additions are audited with the fact set id as the third AuditEntryDTO argument;
            // removals below put it in the second.
            auditUpdate("odcs/vcube", id.toString(), auditEntries, requestor);
        }
        if (old.size() > 0) {
            super.delete(old);
            // The list is reused, so it is cleared to keep the additions out of the removal audit.
            auditEntries.clear();
            for (Iterator itr = old.iterator(); itr.hasNext();) {
                VCubeFactSet delFactSet = (VCubeFactSet) itr.next();
                auditEntries.add(new AuditEntryDTO("FactSet", String.valueOf(delFactSet.factSetId), null));
            }
            auditUpdate("odcs/vcube", id.toString(), auditEntries, requestor);
        }
    }

    /**
     * Only events whose type is 3 are checked; any other event adds no vetoes.
     */
    void vetoableODCSChange(FactSetChangeEvent event, Collection vetoes) {
        if (event.getType() != 3)
            return;

        // Finds the link rows for all fact sets in the event in a single query on the fact set
        // column.
        ArrayList vetoMes = (ArrayList) super.find(FACT_SET_COLS, event.getFactSetIds(), 32);

        // adds the vcubes that use the affected fact sets
        for (int index = 0; index < vetoMes.size(); index++) {
            // One VCubeID is added per link row, so a cube linked to two of the fact sets is added
            // twice unless vetoes drops duplicates.
            vetoes.add(new VCubeID(((VCubeFactSet) vetoMes.get(index)).vCubeId));
        }

    }
}
