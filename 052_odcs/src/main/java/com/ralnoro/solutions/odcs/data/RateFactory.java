/*
 * Stores rates, each keyed by a set id and a per-set index, and keeps the audit trail for them.
 * Writes go through the anonymous EntityUpdate and EntityCreate subclasses, and both calls then
 * audit the rates they were given. set splits incoming rates by index, so rates with an index take
 * the update path and new rates get indexes from a key generator. Each set's index generator space
 * is named by keySpace plus the set id, and deleteBySetId clears those spaces along with the rows.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Rate factory
 */
public abstract class RateFactory extends EntityFactory {
    /**
     * Column position 1 holds the set id; find, copy and deleteBySetId filter on it alone.
     */
    protected static final int[] SET_COLS = { 1 };
    /**
     * Set id plus index, the two columns that pick out one rate row.
     */
    protected static final int[] SET_INDEX_COLS = { 1, 2 };

    /**
     * @param t
     *            Table name
     * @param c
     *            Column names
     * @param nn
     *            Not-null
     * @param kenSpace
     *            Keyspace
     */
    protected RateFactory(String t, String[] c, int nn, String kenSpace) {
        super(t, c, nn, kenSpace);
    }

    /**
     * Lists every column from position 1 onward, so column 0 is never selected; for columns
     * {A,B,C} this yields "SELECT B,C FROM " plus the table.
     */
    protected String initSelectSQL() {
        StringBuffer sb = new StringBuffer(256);
        sb.append("SELECT ").append(columns[1]);
        for (int i = 2; i < columns.length; i++) {
            sb.append(',').append(columns[i]);
        }
        sb.append(" FROM ").append(table);
        return new String(sb.toString());
    }

    /**
     * Counts the comma separated values in the given bytes
     *
     * @param b
     * @return
     */
    protected final int getIntCount(byte[] b) {
        // An empty array means no values, not one empty value; otherwise "3,7,9" has two commas
        // and gives 3.
        if (b.length == 0) {
            return 0;
        } else {
            return ByteUtil.countOf(b, (byte) ',') + 1;
        }
    }

    /**
     *
     * @param oldSetId
     * @param newSetId
     * @param s
     */
    public void copy(BaseEntityID oldSetId, BaseEntityID newSetId, SecurityDTO s) {
        // The event and the key space are both built from the new set id, so the copied rows draw
        // indexes from the target set's generator.
        DBEvent e = new DBEvent(1, Collections.singleton(newSetId));
        super.copy(SET_COLS, getIndexKeySpace(newSetId), 2, oldSetId, newSetId, e);
        // Re-reads the copied rows because only the source set id is known here, and the audit
        // needs the actual rates.
        ArrayList r = find(newSetId);
        audit(newSetId, r, s);
    }

    abstract protected String getObjectTypeName();

