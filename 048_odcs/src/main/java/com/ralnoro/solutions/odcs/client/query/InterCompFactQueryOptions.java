/*
 * Typed fact-query options that add no settings of their own; maxFacts and the inherited flags
 * come from FactQueryOptions.
 */
package com.ralnoro.solutions.odcs.client.query;

/**
 * Query options specific to Inter-Company Out of Balance processing.
 */
public final class InterCompFactQueryOptions extends FactQueryOptions {
    private static final long serialVersionUID = 1L;
    
    public InterCompFactQueryOptions(int maxFacts) {
        super(maxFacts);
    }
    
    public InterCompFactQueryOptions() {
        // The no-argument form inherits the Integer.MAX_VALUE fact limit.
        super();
    }

    @Override
    public String toString() {
        return "InterCompFactQueryOptions: " + super.toString();
    }
}
