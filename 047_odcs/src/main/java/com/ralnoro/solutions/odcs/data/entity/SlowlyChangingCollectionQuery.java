package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.SlowlyChangingEntity;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;

/*
 * Extension of CollectionQuery that records the min and max values of the created and retired
 * fields given the query's where clause.  This is useful as it only requires a single query.
 */

public class SlowlyChangingCollectionQuery<E extends SlowlyChangingEntity> extends CollectionQuery<E> {

    protected final Timestamp asof;
    /**
     * Starting at the extremes means the first row always replaces them; with no rows the getters
     * return MAX_VALUE and MIN_VALUE.
     */
    protected long earliestRetired = Long.MAX_VALUE;
    protected long latestCreated = Long.MIN_VALUE;

    /**
     * Construct a query without paging.
     */

    public SlowlyChangingCollectionQuery(SlowlyChangingEntityFactory entityFactory, Collection<E> results, int[] queryColIdxs, int[] orderByColIdxs, Object queryParams, Timestamp asof) {
        this(entityFactory, results, queryColIdxs, orderByColIdxs, queryParams, asof, -1, 0);
    }

    /**
     * Construct a query returning a page of pageSize results starting at startIdx.
     */

    public SlowlyChangingCollectionQuery(SlowlyChangingEntityFactory entityFactory, Collection<E> results, int[] queryColIdxs, int[] orderByColIdxs, Object queryParams, Timestamp asof, int pageSize, int startIdx) {
        super(entityFactory, queryColIdxs, orderByColIdxs, queryParams, pageSize, startIdx, results);
        this.asof = asof;
    }

    /**
     * @see CollectionQuery#genSQL(StringBuilder)
     */

    @Override
    protected void genSQL(StringBuilder buf) {
        buf.append(this.entityFactory.getSelectSQL());
        // The created/retired condition is appended after the caller's parameters, which bind()
        // relies on by binding asof last.
        SQLUtil.appendWhere(buf);
        SQLUtil.appendParams(buf, this.columns, this.queryColIdxs, this.queryParams);
        SlowlyChangingEntityFactory sceFactory = (SlowlyChangingEntityFactory) this.entityFactory;
        int createdCol = sceFactory.getCreatedColumn();
        int retiredCol = sceFactory.getRetiredColumn();
        SQLUtil.appendWhereCreatedRetired(buf, this.columns, createdCol, retiredCol);
        SQLUtil.appendOrderBy(buf, this.columns, this.orderByColIdxs);
        // A pageSize of -1, used by the unpaged constructor, is passed through to appendLimit
        // unchanged.
        SQLUtil.appendLimit(buf, this.pageSize, this.startIdx);
    }

    /**
     * @see CollectionQuery#bind()
     */

    @Override
    protected void bind()
            throws SQLException {
        super.bind();
        // Two asof binds match the created and retired placeholders from
        // appendWhereCreatedRetired, bound after the query parameters because they follow them in
        // the SQL.
        setTimestamp(this.asof);
        setTimestamp(this.asof);
    }

    /**
     * @see CollectionQuery#resolveNext()
     */

    @Override
    protected void resolveNext()
            throws SQLException {
        E e = (E) this.entityFactory.getEntity(this.rs);
        this.results.add(e);
        // Tracking the minimum retired and maximum created time gives the window during which
        // every returned row stays valid, without a second query.
        if (e.getRetired() < this.earliestRetired) {
            this.earliestRetired = e.getRetired();
        }
        if (e.getCreated() > this.latestCreated) {
            this.latestCreated = e.getCreated();
        }
    }

    /**
     * Get the minimum retired time of the entities returned.  Note valid only after a successful
     * execute().
     *
     * @return the earliest retired epoch based time or Long.MAX_VALUE if no entities are returned
     */

    public long getEarliestRetired() {
        return this.earliestRetired;
    }

    /**
     * Get the maximum created time of the entities returned.  Note valid only after a successful
     * execute().
     *
     * @return the latest created epoch based time or Long.MIN_VALUE if no entities are returned
     */

    public long getLatestCreated() {
        return this.latestCreated;
    }
}
