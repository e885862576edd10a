/*
 * Typed integer ID for dimension types; the Integer constructor unboxes its argument, so passing
 * null throws NullPointerException.
 */
package com.ralnoro.solutions.odcs.client.model;

public class DimensionTypeID extends com.ralnoro.solutions.odcs.client.model.BaseEntityID {

    public DimensionTypeID() {
    }

    public DimensionTypeID(Integer IntegerKey) {
        super(IntegerKey.intValue());
    }

    public DimensionTypeID(int intKey) {
        super(intKey);
    }

}
