/*
 * Updates entities one row at a time with UPDATE table SET non-key columns WHERE key columns, then
 * reports an UPDATE DBEvent. Each bindEntities call consumes one entity, so getSQL ignores size
 * and emits a single key group.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class EntityUpdate<E>
    extends DBEntityUpdate<E> {

    public EntityUpdate(EntityFactory factory, Collection<? extends E> entities) {
        this(factory, entities, null);
    }
    
    public EntityUpdate(EntityFactory factory, Collection<? extends E> entities, DBEvent dbe) {
        super(factory, entities, dbe);
        // Set to 1 to match bindEntities, which takes one entity per call.
        max = 1;
    }

    @Override
    protected DBEvent genEvent() {
        return new DBEvent(DBEvent.UPDATE, entities,
            entityFactory.broadcastChanges());
    }

    /**
     * Binds the primary keys and all the fields of the provided
     * java entity object to the prepared statement.
     */
    protected void bindEntity(E entity) throws SQLException {
        // SET placeholders come before the WHERE key placeholders in getSQL, so the attributes
        // must be bound first.
        bindAttributes(entity);
        bindPrimaryKeys(entity);
    }

    protected void bindAttributes(Object entity)
        throws SQLException {
        // Binds 1-based positions primaryKeyCount+1 through columns.length, the same columns the
        // SET list in getSQL walks by 0-based index from primaryKeyCount.
        for (int i = primaryKeyCount + 1; i <= columns.length; i++) {
            entityFactory.bindEntityField(entity, i, this);
        }
    }

    @Override
    public void bindEntities(Iterator<? extends E> itr, int size) throws SQLException {
        // Takes exactly one entity from the iterator; size is not used.
        bindEntity(itr.next());
    }    
    
    public String getSQL(int size) {
        assert(primaryKeyCount!=0);
        StringBuilder sql = new StringBuilder(256);
        sql.append("UPDATE ").append(entityFactory.getTable()).append(" SET ");
        // With two key columns and five columns in all, this gives SET c2=?,c3=?,c4=?, using
        // 0-based indexes.
        for(int i=primaryKeyCount; i<columns.length; i++) {
            if (i!=primaryKeyCount)
                sql.append(',');
            sql.append(columns[i]).append("=?");
        }
        sql.append(" WHERE ");
        SQLUtil.appendPrimaryKeyParams(sql, columns, primaryKeyCount, 1);        
        return new String(sql.toString());
    }
}
