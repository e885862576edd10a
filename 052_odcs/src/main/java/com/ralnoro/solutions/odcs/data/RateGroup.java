/*
 * Versioned rate group entity that adds only constructors to its base.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * RateGroup db layer
 *
 */
public abstract class RateGroup extends TypicalVersionedEntity {

    RateGroup() {
    }

    public RateGroup(String s) {
        super(s);
    }
}
