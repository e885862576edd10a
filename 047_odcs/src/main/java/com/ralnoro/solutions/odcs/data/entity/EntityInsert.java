/*
 * Builds a multi-row INSERT statement and binds each entity to it, then reports the insert as an
 * INSERT DBEvent. The statement text joins the factory's insert prefix with one parameter group
 * per row. bindEntity calls the prep hook before the factory binds the entity's fields to this
 * statement.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Inserts the provided Java entity objects into the database using the
 * provided {@link EntityFactory}.
 */
public class EntityInsert<E>
    extends DBEntityUpdate<E> {
    
    public EntityInsert(EntityFactory factory, Collection<? extends E> entities) {
        this(factory, entities, null);
    }

    public EntityInsert(EntityFactory factory, Collection<? extends E> entities, DBEvent dbe) {
        super(factory, entities, dbe);
    }

    @Override
    protected DBEvent genEvent() {
        // The event carries the inserted collection and the factory's broadcastChanges setting.
        return new DBEvent(DBEvent.INSERT, entities,
            entityFactory.broadcastChanges());
    }

    /**
     * Hook for subclasses to adjust an entity before it is bound; it does nothing here.
     */
    protected void prep(E entity) throws SQLException {
    }

    protected void bindEntity(E o) throws SQLException {
        prep(o);
        entityFactory.bindEntity(o, this);
    }

    public String getSQL(int size) {
        String paramString = entityFactory.getInsertParamSQL();
        String insertSQL = entityFactory.getInsertSQL();
        // capacity estimate for the multi-row VALUES list
        int len = insertSQL.length()+7+size*(paramString.length()+1);
        StringBuilder insertQuery = new StringBuilder(len);
        insertQuery.append(insertSQL).append(" VALUES ").append(paramString);

        // size counts rows: the first group is always written, then size-1 more follow, so size 3
        // with a group of (?,?) gives VALUES (?,?),(?,?),(?,?), and a size of 0 or 1 gives one
        // group.
        while (--size>0) {
            insertQuery.append(',').append(paramString);
        }
        return insertQuery.toString();
    }
}
