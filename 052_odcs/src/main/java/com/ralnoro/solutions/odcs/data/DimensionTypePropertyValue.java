/*
 * A property value row for a dimension type, tagged with the object type name
 * "odcs/dimension_type".
 */
package com.ralnoro.solutions.odcs.data;

public final class DimensionTypePropertyValue extends SlowlyChangingPropertyValue {

    DimensionTypePropertyValue() {
    }

    public String getObjectTypeName() {
        return "odcs/dimension_type";
    }

}
