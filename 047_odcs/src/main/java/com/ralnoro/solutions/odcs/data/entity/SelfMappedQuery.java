/*
 * A MappedQuery whose key and value are both the entity, mapping each loaded entity to itself; it
 * defaults to a new HashMap.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.util.HashMap;
import java.util.Map;

public class SelfMappedQuery<E> extends MappedQuery<E,E> {
    
    public SelfMappedQuery(EntityFactory factory, String sql, Object vals) {
        super(factory,sql,vals,new HashMap<E,E>());
    }
    
    public SelfMappedQuery(EntityFactory factory, String sql, Object vals, Map<E,E> map) {
        super(factory,sql,vals,map);
    }

}
