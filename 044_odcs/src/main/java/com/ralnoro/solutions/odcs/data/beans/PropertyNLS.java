/*
 * Holds the national-language row of one property in one locale. The property key is kept here,
 * while the locale key and created timestamp go to the NLS base class.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class PropertyNLS
    extends BaseNLSTable
{
    private int propertyRecordKey;

    public PropertyNLS(int propertyRecordKey, int localeRecordKey, Timestamp createdTimestamp)
    {
        super(localeRecordKey, createdTimestamp);
        this.propertyRecordKey = propertyRecordKey;
    }

    public int getPropertyRecordKey()
    {
        return propertyRecordKey;
    }

    public void setPropertyRecordKey(int newPropertyRecordKey)
    {
        this.propertyRecordKey = newPropertyRecordKey;
    }
}
