/*
 * Runs a query and collects each result row's entity into a map, keyed and valued by the entity
 * itself by default. Subclasses override resolveKey and resolveValue to change the mapping.
 * getResultMap returns the same map instance that was filled, including one the caller supplied.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class MappedQuery<K,V>
    extends DBQuery {
    
    protected Map<K, V> resultMap;
   
    public MappedQuery(EntityFactory factory, String sql, Object vals) {
        this(factory,sql,vals,new HashMap<K, V>());
    }
    
    public MappedQuery(EntityFactory factory, String sql, Object vals, Map<K,V> map) {
        super(factory,sql,vals);
        resultMap = map;
    }

    protected void resolveNext() throws SQLException {
        Object entity = getEntity();
        K key = resolveKey(entity);
        V value = resolveValue(entity);
        // A row with an equal key overwrites the earlier one, so the row count set in resolve is
        // the map size, not the number of rows read.
        resultMap.put(key,value);
    }
    
    protected void resolve() throws SQLException {
        while (rs.next()) {
            resolveNext();
        }
        stats.setRowCount(resultMap.size());
    }
    
    @SuppressWarnings("unchecked")
    protected V resolveValue(Object entity) {
        return (V)entity;
    }
    
    @SuppressWarnings("unchecked")
    protected K resolveKey(Object entity) {
        return (K)entity;
    }
    
    public Map<K, V> getResultMap() {
        return resultMap;
    }    
    
}
