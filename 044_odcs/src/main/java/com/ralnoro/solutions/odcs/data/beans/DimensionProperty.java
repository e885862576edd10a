/*
 * Ties a property value for one locale to one dimension; the dimension key is fixed at
 * construction and has no setter.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

/**
 * Property value of a dimension
 */
public final
class DimensionProperty extends BasePropertyTable
{
    private int dimensionRecordKey;

    public
    DimensionProperty(int propertyRecordKey, int dimensionRecordKey, int localeId, Timestamp valid)
    {
        super(propertyRecordKey, localeId, valid);
        this.dimensionRecordKey = dimensionRecordKey;
    }

    public
    int getDimensionRecordKey() {
        return this.dimensionRecordKey;
    }
}
