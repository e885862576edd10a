package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.VersionedEntity;
import com.ralnoro.solutions.odcs.data.VersionedEntityFactory;

import java.sql.SQLException;
import java.util.Collection;

public class VersionedUpdate<E extends VersionedEntity> extends EntityUpdate<E> {

    public VersionedUpdate(VersionedEntityFactory entityFactory, Collection<? extends E> entities) {
        super(entityFactory, entities);
    }

    @Override
    protected void bindEntity(E ve)
            throws SQLException {
        // increment the revision before updating
        int revision = ve.getRevision();
        // The new revision is written into the entity before binding, so the SET clause stores
        // revision + 1.
        ve.setRevision(revision + 1);
        // bind the values starting at the first attr field
        bindAttributes(ve);
        // Binding order follows the SQL: SET attributes first, then WHERE keys, then the old
        // revision.
        bindPrimaryKeys(ve);
        // bind the original revision for the where clause
        setInt(revision);
    }

    /**
     * Get the update SQL for a single entity.
     */

    @Override
    public String getSQL(int nrows) {
        assert this.primaryKeyCount != 0;
        VersionedEntityFactory ef = (VersionedEntityFactory) entityFactory;
        String table = ef.getTable();
        StringBuilder buf = new StringBuilder(256);
        // build the update prefix
        buf.append("UPDATE ").append(table).append(" SET ");
        // Only non-key columns are updated; this includes the revision column when it lies past
        // the keys.
        for (int i = this.primaryKeyCount; i < this.columns.length; i++) {
            if (i != this.primaryKeyCount) buf.append(',');
            buf.append(this.columns[i]).append("=?");
        }
        buf.append(" WHERE ");
        // match on the primary keys and the revision
        int revisionColumn = ef.getRevisionColumn();
        SQLUtil.appendVersionedPrimaryKeyParams(buf, this.columns, this.primaryKeyCount, 1, revisionColumn);
        return new String(buf.toString());
    }
}
