/*
 * Deletes versioned entities in a batch, using a DELETE whose WHERE clause SQLUtil builds from the
 * primary key columns, nrows and the revision column. bindEntity binds values in the same order:
 * the keys first, then the revision when it is bound separately.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.VersionedEntity;
import com.ralnoro.solutions.odcs.data.VersionedEntityFactory;

import java.sql.SQLException;
import java.util.Collection;

public class VersionedDelete<E extends VersionedEntity> extends EntityDelete<E> {

    /**
     * Read once from the factory in the constructor and used by both bindEntity and getSQL.
     */
    protected int revisionColumn;

    public VersionedDelete(VersionedEntityFactory entityFactory, Collection<? extends E> entities) {
        super(entityFactory, entities);
        this.revisionColumn = ((VersionedEntityFactory) this.entityFactory).getRevisionColumn();
    }

    @Override
    protected void bindEntity(E entity)
            throws SQLException {
        bindPrimaryKeys(entity);
        // Only a revision column at or past primaryKeyCount is bound on its own; an index below it
        // falls within the key columns bindPrimaryKeys already bound.
        if (this.revisionColumn >= this.primaryKeyCount) {
            setInt(entity.getRevision());
        }
    }


    /**
     * Get the delete SQL for the nrows.
     */

    @Override
    public String getSQL(int nrows) {
        StringBuilder buf = new StringBuilder(256);
        String table = entityFactory.getTable();
        SQLUtil.appendDeleteWhere(buf, table);
        SQLUtil.appendVersionedPrimaryKeyParams(buf, this.columns, this.primaryKeyCount, nrows, revisionColumn);
        return buf.toString();
    }
}
