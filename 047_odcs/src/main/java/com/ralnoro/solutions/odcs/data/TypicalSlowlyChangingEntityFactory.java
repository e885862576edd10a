/*
 * Factory base for TypicalSlowlyChangingEntity subclasses that identifies stored records by their
 * code. The constructor passes the table and column layout up to SlowlyChangingEntityFactory.
 * refresh and getLastsMap run queries whose results are keyed by code. The inner ETL class finds
 * the latest stored version with the same code as a new one, gives the new version that record's
 * row id, and builds conflict messages from both records' effective periods.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.data.entity.MappedQuery;
import com.ralnoro.solutions.odcs.data.entity.VersionedEntityQuery;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract
class TypicalSlowlyChangingEntityFactory
    extends SlowlyChangingEntityFactory {

    protected TypicalSlowlyChangingEntityFactory(
            String table, String[] columns, int primaryKeyCount, String keySpace,
            int revisionColumn, int createdColumn, int retiredColumn) {
        super(table, columns, primaryKeyCount, keySpace,
            revisionColumn, createdColumn, retiredColumn);
    }

    /** The code of an entity, for the factories that key entities by code. */
    static final com.ralnoro.util.transforms.TransformInterface CODE_TRANSFORM = TypicalSlowlyChangingEntity.CODE_TRANSFORM;

    /**
     * Writes the package field directly, so o must be a TypicalSlowlyChangingEntity.
     */
    public void setId(Object o, int id) {
        ((TypicalSlowlyChangingEntity)o).id = id;
    }

    protected void refresh(Collection c, final Map map) {
        // An empty collection returns before any query is built or run; otherwise results go into
        // the caller's map keyed by code.
        if (c.size() == 0)
            return;
        new VersionedEntityQuery<String, TypicalSlowlyChangingEntity>(this, c, map) {
            public String resolveKey(Object o) {
                return ((TypicalSlowlyChangingEntity)o).code;
            }
        }.execute();
    }

    /**
     * Get a Map of the latest version of the records to be changed,
     * keyed by code.
     * @return Map
     */
    protected Map<String,TypicalSlowlyChangingEntity> getLastsMap(int[] cols, Object vals) {
        // Builds the SQL from the column indexes and values; the values are passed to the query as
        // well.
        String sql = getFindLastsSQL(cols, vals).toString();

        // A new map per call, filled by MappedQuery using each result's code as its key.
        HashMap<String,TypicalSlowlyChangingEntity> map = new HashMap<String,TypicalSlowlyChangingEntity>();

        new MappedQuery<String,TypicalSlowlyChangingEntity>(this, sql, vals, map) {
            @Override
            protected String resolveKey(Object e) {
                return ((TypicalSlowlyChangingEntity)e).code;
            }
        }.execute();

        return map;
    }

    /**
     * Uses the e, last, lasts and dups state inherited from SlowlyChangingETL.
     */
    protected class TypicalSlowlyChangingETL
            extends SlowlyChangingEntityFactory.SlowlyChangingETL {

        public TypicalSlowlyChangingETL(Collection es, Map lasts) {
            super(es, lasts);
        }

        private Object getCode(Object o) {
            return ((TypicalSlowlyChangingEntity)o).code;
        }

        protected Object getLast() {
            // The lasts map must be keyed by code, as getLastsMap produces it.
            return lasts.get(getCode(e));
        }

        protected void prep() {
            // The new version takes the latest record's row id, so all versions of one code share
            // one id. The assertion confirms that the codes match.
            assert(getCode(e).equals(getCode(last)));
            int id = ((TypicalSlowlyChangingEntity)last).id;
            ((TypicalSlowlyChangingEntity)e).id = id;
        }

        protected TreeMap findByCreated() {
            // Sorting by CREATED_COMPARATOR orders the duplicates by code, then by creation time.
            TreeMap map =
                new TreeMap(TypicalSlowlyChangingEntity.CREATED_COMPARATOR);
            TypicalSlowlyChangingEntityFactory.this.findByCreated(dups, map);
            return map;
        }

        protected void throwConflictException() {
            TypicalSlowlyChangingEntity t = (TypicalSlowlyChangingEntity)e;
            // The created and retired values become java.util.Date objects, so they are read as
            // epoch milliseconds.
            throw new ODCSRuntimeException(
                "existing "+table+" record \""+t.code+"\" ("+t.id+") with effective period "+new Date(last.created)+" to "+new Date(last.retired)+" succeeds/conflicts with the "+
                "provided create date "+new Date(e.created));
        }

        protected void throwChangedException() {
            TypicalSlowlyChangingEntity t = (TypicalSlowlyChangingEntity)e;
            throw new ODCSRuntimeException(
                "the existing "+table+" record \""+t.code+"\" ("+t.id+") with effective period "+
                new Date(last.created)+" to "+new Date(last.retired)+" cannot be changed");
        }
    }

}
