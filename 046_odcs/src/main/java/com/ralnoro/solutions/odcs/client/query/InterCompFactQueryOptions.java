package com.ralnoro.solutions.odcs.client.query;

/**
 * Specifies how an intercomp FactQuery
 * should behave, but does not specify the actual cube coordinates.
 */
public final class InterCompFactQueryOptions extends FactQueryOptions {
    /**
     * @param maxFacts the max number of facts to retrieve.  By default this is Integer.MAX_VALUE.
     */
    public InterCompFactQueryOptions(int maxFacts) {
        // Passing maxFacts up keeps the limit handling in FactQueryOptions.
        super(maxFacts);
    }

    /**
     * Uses Integer.MAX_VALUE as the maximum number of facts to return.
     */
    public InterCompFactQueryOptions() {
        super();
    }

    /**
     * The prefix marks which options subclass produced the text.
     */
    public String toString() {
        return "InterCompFactQueryOptions: " + super.toString();
    }

}
