/*
 * Property value entity for dimensions, reporting the "odcs/dimension" object type name.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * A persistent DimensionProperty object.
 */
public final class DimensionPropertyValue
    extends SlowlyChangingPropertyValue {

    DimensionPropertyValue() {}

    public String getObjectTypeName() {
        return "odcs/dimension";
    }

}
