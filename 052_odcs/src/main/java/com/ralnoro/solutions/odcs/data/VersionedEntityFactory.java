/*
 * Adds optimistic versioning to EntityFactory. Creates force revision 1. Updates write the next
 * revision only where the stored one matches the old value. Deletes also match on the revision.
 */
package com.ralnoro.solutions.odcs.data;

import java.sql.SQLException;
import java.util.Collection;

public abstract class VersionedEntityFactory extends EntityFactory {

    protected final int revisionColumn;

    protected VersionedEntityFactory(String table, String[] columns,
            int primaryKeyCount, String orderBy, int revisionColumn) {
        super(table, columns, primaryKeyCount, orderBy);
        // Converted from the 1-based position to a 0-based index into columns.
        this.revisionColumn = revisionColumn-1;
    }

    /**
     * Example for three key columns, revision index 3 and n=2: "(c0=? AND c1=? AND c2=? AND c3=?)
     * OR (c0=? AND c1=? AND c2=? AND c3=?)". The first "(" comes before the loop and each later
     * one from " OR (".
     */
    protected void appendPrimaryKeyParams(StringBuffer sql, int n) {
        sql.append('(');
        while (n-- > 0) {
            sql.append(columns[0]).append("=?");
            for (int j=1; j<primaryKeyCount; j++) {
                sql.append(" AND ").append(columns[j]).append("=?");
            }
            if (revisionColumn >= primaryKeyCount) {
                sql.append(" AND ").append(columns[revisionColumn]).append("=?");
            }
            sql.append(")");
            if (n > 0) {
                sql.append(" OR (");
            }
        }
    }

    protected void create(Collection entities) {
        new VersionedCreate(entities).execute();
    }

    protected int update(Collection entities) {
        return new VersionedUpdate(entities).execute();
    }

    protected int delete(Collection entities) {
        return new VersionedDelete(entities).execute();
    }


    protected class VersionedUpdate extends EntityUpdate {

        protected VersionedUpdate(Collection entities) {
            super(entities);
        }

        /**
         * Saves the old revision and increments the entity's own before binding attributes. The
         * old value is bound last to meet the revision condition. The entity keeps the new
         * revision afterwards.
         */
        public void bindEntity(Object o) throws SQLException {
            VersionedEntity e = (VersionedEntity)o;
            int rev = e.revision;
            e.revision++;
            bindAttributes(e);
            bindPrimaryKeys(e);
            setInt(rev);
        }
    }


    protected class VersionedCreate extends EntityCreate {

        protected VersionedCreate(Collection entities) {
            super(entities);
        }

        protected void prep(Object o) throws SQLException {
            VersionedEntity e = (VersionedEntity)o;
            e.revision = 1;
            super.prep(o);
        }
    }


    protected class VersionedDelete extends EntityDelete {

        protected VersionedDelete(Collection entities) {
            super(entities);
        }

        /**
         * Binds the revision after the keys, matching the revision term that
         * appendPrimaryKeyParams appends.
         */
        protected void bindPrimaryKeys(Object o) throws SQLException {
            super.bindPrimaryKeys(o);
            VersionedEntity e = (VersionedEntity)o;
            setInt(e.revision);
        }
    }
}
