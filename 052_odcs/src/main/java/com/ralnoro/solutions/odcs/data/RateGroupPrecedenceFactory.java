package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.event.DimensionTypeEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

/**
 * Precedence factory
 * 
 */
public abstract class RateGroupPrecedenceFactory extends EntityFactory {

    private static final int GROUP_ID = 1;
    private static final int ORDINAL = 2;
    protected static final int[] GROUP_ID_COLS = { GROUP_ID };

    protected RateGroupPrecedenceFactory(String t, String[] c, int nn, String ks) {
        super(t, c, nn, ks);
        // Each factory registers itself on construction, so every new instance adds one more
        // listener to the shared manager.
        DimensionTypeEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            @Override
            public void vetoableODCSChange(ODCSChangeEvent e, Collection keys) {
                RateGroupPrecedenceFactory.this.vetoableODCSChange((DimensionTypeChangeEvent) e, keys);
            }
        });
    }

    /**
     * Dimension type update frame work callback. This is called before
     * dimension type state change occurs at the database. It provides the
     * factory an opportunity to modify any dependents prior to the change
     * operation and to veto the operation if necessary.
     * 
     * @param e
     * @param dimIds
     */
    abstract void vetoableODCSChange(DimensionTypeChangeEvent e, Collection dimIds);

    /**
     * 
     * @param sb
     */
    protected void appendToQueryWhereClause(StringBuffer sb) {
        super.appendToQueryWhereClause(sb);
        // Rows come back in group-then-ordinal order, the order compareTo and getDimTypeIds rely
        // on.
        sb.append(" ORDER BY ").append(columns[GROUP_ID]).append(',').append(columns[ORDINAL]).append(" ASC");
    }

    /**
     * Find precedence rows associated with a given group
     * 
     * @param id
     *            Group identifier
     * @return The precedences
     */
    public ArrayList find(BaseEntityID id) {
        return find(GROUP_ID_COLS, id, 16);
    }

    /**
     * Fetch a collection of rate group precedences into a collection of arrays
     * (indexed by the position in the 'inputs' collection).
     * 
     * @param inputs
     *            List of group ids
     * @return list of array of the precedences
     */
    public ArrayList[] find(Collection inputs) {
        final ArrayList[] r = new ArrayList[inputs.size()];
        // Unlike the lookthru version, the query runs even for an empty input collection.
        new ForcedOrderFind(GROUP_ID_COLS, inputs, GROUP_ID, inputs, null) {
            protected void genSQL(StringBuffer sb) {
                super.genSQL(sb);
                // Adds the group column so isMatch can assign each row to its input slot.
                sb.append(",").append(RateGroupPrecedenceFactory.this.columns[GROUP_ID]);
            }

            protected boolean isMatch(Object o, Object k) {
                return ((RateGroupPrecedence) o).groupId == ((HasId) k).getId();
            }

            // A slot becomes a list only on onNew; unmatched slots remain null.
            protected void onNew(int i) {
                r[i] = new ArrayList(8);
            }

            protected void onMatch(Object o, int i) {
                r[i].add(o);
            }
        }.execute();
        return r;
    }

    /**
     * 
     * @param groupId
     * @return
     */
    public int[] getDimTypeIds(BaseEntityID groupId) {
        // Dimension type IDs come back ordered by ordinal within the group.
        ArrayList l = find(groupId);
        int[] r = new int[l.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((RateGroupPrecedence) l.get(i)).dimTypeId;
        }
        return r;
    }

    /**
     * 
     * @param lut1
     */
    public void create(Collection lut1) {
        super.create(lut1);
    }

    /**
     * Copy precedences (by group id) accomplished by just inserting new rows
     * 
     * @param oldid
     *            Group id of original
     * @param newid
     *            Group id of target
     */
    public void copyByGroup(HasId oldid, HasId newid) {
        super.copy(GROUP_ID_COLS, oldid, newid, null);
    }

    /**
     *
     * @param g
     */
    public int deleteById(Collection g) {
        return delete(GROUP_ID_COLS, g, null);
    }

    /**
     * Update the group member (diff and apply)
     * 
     * @param groupId
     *            Group identifier
     * @param lut1
     *            Precedences
     * @param s
     */
    public void update(BaseEntityID groupId, Collection lut1, SecurityDTO s) {
        // Get currently associated precedence rows
        TreeSet lut0 = new TreeSet(find(groupId));
        TreeSet lut2 = new TreeSet(lut1);
        final ArrayList inserts = new ArrayList();
        final ArrayList deletes = new ArrayList();
        final ArrayList audits = new ArrayList();
        new Diff(lut0, lut2) {
            public void onEquals(Object o0, Object o1) {
                RateGroupPrecedence l0 = (RateGroupPrecedence) o0;
                RateGroupPrecedence l1 = (RateGroupPrecedence) o1;
                // A changed dimension type at the same position is applied as a delete followed by
                // an insert.
                if (l0.hasChanged(l1)) {
                    deletes.add(l0);
                    inserts.add(l1);
                    audits.add(new AuditEntryDTO(l0.getPropertyName(), l0.toString(), l1.toString()));
                }
            }

            public void onDelete(Object o0) {
                RateGroupPrecedence l0 = (RateGroupPrecedence) o0;
                deletes.add(l0);
                audits.add(new AuditEntryDTO(l0.getPropertyName(), l0.toString(), null));
            }

            public void onInsert(Object o1) {
                RateGroupPrecedence l1 = (RateGroupPrecedence) o1;
                inserts.add(l1);
                audits.add(new AuditEntryDTO(l1.getPropertyName(), null, l1.toString()));
            }
        };
        // Deletes must run before creates, since a changed entry reinserts at the same group and
        // ordinal.
        super.delete(deletes);
        super.create(inserts);
        auditUpdate(getObjectTypeName(), groupId.toString(), audits, s);
    }

    abstract protected String getObjectTypeName();
}
