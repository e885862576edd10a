/*
 * A CompressedFact with no behaviour of its own; both constructors defer to the parent.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.fact.CompressedFact;

public class QueryFact extends CompressedFact {
    
    public QueryFact() {       
    }
    
    public QueryFact(int[] keys, double value) {
        super(keys, value);
    }    
}
