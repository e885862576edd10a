/*
 * Loads entities by primary key into a map the caller supplies. The key collection is the query
 * parameter set: genSQL selects the rows that match any key, and bind supplies each key's columns
 * in iteration order.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class EntityQuery<K,V>
    extends MappedQuery<K,V>
{
    public EntityQuery(EntityFactory factory, Collection<?> c, Map<K,V> map) {
        super(factory,(String)null,(Object)c,map);
    }

    protected void genSQL(StringBuilder query) {
        query.append(entityFactory.getSelectSQL());
        query.append(" WHERE ");
        // One key group per collection element, so the placeholder count matches what bind emits.
        SQLUtil.appendPrimaryKeyParams(query, columns, primaryKeyCount, ((Collection<?>)queryParams).size());
    }

    protected void bind() throws SQLException {
        Collection<?> pkeys = (Collection<?>)queryParams;
        Iterator<?> itr = pkeys.iterator();        
        while (itr.hasNext()) {
            bindPrimaryKeys(itr.next());
        }
    }
}
