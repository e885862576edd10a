/*
 * Adds revision checks to EntityFactory's create, update and delete. New entities start at
 * revision 1. An update writes revision+1 and matches rows on the old revision, and a delete
 * matches the current revision as well as the primary key. The revision column position is passed
 * 1-based and stored 0-based.
 */
package com.ralnoro.solutions.odcs.data;

import java.sql.SQLException;
import java.util.Collection;

public abstract class VersionedEntityFactory extends EntityFactory
{
    protected final int revisionColumn;

    protected VersionedEntityFactory(String tableName, String[] columnNames, int primaryKeyCount, String keySpace, int revisionColumn) {
        super(tableName, columnNames, primaryKeyCount, keySpace);
        this.revisionColumn = revisionColumn - 1;
    }


    /**
     * Builds count OR-joined groups; with count 2, two key columns a and b and revision r, the
     * result is (a=? AND b=? AND r=?) OR (a=? AND b=? AND r=?).
     */
    protected void appendPrimaryKeyParams(StringBuffer sb, int count)
    {
        sb.append('(');
        while (count-- > 0) {
            sb.append(columns[0]).append("=?");
            for (int keyIndex = 1; keyIndex < primaryKeyCount; ++keyIndex)
                sb.append(" AND ").append(columns[keyIndex]).append("=?");

            // revision column will always appear after pk bindings
            if (revisionColumn >= primaryKeyCount)
                sb.append(" AND ").append(columns[revisionColumn]).append("=?");

            sb.append(")");

            if (count > 0)
                sb.append(" OR (");
        }
    }

    //
    //  overrides
    //

    protected void create(Collection entities) {
        new VersionedCreate(entities).execute();
   }

    protected int update(Collection entities) {
        return new VersionedUpdate(entities).execute();
    }

    protected int delete(Collection entities) {
         return new VersionedDelete(entities).execute();
    }

    //
    // versioned entity queries
    //

    protected class VersionedCreate extends EntityCreate
    {
        protected VersionedCreate(Collection entities) {
            super(entities);
        }

        protected void prep(Object o) throws SQLException {
            VersionedEntity ve = (VersionedEntity) o;
            // Every new entity is set to revision 1 before binding, whatever revision it carried.
            ve.revision = 1;
            super.prep(o);
        }
    }

    protected class VersionedUpdate extends EntityUpdate
    {
        protected VersionedUpdate(Collection entities) {
            super(entities);
        }

        /**
         * Increments the entity's revision in place, binds attributes and keys, then binds the old
         * revision last for the WHERE check; for example, revision 4 is written as 5 and matched
         * against 4.
         */
        public void bindEntity(Object o) throws SQLException {
            VersionedEntity ve = (VersionedEntity) o;
            int revision = ve.revision;
            ve.revision = revision + 1;
            bindAttributes(ve);
            bindPrimaryKeys(ve);
            setInt(revision);
        }
    }

    protected class VersionedDelete extends EntityDelete
    {
        protected VersionedDelete(Collection entities) {
            super(entities);
        }

        protected void bindPrimaryKeys(Object o) throws SQLException
        {
            // The revision parameter follows the key parameters, in the order
            // appendPrimaryKeyParams writes them.
            super.bindPrimaryKeys(o);
            VersionedEntity ve = (VersionedEntity) o;
            setInt(ve.revision);
        }    
    }
}
