/*
 * Versioned rate set entity whose audit object type is "odcs/prate_set".
 */
package com.ralnoro.solutions.odcs.data;

public class RateSet extends TypicalVersionedEntity {

    protected RateSet() {
    }

    /**
     *
     * @param s
     */
    protected RateSet(String s) {
        super(s);
    }

    /**
     * @return the objectTypeName
     */
    public String getObjectTypeName() {
        return "odcs/prate_set";
    }
}
