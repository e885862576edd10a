/*
 * Adds id and code handling to slowly changing entity storage: stored rows are gathered into maps
 * keyed by code, and the nested ETL matches each incoming entity with the latest stored entity of
 * the same code. When a match is prepared, the stored id is copied onto the incoming entity, so a
 * new revision keeps the existing id. Conflicts and refused changes are reported as
 * ODCSRuntimeException messages naming the table, code, id and effective period.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

abstract class TypicalSlowlyChangingEntityFactory extends SlowlyChangingEntityFactory {

	static Class loadedClass;
    /**
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError.
     */
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfx) {
            throw new NoClassDefFoundError(cnfx.getMessage());
        }
    }



    protected TypicalSlowlyChangingEntityFactory (
        String    table,
        final String    columns[],
        int    revisionIndex,
        final String    codeColumn,
        final int    codeIndex,
        int    createdIndex,
        int    retiredIndex)
    {
        super(table, columns, revisionIndex, codeColumn, codeIndex, createdIndex, retiredIndex);
    }

    /**
     * Stores an assigned id on the entity.
     */
    protected void setId (Object o, int id) {
        ((TypicalSlowlyChangingEntity)o).id = id;
    }

    protected void refresh (Collection codes, final Map collection) {
        // An empty code collection returns without querying; found entities are put into the map
        // under their code, replacing any earlier entry with the same code.
        if (codes.size() == 0) return;
        new EntityQuery(codes, collection) {
            public void resolve (Object o) {
                collection.put(((TypicalSlowlyChangingEntity)o).code, o);}}.execute();
    }

    /**
     * Builds a map from code to the latest stored row for the given keys; if two rows share a code
     * the one read later wins, and the recorded row count is the number of distinct codes.
     */
    protected HashMap getLastsMap
        (int keyColumns[], Object keys)
    {
        final StringBuffer buf = getFindLastsSQL(keyColumns, keys);
        final String sql = buf.toString();
        final HashMap map = new HashMap();
        new CollectionQuery(sql, keys, null) {
            protected void resolve () throws SQLException {
                while (rs.next()) {
                    final TypicalSlowlyChangingEntity e =
                        (TypicalSlowlyChangingEntity)getEntity();
                    map.put(e.code, e);
                }
                stats.setRowCount(map.size());
            }
        }.execute();
        return map;
    }

    protected class TypicalSlowlyChangingETL extends SlowlyChangingEntityFactory.SlowlyChangingETL
    {
        public TypicalSlowlyChangingETL (
            Collection upserts, HashMap lasts, SecurityDTO userData)
        {
            super(upserts, lasts, userData);
        }

        private Object getCode (Object o) {
            return ((TypicalSlowlyChangingEntity)o).code;
        }

        /**
         * The stored counterpart is found by code alone and is null when the code is new.
         */
        protected Object getLast () {
            return lasts.get(getCode(e));
        }

        /**
         * Copies the stored id onto the incoming entity; the code check runs only with assertions
         * enabled.
         */
        protected void prep () {
            assert getCode(e).equals(getCode(last));
            int id = ((TypicalSlowlyChangingEntity)last).id;
            ((TypicalSlowlyChangingEntity)e).id = id;
        }

        /**
         * Duplicates are sorted by code, then by created time.
         */
        protected TreeMap findByCreated () {
            final TreeMap map =
                new TreeMap(TypicalSlowlyChangingEntity.CREATED_COMPARATOR);
            TypicalSlowlyChangingEntityFactory.this.findByCreated(dups, map);
            return map;
        }

        protected void throwConflictException () {
            TypicalSlowlyChangingEntity te = (TypicalSlowlyChangingEntity)e;
            // created and retired are read as millisecond times for the message.
            throw new ODCSRuntimeException(
                "existing " + table + " record \"" + te.code +
                "\" (" + te.id + ") with effective period " +
                new Date(last.created) +
                " to " + new Date(last.retired) + " succeeds/conflicts with the " +
                "provided create date " + new Date(e.created));
        }

        protected void throwChangedException () {
            TypicalSlowlyChangingEntity te = (TypicalSlowlyChangingEntity)e;
            throw new ODCSRuntimeException(
                "the existing " + table + " record \"" + te.code +
                "\" (" + te.id + ") with effective period " +
                new Date(last.created) +
                " to " + new Date(last.retired) + " cannot be changed");
        }
    }
}
