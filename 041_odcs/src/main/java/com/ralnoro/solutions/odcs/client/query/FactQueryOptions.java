package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.QueryOptions;

public class FactQueryOptions extends QueryOptions {

    private int maxFacts;
    private boolean includeInvalidFacts = false;
    private boolean includeNonAdditiveMembers = false;

    public FactQueryOptions() {
        // The no-arg form means no practical limit: Integer.MAX_VALUE facts, with invalid facts
        // and non-additive members both excluded by default.
        this(Integer.MAX_VALUE);
    }

    /**
     * maxFacts is stored as given; zero or negative values are not rejected here.
     */
    public FactQueryOptions(int maxFacts) {
        this.maxFacts = maxFacts;
    }

    /**
     * Returns the maximum number of facts that will be returned from the selection.  Default value
     * is Integer.MAX_VALUE.
     */
    public int getMaxFacts() {
        return maxFacts;
    }

    /**
     * @see #getMaxFacts()
     */
    public void setMaxFacts(int i) {
        maxFacts = i;
    }

    /**
     * Controls whether invalid facts should be returned.
     */
    public boolean isIncludeInvalidFacts() {
        return includeInvalidFacts;
    }

    /**
     * {@link #isIncludeInvalidFacts()}
     */
    public void setIncludeInvalidFacts(boolean includeInvalidFacts) {
        this.includeInvalidFacts = includeInvalidFacts;
    }

    /**
     * Controls whether non-additive members should be included.
     */
    public boolean isIncludeNonAdditiveMembers() {
        return includeNonAdditiveMembers;
    }

    /**
     * {@link #isIncludeNonAdditiveMembers()}
     */
    public void setIncludeNonAdditiveMembers(boolean b) {
        includeNonAdditiveMembers = b;
    }
}
