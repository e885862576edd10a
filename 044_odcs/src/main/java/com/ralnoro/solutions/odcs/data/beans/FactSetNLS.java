/*
 * Links one language-specific text row to a fact set by its record key. The language key and
 * version start date are held by BaseNLSTable.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class FactSetNLS extends BaseNLSTable
{
    private int factSetRecordKey;

    public FactSetNLS(int factSetRecordKey, int languageRecordKey, Timestamp versionStartDate)
    {
        super(languageRecordKey, versionStartDate);
        this.factSetRecordKey = factSetRecordKey;
    }

    public int getFactSetRecordKey()
    {
        return this.factSetRecordKey;
    }

    /**
     * This setter skips throwIfLocked, so the key can be reassigned after the bean is locked.
     */
    public void setFactSetRecordKey(int factSetRecordKey)
    {
        //Not locked.
        this.factSetRecordKey = factSetRecordKey;
    }
}
