package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingFindResult;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * This class provides a slowly changing version of BulkDelete.  It uses a two-step process to first
 * find relevant entities and then modifies them.  This has the disadvantage of requiring that all
 * entities are pulled into memory.  This is a problem if the entities are heavy-weight and/or there
 * are a lot of them.
 */

public class SlowlyChangingBulkDelete extends BulkDelete {

    /**
     * Construct a new SlowlyChangingBulkDelete.
     *
     * @param entityFactory the factory to make the objects with
     * @param colIdxs      columns in entity factory to lookup
     * @param vals         the values to match 1-1 to cols
     * @param notification  the notification to send
     */

    public SlowlyChangingBulkDelete(SlowlyChangingEntityFactory entityFactory, int[] colIdxs, Object vals, DBEvent notification) {
        super(entityFactory, colIdxs, vals, notification);
    }

    /**
     * @see DBUpdate#genEvent()
     */

    @Override
    public DBEvent genEvent() {
        SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory) this.entityFactory;
        // The find is capped at 512 entities, so the event lists at most 512 of the retired rows
        // even if the UPDATE retires more.
        SlowlyChangingFindResult result = sceFactory.find(this.cols, this.vals, Now.getTimestamp(), 512);
        List entities = result.val;
        // No live rows matched, so no event is raised.
        if (entities.isEmpty()) return null;
        return new DBEvent(DBEvent.DELETE, entities);
    }

    /**
     * @see DBUpdate#bind()
     */

    @Override
    public void bind()
            throws SQLException {
        // One timestamp serves all three placeholders so the retired value and the liveness check
        // agree exactly.
        Timestamp now = Now.getTimestamp();
        // The first placeholder is the new retired value in the UPDATE SET clause; vals then fill
        // the WHERE parameters, and the last two fill the created/retired window.
        setTimestamp(now);
        bindValue(this.vals);
        setTimestamp(now);
        setTimestamp(now);
    }

    /**
     * @see DBUpdate#genSQL(StringBuilder)
     */

    @Override
    public void genSQL(StringBuilder buf) {
        SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory) this.entityFactory;
        int retiredCol = sceFactory.getRetiredColumn();
        int createdCol = sceFactory.getCreatedColumn();
        SQLUtil.appendUpdateRetireClause(buf, this.columns, retiredCol, sceFactory.getTable());
        SQLUtil.appendParams(buf, this.columns, this.cols, this.vals);
        SQLUtil.appendWhereCreatedRetired(buf, this.columns, createdCol, retiredCol);
    }
}
