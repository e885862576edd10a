package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingFindResult;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * This class provides a slowly changing version of BulkCopy.  It uses a two-step process to first
 * find relevant entities and then modifies them.  This has the disadvantage of requiring that all
 * entities are pulled into memory.  This is a problem if the entities are heavy-weight and/or there
 * are a lot of them.
 */

public class SlowlyChangingBulkCopy extends BulkCopy {

    protected Timestamp asof;
    protected int[] orderByColIdxs;

    /**
     * Construct a new SlowlyChangingBulkCopy.
     *
     * @param entityFactory the factory to make the objects with
     * @param colIdxs      columns in entity factory to lookup
     * @param orderByCols   columns in entity factory to order by
     * @param srcVals       the values to copy from
     * @param tgtVals       the target values to match
     * @param asof         as of timestamp
     * @param notification  the notification to send
     */

    public SlowlyChangingBulkCopy(SlowlyChangingEntityFactory entityFactory, int[] colIdxs, int[] orderByCols, Object srcVals, Object tgtVals, Timestamp asof, DBEvent notification) {
        super(entityFactory, colIdxs, srcVals, tgtVals, notification);
        this.asof = asof;
        this.orderByColIdxs = orderByCols;
    }

    /**
     * @see DBUpdate#genEvent()
     */

    @Override
    protected DBEvent genEvent() {
        SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory) entityFactory;
        SlowlyChangingFindResult result = sceFactory.find(colIdxs, tgtVals, Now.getTimestamp(), this.nrows);
        this.entities = result.val;
        // The find is capped at nrows and this assert expects exactly that many live rows, so the
        // event lists the same entities the copy duplicates.
        assert this.entities.size() == this.nrows;
        return new DBEvent(DBEvent.INSERT, this.entities);
    }

    /**
     * @see DBUpdate#bind()
     */

    @Override
    public void bind()
            throws SQLException {
        // Bind order must follow the placeholder order in genSQL: the select-list '?' slots for
        // the copied columns come first in the SQL text, but tgtVals is bound first here, so the
        // WHERE parameters precede the copied values only if the select list holds no placeholders
        // before them.
        bindValue(this.tgtVals);
        bindValue(this.srcVals);
        // The two asof binds fill the created and retired placeholders added by
        // appendWhereCreatedRetired, so only rows live at asof are copied.
        setTimestamp(this.asof);
        setTimestamp(this.asof);
    }

    /**
     * @see DBUpdate#genSQL(StringBuilder)
     */

    @Override
    public void genSQL(StringBuilder buf) {
        // Builds INSERT ... SELECT so every matched row is copied in one statement; the copy gets
        // a fresh created time and a FUTURE retired time.
        buf.append(this.entityFactory.getInsertSQL()).append(" SELECT ");
        appendSelectClause(buf);
        buf.append(" FROM ").append(this.entityFactory.getTable()).append(" WHERE ");
        SQLUtil.appendParams(buf, this.columns, this.colIdxs, this.srcVals);
        SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory) this.entityFactory;
        int retiredColumn = sceFactory.getRetiredColumn();
        int createdColumn = sceFactory.getCreatedColumn();
        SQLUtil.appendWhereCreatedRetired(buf, this.columns, createdColumn, retiredColumn);
        // Ordering fixes which matched row lands in which position of the copied set.
        SQLUtil.appendOrderBy(buf, this.columns, this.orderByColIdxs);

    }

    /*
    * Generate the query only the copied object values are replaced.  This will allow the relevant
    * entities to be retrieved and modified on the other end.
    */
    private void appendSelectClause(StringBuilder buf) {
        SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory) this.entityFactory;
        int retiredColumn = sceFactory.getRetiredColumn();
        int createdColumn = sceFactory.getCreatedColumn();
        for (int i = 0; i < this.columns.length; i++) {
            if (i != 0) buf.append(",");
            // colIdxs holds 1-based column numbers, so column i is matched as i + 1; for example
            // colIdxs {2} turns columns[1] into a placeholder.
            if (ArrayUtil.contains(this.colIdxs, i + 1)) {
                buf.append('?');
            } else if (i == createdColumn) {
                // The created time is written into the SQL text as a quoted literal rather than
                // bound, so it is fixed when the SQL is generated.
                buf.append('\'').append(Now.getTimestamp()).append('\'');
            } else if (i == retiredColumn) {
                buf.append('\'').append(SlowlyChangingEntityFactory.FUTURE_STRING).append('\'');
            } else {
                buf.append(this.columns[i]);
            }
        }
    }
}
