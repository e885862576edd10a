/*
 * Fact query options with no added settings; both constructors simply defer to FactQueryOptions.
 */
package com.ralnoro.solutions.odcs.client.query;

public final class NonLeafFactQueryOptions extends FactQueryOptions {

    public NonLeafFactQueryOptions(int maxFacts) {
        super(maxFacts);
    }

    public NonLeafFactQueryOptions() {
        super();
    }
}
