package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.TreeSet;

/**
 * Lookthru factory.
 * <P>
 * Index Seq | GROUP ID | SET ID
 * 
 */
public abstract class RateGroupLookthruFactory extends EntityFactory {

    /**
     * Positions within the columns array passed to the constructor.
     */
    private static final int GROUP_ID = 1;
    private static final int ORDINAL = 2;
    private static final int SET_ID = 3;

    protected static final int[] GROUP_ID_COLS = { GROUP_ID };
    protected static final int[] SET_ID_COLS = { SET_ID };

    protected RateGroupLookthruFactory(String t, String[] c, int nn, String ks) {
        super(t, c, nn, ks);
    }

    protected void appendToQueryWhereClause(StringBuffer sb) {
        super.appendToQueryWhereClause(sb);
        // Rows come back ordered by group, then ordinal, the same order compareTo uses.
        sb.append(" ORDER BY ").append(columns[GROUP_ID]).append(',').append(columns[ORDINAL]).append(" ASC");
    }

    /**
     * Find lookthru rows associated with a given group
     * 
     * @param id
     *            Group identifier
     * @return The lookthrus
     */
    public ArrayList find(BaseEntityID id) {
        return find(GROUP_ID_COLS, id, 16);
    }

    /**
     * Find lookthru rows associated with a given set
     *
     * @param id
     *            Set identifier
     * @return The lookthrus
     */
    public ArrayList findBySetId(BaseEntityID id) {
        return find(SET_ID_COLS, id, 64);
    }

    /**
     * Return a hash set of rate group lookthru entries which are assocated with
     * groups in this list
     * 
     * @param groupIds
     *            List of group ids
     * @return The set populated with the lookthrus
     */
    public HashSet getHashSetByGroups(Collection groupIds) {
        HashSet hs = new HashSet();
        // Entries that are equal by set ID are merged in the hash set, so each set ID appears
        // once.
        new CollectionQuery(GROUP_ID_COLS, groupIds, hs).execute();
        return hs;
    }

    /**
     * Fetch a collection of rate group lookthrus into a collection of arrays
     * (indexed by the position in the 'inputs' collection).
     * 
     * @param inputs
     *            List of group ids
     * @return list of array of the lookthrus
     */
    public ArrayList[] find(Collection inputs) {
        final ArrayList[] r = new ArrayList[inputs.size()];
        // No query is run for an empty input; the result is then a zero-length array.
        if (r.length > 0) {
            new ForcedOrderFind(GROUP_ID_COLS, inputs, GROUP_ID, inputs, null) {
                protected void genSQL(StringBuffer sb) {
                    super.genSQL(sb);
                    // Adds the group column so the rows can be matched back to their input.
                    sb.append(",").append(RateGroupLookthruFactory.this.columns[GROUP_ID]);
                }

                protected boolean isMatch(Object o, Object k) {
                    return ((RateGroupLookthru) o).groupId == ((HasId) k).getId();
                }

                // A slot is filled only when onNew is called for that position; entries left empty
                // stay null.
                protected void onNew(int i) {
                    r[i] = new ArrayList(8);
                }

                protected void onMatch(Object o, int i) {
                    r[i].add(o);
                }
            }.execute();
        }
        return r;
    }

    /**
     * Set IDs come back in group-then-ordinal order, as the query sorts them.
     */
    public int[] getSetIds(BaseEntityID groupId) {
        ArrayList l = find(groupId);
        int[] r = new int[l.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = ((RateGroupLookthru) l.get(i)).setId;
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
     * Copy an RGLU (by group id) accomplished by just inserting new rows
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
     *            Lookthrus
     * @param s
     */
    public void update(BaseEntityID groupId, Collection lut1, SecurityDTO s) {
        // Get currently associated lookthru rows
        TreeSet lut0 = new TreeSet(find(groupId));
        // Both sides are keyed by group and ordinal, so the diff pairs entries by position and not
        // by set ID.
        TreeSet lut2 = new TreeSet(lut1);
        final ArrayList inserts = new ArrayList();
        final ArrayList updates = new ArrayList();
        final ArrayList deletes = new ArrayList();
        final ArrayList audits = new ArrayList();
        new Diff(lut0, lut2) {
            public void onEquals(Object o0, Object o1) {
                RateGroupLookthru l0 = (RateGroupLookthru) o0;
                RateGroupLookthru l1 = (RateGroupLookthru) o1;
                // A changed set ID at the same position is updated in place, unlike precedences,
                // which delete and reinsert.
                if (l0.hasChanged(l1)) {
                    updates.add(l1);
                    audits.add(new AuditEntryDTO(l0.getPropertyName(), l0.toString(), l1.toString()));
                }
            }

            public void onDelete(Object o0) {
                RateGroupLookthru l0 = (RateGroupLookthru) o0;
                deletes.add(l0);
                audits.add(new AuditEntryDTO(l0.getPropertyName(), l0.toString(), null));
            }

            public void onInsert(Object o1) {
                RateGroupLookthru l1 = (RateGroupLookthru) o1;
                inserts.add(l1);
                audits.add(new AuditEntryDTO(l1.getPropertyName(), null, l1.toString()));
            }
        };
        // Deletes run before creates so a freed position can be filled again in the same call.
        super.delete(deletes);
        super.create(inserts);
        super.update(updates);
        // All audit entries are written together once the changes are applied.
        auditUpdate(getObjectTypeName(), groupId.toString(), audits, s);
    }

    abstract protected String getObjectTypeName();
}
