/*
 * Looks up versioned entities by key, building a SELECT whose WHERE clause ORs together one
 * parenthesised group of placeholders per requested key. Each group holds the key columns, plus
 * the revision column when it lies outside them.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.VersionedEntityFactory;

import java.util.Collection;
import java.util.Map;

public class VersionedEntityQuery<K, V> extends EntityQuery<K, V> {

    public VersionedEntityQuery(VersionedEntityFactory entityFactory, Collection<?> queryParams, Map<K, V> results) {
        super(entityFactory, queryParams, results);
    }

    /**
     * @see DBQuery#genSQL(StringBuilder)
     */

    @Override
    protected void genSQL(StringBuilder buf) {
        buf.append(this.entityFactory.getSelectSQL());
        buf.append(" WHERE ");
        appendPrimaryKeyParams(buf, ((Collection) this.queryParams).size());
    }

    /**
     * With one key column at index 0, the revision at index 2 and nKeys of 2, this writes "(c0=?
     * AND c2=?) OR (c0=? AND c2=?)".
     */
    protected void appendPrimaryKeyParams(StringBuilder buf, int nKeys) {
        buf.append('(');
        VersionedEntityFactory versionedEntityFactory = (VersionedEntityFactory) entityFactory;
        int rc = versionedEntityFactory.getRevisionColumn();
        while (nKeys-- > 0) {
            buf.append(columns[0]).append("=?");
            for (int i = 1; i < this.primaryKeyCount; i++) {
                buf.append(" AND ").append(columns[i]).append("=?");
            }
            if (rc >= this.primaryKeyCount) {
                buf.append(" AND ").append(columns[rc]).append("=?");
            }
            buf.append(")");
            // The decremented nKeys tells whether another group follows, so no OR trails the last
            // one.
            if (nKeys > 0) buf.append(" OR (");
        }
    }
}
