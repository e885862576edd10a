package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.fact.CompressedFact;

/**
 * A compressed fact built from short keys and a double value.
 */
public class QueryFact extends CompressedFact{
    public QueryFact(){
    }
    /**
     * @param keys short[]
     * @param value double
     */
    public QueryFact(short[] keys, double value) {
        super(keys, value);
    }
}
