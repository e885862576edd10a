/*
 * Fact query options that add no settings of their own; both constructors defer to
 * FactQueryOptions, and toString prefixes the inherited text.
 */
package com.ralnoro.solutions.odcs.client.query;

public final class InterCompFactQueryOptions extends FactQueryOptions {

    public InterCompFactQueryOptions(int maxFacts) {
        super(maxFacts);
    }

    public InterCompFactQueryOptions() {
        super();
    }

    public String toString() {
        return new StringBuffer("NonLeafFactQuery: ").append(super.toString()).toString();
    }
}
