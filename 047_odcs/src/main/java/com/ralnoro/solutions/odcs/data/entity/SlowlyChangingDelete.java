package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntity;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class is the slowly changing version of the EntityDelete.  It works by simply retiring the
 * entity by setting the retired value to now in the database.
 */

public class SlowlyChangingDelete<E extends SlowlyChangingEntity> extends VersionedDelete<E> {

    public SlowlyChangingDelete(SlowlyChangingEntityFactory entityFactory, Collection<? extends E> entities) {
        super(entityFactory, entities);
    }

    /**
     * @see DBUpdate#genEvent()
     */

    @Override
    protected DBEvent genEvent() {
        return new DBEvent(DBEvent.DELETE, this.entities);
    }

    /**
     * @see EntityDBUpdate#bindEntities(Iterator, int)
     */

    @Override
    protected void bindEntities(Iterator<? extends E> itr, int nrows)
            throws SQLException {
        // create a single now time that will be used by all of the updates
        Timestamp now = Now.getTimestamp();
        // The first placeholder is the new retired value in the SET clause, shared by every row in
        // the batch.
        setTimestamp(now);
        long nowAsLong = now.getTime();
        // iterate thru and set the retired time
        while (nrows-- > 0) {
            E sce = itr.next();
            // The entity object is updated in memory as well, so callers see the same retired time
            // the row receives.
            sce.setRetired(nowAsLong);
            bindEntity(sce);
        }
        // The final placeholder matches the retired=? check, so only rows still retired at FUTURE
        // are retired; rows already retired are left alone.
        setTimestamp(SlowlyChangingEntityFactory.FUTURE);
    }

    /**
     * Get the update SQL that retires nrows entities whose retired value is still FUTURE.
     */

    @Override
    public String getSQL(int nrows) {
        SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory) entityFactory;
        int retiredCol = sceFactory.getRetiredColumn();
        StringBuilder buf = new StringBuilder(256);
        SQLUtil.appendUpdateRetireClause(buf, this.columns, retiredCol, sceFactory.getTable());
        buf.append("(");
        // Each row is matched on its primary keys plus revision, one parenthesized group per row,
        // for nrows rows.
        SQLUtil.appendVersionedPrimaryKeyParams(buf, this.columns, this.primaryKeyCount, nrows, this.revisionColumn);
        buf.append(") AND ");
        buf.append(this.columns[retiredCol]).append("=?");
        return buf.toString();
    }
}
