/*
 * Ties one locale's name and description, handled by the base class, to one dimension key;
 * Dimension.toDTO(DimensionNLS) copies them into the dimension's DTO.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

/**
 * Locale-based NLS name and description
 * DimensionNLS
 */
public final
class DimensionNLS extends BaseNLSTable
{
    /**
     * Column: DimensionRecordKey
     */
    private int dimensionRecordKey;

    public
    DimensionNLS(int dimensionRecordKey, int localeRecordKey, Timestamp valid)
    {
        // The name and description stay null until update or the setters run, and the revision
        // starts at -1.
        super(localeRecordKey, valid);
        this.dimensionRecordKey = dimensionRecordKey;
    }

    /**
     * Column: DimensionRecordKey
     */
    public
    int getDimensionRecordKey()
    {
        return this.dimensionRecordKey;
    }

    /**
     * Column: DimensionRecordKey
     */
    public
    void setDimensionRecordKey(int dimensionRecordKey)
    {
        // Does not check the lock, so the dimension key can change after lock().
        this.dimensionRecordKey = dimensionRecordKey;
    }
    
    public
    String toString() {
        return new StringBuffer().
            append("DimensionNLS dim=").append(dimensionRecordKey).
            append(" ").
            append(super.toString()).
            toString();
    }
}
