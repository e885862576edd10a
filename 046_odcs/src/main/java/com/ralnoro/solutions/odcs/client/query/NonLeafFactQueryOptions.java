package com.ralnoro.solutions.odcs.client.query;

/**
 * Specifies how a FactQuery should behave, but doesn't specify the actual cube coordinates.
 */
public final class NonLeafFactQueryOptions extends FactQueryOptions {

    public NonLeafFactQueryOptions(int maxFacts) {
        super(maxFacts);
    }

    /**
     * Implicitly calls super(), so maxFacts defaults to Integer.MAX_VALUE.
     */
    public NonLeafFactQueryOptions() {
    }

}
