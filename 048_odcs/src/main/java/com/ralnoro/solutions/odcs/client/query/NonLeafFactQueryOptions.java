/*
 * Typed fact-query options for non-leaf location searches; every setting, including the maxFacts
 * limit, is inherited.
 */
package com.ralnoro.solutions.odcs.client.query;

/**
 * Query options specific to finding Non-Leaf locations. 
 */
public final class NonLeafFactQueryOptions extends FactQueryOptions {
    private static final long serialVersionUID = 1L;

    public NonLeafFactQueryOptions(int maxFacts) {
        super(maxFacts);
    }
    
    public NonLeafFactQueryOptions() {
        super();
    }
}