    /**
     *
     * @param setId
     * @param rates
     * @param s
     */
    public void update(BaseEntityID setId, Collection rates, SecurityDTO s) {
        try {
            // Any failure, checked or not, leaves through rethrow unwrapped, and the audit is
            // skipped.
            DBEvent e = new DBEvent(1, Collections.singleton(setId));
            new EntityUpdate(rates, e) {
                protected void bindPrimaryKeys(Object o) throws SQLException {
                    // Binding order must match the primary-key order in the generated WHERE
                    // clause: set id first, then index.
                    setInt(setId.intValue()); // Where Set_Id
                    setInt(((Rate) o).index); // Where Index
                }
            }.execute();
            audit(setId, rates, s);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     *
     * @param id
     * @param rates
     * @param s
     */
    private void audit(BaseEntityID id, Collection rates, SecurityDTO s) {
        // Each audit entry pairs the comma-joined member ids with the new rate, with an empty old
        // value.
        ArrayList ae = new ArrayList(rates.size());
        for (Iterator i = rates.iterator(); i.hasNext();) {
            Rate r = (Rate) i.next();
            ae.add(new AuditEntryDTO(ArrayUtil.toString(r.mbrIds, ","), "", Double.toString(r.rate)));
        }
        auditUpdate(getObjectTypeName(), id.toString(), ae, s);
    }

    /**
     *
     * @param setId
     * @param rates
     * @param s
     */
    public void create(BaseEntityID setId, Collection rates, SecurityDTO s) {
        try {
            DBEvent e = new DBEvent(1, Collections.singleton(setId));
            // The key space string equals getIndexKeySpace(setId), so created indexes come from
            // the same generator that copy and deleteBySetId use.
            new EntityCreate(rates, keySpace + setId, e) {
                @Override
                protected void prep(Object o) throws SQLException {
                    // Each rate's index field is overwritten with the next generator value before
                    // it is bound, so callers see the assigned index afterwards.
                    setInt(setId.intValue()); // Prep set ID
                    ((Rate) o).index = ids++; // Provide new index value
                }

                /**
                 * Add on-duplicate-key clause
                 */
                protected String getSQL(int vc) {
                    // A row that collides with an existing key has its RATE replaced instead of
                    // failing the insert.
                    return new StringBuffer().append(super.getSQL(vc)).append(" ON DUPLICATE KEY UPDATE RATE=VALUES(RATE)").toString();
                }
            }.execute();
            audit(setId, rates, s);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     *
     * @param setId
     * @param rates
     * @param s
     */
    protected void auditDelete(int setId, Collection rates, SecurityDTO s) {
        ArrayList ae = new ArrayList(rates.size());
        for (Iterator i = rates.iterator(); i.hasNext();) {
            Rate r = (Rate) i.next();
            // "-" stands as the new value to mark the rate as removed.
            ae.add(new AuditEntryDTO(ArrayUtil.toString(r.mbrIds, ","), "", "-"));
        }
        auditUpdate(getObjectTypeName(), Integer.toString(setId), ae, s);
    }

    /**
     * Delete specific rates indicated by set ID and index
     * 
     * @param setId
     * @param r
     * @param s
     */
    public void delete(BaseEntityID setId, Rate[] r, SecurityDTO s) {
        DBEvent e = new DBEvent(3, Collections.singleton(setId));
        // The set id and the rate array fill the two key columns in SET_INDEX_COLS order.
        delete(SET_INDEX_COLS, new Object[] { setId, r }, e);
        auditDelete(setId.intValue(), Arrays.asList(r), s);
    }

    /**
     * 
     * @param setIds
     */
    public void deleteBySetId(List setIds) {
        // Every element of setIds must implement HasId, because getIndexKeySpaces casts each one.
        delete(SET_COLS, setIds, new DBEvent(3, setIds));
        deleteKeyGenRecords(getIndexKeySpaces(setIds));
    }

    /**
     *
     * @param ids
     * @return
     */
    private String[] getIndexKeySpaces(List ids) {
        String[] ks = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            ks[i] = getIndexKeySpace((HasId) ids.get(i));
        }
        return ks;
    }

    /**
     *
     * @param id
     * @return
     */
    private String getIndexKeySpace(HasId id) {
        // Key space followed by the id, e.g. keySpace "K" and id 42 give "K42".
        return new StringBuffer().append(keySpace).append(id.getId()).toString();
    }

    /**
     *
     * @param id
     * @return
     */
    public ArrayList find(HasId id) {
        return super.find(SET_COLS, id, 4096);
    }

    /**
     * 
     * @param setId
     * @param rates
     * @param s
     */
    public void set(BaseEntityID setId, Rate[] rates, SecurityDTO s) {
        ArrayList upd = new ArrayList(rates.length);
        ArrayList cre = new ArrayList(rates.length);
        for (int i = 0; i < rates.length; i++) {
            // An index above zero marks a stored rate; 0 or less means new. For indexes {3, 0, 5},
            // rates 3 and 5 are updated and the third is created.
            if (rates[i].index > 0) {
                upd.add(rates[i]);
            } else {
                cre.add(rates[i]);
            }
        }
        // Updates run before creates, and each call audits its own part.
        update(setId, upd, s);
        create(setId, cre, s);
    }

    /**
     * Rethrows the given throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked exceptions pass
        // undeclared; the return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
