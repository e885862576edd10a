/*
 * Holds one language-specific row tied to a dimension type by its record key. The language key and
 * version start date go to the BaseNLSTable parent, and the key setter refuses changes once the
 * bean is locked.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class DimensionTypeNLS extends BaseNLSTable
{
    private int dimensionTypeRecordKey;

    public DimensionTypeNLS(int dimensionTypeRecordKey, int languageRecordKey, Timestamp versionStartDate)
    {
        super(languageRecordKey, versionStartDate);
        this.dimensionTypeRecordKey = dimensionTypeRecordKey;
    }

    public int getDimensionTypeRecordKey()
    {
        return this.dimensionTypeRecordKey;
    }

    public void setDimensionTypeRecordKey(int dimensionTypeRecordKey)
    {
        throwIfLocked();
        this.dimensionTypeRecordKey = dimensionTypeRecordKey;
    }
}
