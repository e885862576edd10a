/*
 * Property value row attached to a dimension type, reported under the dimension type's object type
 * name.
 */
package com.ralnoro.solutions.odcs.data;

final public class DimensionTypePropertyValue extends SlowlyChangingPropertyValue {

    DimensionTypePropertyValue () {
    }

    public String getObjectTypeName () {
        return "odcs/dimension_type";
    }
}
